/*
 * Drives the app's first screens with Robolectric against the test backend. The launcher stores
 * the home data and then picks login or the main screen. The login screen checks the referral code
 * and signs in through the account chooser's result, and the main screen opens every feature; the
 * foreground ad hook is checked last. Tests use TestBackend.waitFor for backend replies and move
 * the main looper on by hand with idleFor to pass the launcher's timers.
 */
package app.evsalin.earning.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import app.evsalin.earning.payout.Activity.MainScreenActivity;
import app.evsalin.earning.payout.Activity.RX_LauncherScreen;
import app.evsalin.earning.payout.Activity.RX_Login;
import app.evsalin.earning.payout.Activity.RX_TaskList;
import app.evsalin.earning.payout.Activity.RX_Web;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import backend.ReferFeature;
import backend.Store;
import backend.TaskFeature;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The first run: launcher, login, web page, main screen and the foreground ad. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private final RX_SharedPrefs prefs = RX_SharedPrefs.getInstance();

    private static String next(Activity activity) {
        // Takes the next started activity off Robolectric's queue and returns its class name
        // relative to the package, such as .Activity.RX_Login; it throws a NullPointerException
        // when nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    private static RX_LauncherScreen launch(String bundle) {
        return launchScreen(bundle).get();
    }

    private static ActivityController<RX_LauncherScreen> launchScreen(String bundle) {
        Application app = RuntimeEnvironment.getApplication();
        // The package's real launch intent, so the launcher sees the same action and category as a
        // start from the home screen, plus the bundle extra.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("bundle", bundle);
        TestBackend.get();
        return Robolectric.buildActivity(RX_LauncherScreen.class, intent).setup();
    }

    private RX_Login loginWithCode(String code) {
        TestBackend.get();
        RX_Login login = Robolectric.buildActivity(RX_Login.class).setup().get();
        // The box and the code are set before the click; the malformed-code test shows that the
        // click checks the code at once, before any sign-in intent starts.
        login.rememberCheckBox.setChecked(true);
        login.referCodeInput.setText(code);
        login.googleSignInLayout.performClick();
        return login;
    }

    /** The account chooser's answer to the sign-in intent. */
    private static void chooseAccount(RX_Login login, String email, String name, String photoUrl) {
        // Answers the most recent startActivityForResult with RESULT_OK and the account extras;
        // receiveResult delivers them to the login screen's onActivityResult as the chooser would.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("email", email).putExtra("displayName", name).putExtra("photoUrl", photoUrl));
    }

    @Test
    public void guestLauncherStoresHomeDataThenLoginLinksOpenWebPage() {
        // A non-empty bundle makes the launcher record this open as coming from a notification.
        RX_LauncherScreen launcher = launch("{\"offer\":1}");
        TestBackend.waitFor(() -> !prefs.getString("HomeData").isEmpty());
        assertEquals(1, prefs.getInt("todayOpen"));
        assertTrue(prefs.getBoolean("isFromNotification"));
        // The cached home data carries the backend's task id.
        assertTrue(prefs.getString("HomeData").contains("\"taskId\":\"" + TaskFeature.TASK_ID + "\""));
        // Play services read their version from the manifest, then find no signed Play services here
        assertEquals(ConnectionResult.SERVICE_INVALID, GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(launcher));
        // Two seconds of looper time are enough for a guest launcher to move on to login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(".Activity.RX_Login", next(launcher));

        RX_Login login = Robolectric.buildActivity(RX_Login.class).setup().get();
        login.privacyText.performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(System.getenv("RX_URL") + "pages/privacy", page.getStringExtra("URL"));
        RX_Web web = Robolectric.buildActivity(RX_Web.class, page).setup().get();
        assertEquals("Privacy Policy", web.titleText.getText().toString());
        // The web screen titles the page and loads exactly the URL it was given in the URL extra.
        assertEquals(page.getStringExtra("URL"), shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void signedInLauncherKeepsBalanceAndOpensMainScreen() {
        // signIn starts the user at 5; setting 75 afterwards proves that EarnedPoints comes from
        // the server reply, not from the sign-in value.
        TestBackend.signIn("launch@example.com", 5).points = 75;
        RX_LauncherScreen launcher = launch("");
        TestBackend.waitFor(() -> prefs.getString("EarnedPoints").equals("75"));
        // The home data names an app-open ad: the launcher waits for it (the stand-in has none),
        // and moves on after its 8 s timeout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // peek leaves the queue untouched, so the later next call still finds the start.
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        // 2 plus 6 seconds reaches the 8 second timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(".Activity.MainScreenActivity", next(launcher));
    }

    @Test
    public void launcherStoppedWhileTheAdLoadsMovesOnWhenBack() {
        TestBackend.signIn("ad-wait@example.com", 5);
        ActivityController<RX_LauncherScreen> launcher = launchScreen("");
        TestBackend.waitFor(() -> !prefs.getString("HomeData").isEmpty());
        // Stopped before the ad wait ends, the launcher must not navigate even after the full 8
        // seconds.
        launcher.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(launcher.get()).peekNextStartedActivity());
        launcher.restart().resume();
        // No looper idling after resume: the start must happen during restart or resume itself.
        assertEquals(".Activity.MainScreenActivity", next(launcher.get()));
    }

    @Test
    public void firstLaunchLoadsHomeDataWhenTheReferrerServiceRefuses() {
        Application app = RuntimeEnvironment.getApplication();
        // Installs a Play Store package with the install referrer service and its bind action, so
        // the referrer client tries to bind and the bind throws SecurityException; the home data
        // must still load.
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        playStore.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(playStore);
        ComponentName service = new ComponentName(playStore.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(app).setThrowInBindService(new SecurityException("no permission"));
        launch("");
        TestBackend.waitFor(() -> !prefs.getString("HomeData").isEmpty());
    }

    @Test
    public void homeDataServerErrorIsAlerted() {
        // Every check is left to TestBackend.failing, which gets the backend call name and the
        // launch to run.
        TestBackend.failing("getHomeData", () -> launch(""));
    }

    @Test
    public void launcherWithUnknownTokenGoesToLogin() {
        prefs.saveBoolean("isLogin", true);
        // A token the backend does not know; the launcher must clear the login flag and go to
        // login.
        prefs.saveString("userToken", "gone");
        RX_LauncherScreen launcher = launch("");
        TestBackend.waitFor(launcher::isFinishing);
        assertEquals(".Activity.RX_Login", next(launcher));
        assertFalse(prefs.getBoolean("isLogin"));
    }

    @Test
    public void googleSignInWithReferralCodeKeepsUser() {
        Store store = TestBackend.get().store;
        // The assertion below expects the referrer's balance to equal the bonus alone, so the
        // referrer starts with no points.
        Store.User referrer = store.createUser("referrer@example.com");
        RX_Login login = loginWithCode(referrer.referralCode);
        chooseAccount(login, "asha@example.com", "Asha Rao", "https://photos.example.com/96/me.png");
        TestBackend.waitFor(login::isFinishing);
        Store.User user = store.findByEmail("asha@example.com");
        assertEquals(referrer.referralCode, user.referredBy);
        assertEquals(ReferFeature.REFERRAL_BONUS, referrer.points);
        // The history title names the new user by the display name from the chooser.
        assertEquals("Referral bonus: Asha Rao", referrer.history.get(0).title);
        // The last name is the final word of the display name.
        assertEquals("Rao", user.lastName);
        assertEquals(user.token, prefs.getString("userToken"));
        assertEquals(".Activity.MainScreenActivity", next(login));
    }

    /** No photo, and a name whose letters take more than one byte each: the request still goes out. */
    @Test
    public void accountWithoutPhotoSignsIn() {
        RX_Login login = loginWithCode("");
        chooseAccount(login, "nophoto@example.com", "José Núñez", null);
        TestBackend.waitFor(login::isFinishing);
        assertEquals(".Activity.MainScreenActivity", next(login));
        // The last name keeps its accented letters intact through the request.
        assertEquals("Núñez", TestBackend.get().store.findByEmail("nophoto@example.com").lastName);
    }

    @Test
    public void loginServerErrorIsAlerted() {
        TestBackend.failing("Login", () -> chooseAccount(loginWithCode(""), "down@example.com", "Dev", null));
        // A failed login must not leave the user marked as logged in.
        assertFalse(prefs.getBoolean("isLogin"));
    }

    @Test
    public void unknownReferralCodeShowsServerMessage() {
        // Well-formed but unknown, so the code passes the screen's check and is refused by the
        // server, whose message is shown.
        RX_Login login = loginWithCode("ZZZZ9999");
        chooseAccount(login, "nocode@example.com", "Nora", "https://photos.example.com/96/me.png");
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Invalid referral code.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(prefs.getBoolean("isLogin"));
    }

    @Test
    public void malformedReferralCodeIsRefused() {
        RX_Login login = loginWithCode("ab12cd");
        // Read without waiting: the screen refuses the code at once, and no chooser intent is
        // started.
        assertEquals("Please enter valid referral code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    @Test
    public void skipLoginNeedsTickedBox() {
        RX_Login login = Robolectric.buildActivity(RX_Login.class).setup().get();
        login.loginButton.performClick();
        // The first click, with the box unticked, is refused with a toast.
        assertEquals("Please accept privacy policy to use 5X Reward app.", ShadowToast.getTextOfLatestToast());
        login.rememberCheckBox.setChecked(true);
        login.loginButton.performClick();
        assertTrue(prefs.getBoolean("isSkippedLogin") && prefs.getBoolean("CHECKED"));
        assertEquals(".Activity.MainScreenActivity", next(login));
    }

    @Test
    public void mainScreenShowsBalanceAndOpensEveryScreen() {
        TestBackend.signIn("hub@example.com", 10).points = 120;
        // HomeData is written by hand, since no launcher ran, and it gives the task list button
        // its task id.
        prefs.saveString("HomeData", "{\"taskId\":\"" + TaskFeature.TASK_ID + "\"}");
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        TestBackend.waitFor(() -> main.earnedPointsText.getText().toString().equals("120"));
        // The buttons are the siblings of dailyBonusButton; the loop starts at child 1, so child 0
        // is never clicked.
        ViewGroup buttons = (ViewGroup) main.findViewById(R.id.dailyBonusButton).getParent();
        StringBuilder opened = new StringBuilder();
        for (int i = 1; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            // substring(10) drops the ten-character .Activity. prefix and leaves only the class
            // name.
            opened.append(intent.getComponent().getShortClassName().substring(10)).append(' ');
            if (intent.getComponent().getClassName().equals(RX_TaskList.class.getName())) {
                assertEquals(TaskFeature.TASK_ID, intent.getStringExtra("taskId"));
            }
        }
        // The order follows the children's order in the layout; the trailing space comes from
        // appending one after every name.
        assertEquals("RX_DailyEarn RX_Spinner RX_PicturePuzzle RX_StarPairing RX_MinesGame RX_TaskList RX_OfferWalls"
                + " RX_ReferUser RX_PointsHistory RX_Wallet RX_WithdrawTypes RX_Scan RX_CouponCode RX_HelpSupport RX_Profile ",
                opened.toString());
    }

    @Test
    public void walletBalanceWithUnknownTokenGoesToLogin() {
        prefs.saveBoolean("isLogin", true);
        prefs.saveString("userToken", "gone");
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        // Here the main screen itself, not the launcher, sends an unknown token back to login.
        TestBackend.waitFor(main::isFinishing);
        assertEquals(".Activity.RX_Login", next(main));
    }

    @Test
    public void comingBackShowsForegroundAdExceptOnLauncher() {
        // A phone starts the manifest's providers before the Application; Robolectric only on first use.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Coming back must reach the ad path on the main screen but not on the launcher.
        assertTrue(returnsWithAdOver(Robolectric.buildActivity(MainScreenActivity.class).setup()));
        assertFalse(returnsWithAdOver(Robolectric.buildActivity(RX_LauncherScreen.class).setup()));
    }

    /** Sends the app to the background and back; the ad stand-in marks a shown ad as over. */
    private static boolean returnsWithAdOver(ActivityController<?> screen) {
        screen.pause().stop();
        // The process lifecycle reports the app as stopped only after a short delay, so one second
        // of looper time passes before the screen comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The flag is set by hand; only a foreground ad call that reaches adOver turns it back to
        // false.
        RX_AdsUtils.isAdShowing = true;
        screen.start();
        boolean over = !RX_AdsUtils.isAdShowing;
        // Reset so that the next screen checked starts from the same state.
        RX_AdsUtils.isAdShowing = false;
        return over;
    }
}

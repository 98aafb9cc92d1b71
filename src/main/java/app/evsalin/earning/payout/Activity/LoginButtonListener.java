/*
 * Drives the two buttons of the RX_Login screen, with mode 0 for sign-in and any other value for
 * skipping login. Both paths first require rememberCheckBox to be checked and otherwise only show
 * a toast. Sign-in validates the optional referral code, stores it on the activity's requestModel
 * and launches the Google sign-in intent through signInLauncher. Skipping marks the skip in
 * RX_SharedPrefs, may open MainScreenActivity through safeStartActivity, and finishes the login
 * activity.
 */
package app.evsalin.earning.payout.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import com.safedk.android.utils.Logger;

public final class LoginButtonListener implements View.OnClickListener {
    public final int mode;
    public final RX_Login loginActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                if (loginActivity.rememberCheckBox.isChecked()) {
                    RX_Common.hideKeyboard(v, loginActivity);
                    // An empty code is accepted; otherwise it must be 6-10 digits or upper-case letters
                    boolean isValidReferral = true;
                    if (loginActivity.referCodeInput.getText().toString().trim().length() > 0) {
                        isValidReferral = false;
                        // Length is checked on the trimmed text: "AB12CD" (6 chars, all upper-case
                        // or digits) passes, "AB12C" (5 chars) fails here, and "ab12cd" passes the
                        // length test but fails on 'a' in the loop.
                        if (loginActivity.referCodeInput.getText().toString().trim().length() >= 6 && loginActivity.referCodeInput.getText().toString().trim().length() <= 10) {
                            String referCode = loginActivity.referCodeInput.getText().toString().trim();
                            isValidReferral = true;
                            for (int i = 0; i < referCode.length(); i++) {
                                if (!Character.isDigit(referCode.charAt(i)) && !Character.isUpperCase(referCode.charAt(i))) {
                                    isValidReferral = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (isValidReferral) {
                        // The raw field text is stored, not the trimmed string that was validated.
                        loginActivity.requestModel.setReferralCode(loginActivity.referCodeInput.getText().toString());
                        Intent signInIntent = loginActivity.googleSignInClient.getSignInIntent();
                        loginActivity.signInLauncher.launch(signInIntent);
                    } else {
                        RX_Common.showAlertDialog(loginActivity, loginActivity.getString(R.string.app_name), "Please enter valid referral code", false);
                    }
                } else {
                    Toast.makeText(loginActivity, "Please accept Privacy Policy", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                if (loginActivity.rememberCheckBox.isChecked()) {
                    RX_SharedPrefs.getInstance().saveBoolean("isSkippedLogin", Boolean.TRUE);
                    // getBoolean defaults to true, so the very first skip always opens the main
                    // screen and then clears the flag; later skips open it only when this activity
                    // is the task root, otherwise finish() simply returns to the activity below.
                    if (RX_SharedPrefs.getInstance().prefs.getBoolean("isFirstLogin", true) || loginActivity.isTaskRoot()) {
                        RX_SharedPrefs.getInstance().saveBoolean("isFirstLogin", Boolean.FALSE);
                        Intent intent = new Intent(loginActivity, MainScreenActivity.class);
                        intent.putExtra("isFromLogin", true);
                        safeStartActivity(loginActivity, intent);
                    }
                    loginActivity.finish();
                    return;
                }
                Toast.makeText(loginActivity, "Please accept privacy policy to use 5X Reward app.", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    public LoginButtonListener(RX_Login loginActivity, int mode) {
        this.mode = mode;
        this.loginActivity = loginActivity;
    }

    /**
     * Logs the call, then starts the intent on the given context; a null intent is ignored after
     * logging.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}

/*
 * Signs a user in with a Google account through Firebase, then hands the collected profile to
 * RX_Login_Async. onCreate wires the views, creates the Firebase and Google sign-in clients, and
 * restores saved state: the remember checkbox and any stored referral code. When a Google account
 * result arrives, the launcher callback exchanges its ID token for a Firebase credential and signs
 * in to Firebase. It then copies the email, photo URL and split display name into requestModel and
 * signs out of both services. The privacy and terms links open RX_Web with URLs taken from the
 * cached "HomeData" JSON.
 */
package app.evsalin.earning.payout.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.evsalin.earning.payout.Async.RX_Login_Async;
import app.evsalin.earning.payout.Model.RX_MainResponse;
import app.evsalin.earning.payout.Model.RX_Request_Model;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.gson.Gson;


public class RX_Login extends AppCompatActivity {

    public FirebaseAuth firebaseAuth;
    public LinearLayout googleSignInLayout;
    public TextView termsText;
    public TextView privacyText;
    public EditText referCodeInput;
    public TextView loginButton;
    public AppCompatCheckBox rememberCheckBox;
    /**
     * Filled by the sign-in callback and passed whole to RX_Login_Async; it is replaced near the
     * end of onCreate, so the instance created first is discarded unchanged.
     */
    public RX_Request_Model requestModel;
    public GoogleSignInClient googleSignInClient;

    /**
     * Registered as a field initializer, which runs during construction, before the activity
     * starts, as the Activity Result API requires. The callback uses firebaseAuth and
     * googleSignInClient, which are assigned in onCreate.
     */
    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Task<GoogleSignInAccount> completedTask = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                try {
                    // getResult throws ApiException when the Google sign-in failed or was
                    // cancelled; the outer catch then hides the loader and signs out of both
                    // services.
                    GoogleSignInAccount account = completedTask.getResult(ApiException.class);
                    AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                    //Then we need to sign into firebase with the credentials
                    firebaseAuth.signInWithCredential(credential).addOnCompleteListener(RX_Login.this, task -> {
                        try {
                            if (task.isSuccessful()) {
                                FirebaseUser user = firebaseAuth.getCurrentUser();
                                // The user object is read before signing out, and signing out of
                                // Firebase and Google here means the next attempt starts with no
                                // cached session.
                                firebaseAuth.getInstance().signOut();
                                googleSignInClient.signOut();
                                if (user.getEmail() != null)
                                    requestModel.setEmailId(user.getEmail());
                                if (user.getPhotoUrl() != null) {
                                    // Ask for a larger profile picture than the default size
                                    requestModel.setProfileImage(user.getPhotoUrl().toString().trim().replace("s96-c", "s256-c"));
                                } else {
                                    requestModel.setProfileImage("");
                                }
                                // The display name is split on spaces: "Ana Lopez" gives first
                                // name "Ana" and last name "Lopez"; only the first two words are
                                // kept. A single word becomes the first name with an empty last
                                // name.
                                if (user.getDisplayName().trim().contains(" ")) {
                                    String[] name = user.getDisplayName().trim().split(" ");
                                    requestModel.setFirstName(name[0]);
                                    requestModel.setLastName(name[1]);
                                } else {
                                    requestModel.setFirstName(user.getDisplayName());
                                    requestModel.setLastName("");
                                }
                                // The loader is hidden before the login request is created, so
                                // RX_Login_Async starts with no loader from this screen.
                                RX_Common.dismissProgressLoader();
                                requestModel.setCaptchaToken("");
                                new RX_Login_Async(RX_Login.this, requestModel);
                            } else {
                                RX_Common.dismissProgressLoader();
                                firebaseAuth.getInstance().signOut();
                                googleSignInClient.signOut();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    // Shown right after the listener is attached; the listener runs later on the
                    // main thread, so the loader is already visible when the callback dismisses
                    // it.
                    RX_Common.showProgressLoader(RX_Login.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    RX_Common.dismissProgressLoader();
                    firebaseAuth.getInstance().signOut();
                    googleSignInClient.signOut();
                }
            });

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RX_Common.setupActivity(this);
        setContentView(R.layout.staff_user_activity_login);
        requestModel = new RX_Request_Model();
        googleSignInLayout = findViewById(R.id.sign_in_button);
        termsText = findViewById(R.id.termsText);
        privacyText = findViewById(R.id.PrivacyText);
        referCodeInput = findViewById(R.id.referCodeInput);
        loginButton = findViewById(R.id.loginButton);
        rememberCheckBox = findViewById(R.id.remember);
        // Restores the saved checkbox state; the listener below writes every later change back
        // under the same key.
        rememberCheckBox.setChecked(RX_SharedPrefs.getInstance().getBoolean("CHECKED"));
        rememberCheckBox.setOnCheckedChangeListener((compoundButton, b) -> RX_SharedPrefs.getInstance().saveBoolean("CHECKED", b));
        // The Google layout and the login button share one listener class, told apart by its
        // second argument: 0 here, 1 for loginButton.
        googleSignInLayout.setOnClickListener(new LoginButtonListener(this, 0));
        privacyText.setOnClickListener(view -> {
            AppCompatActivity activity = RX_Login.this;
            try {
                Intent intent = new Intent(activity, RX_Web.class);
                // The cached home response is parsed with Gson. If the key holds no JSON, parsing
                // yields no object and the resulting exception is caught, so the tap opens
                // nothing.
                String responseString = RX_SharedPrefs.getInstance().getString("HomeData");
                RX_MainResponse response = new Gson().fromJson(responseString, RX_MainResponse.class);
                intent.putExtra("URL", response.getPrivacyPolicy());
                intent.putExtra("Title", activity.getResources().getString(R.string.privacyPolicy));
                intent.putExtra("Source", "UserConsent");
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        termsText.setOnClickListener(view -> {
            AppCompatActivity activity = RX_Login.this;
            try {
                Intent intent = new Intent(activity, RX_Web.class);
                String responseString = RX_SharedPrefs.getInstance().getString("HomeData");
                RX_MainResponse response = new Gson().fromJson(responseString, RX_MainResponse.class);
                intent.putExtra("URL", response.getTermsConditionUrl());
                intent.putExtra("Title", activity.getResources().getString(R.string.NavTerms));
                intent.putExtra("Source", "UserConsent");
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        referCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // beforeTextChanged still sees the old text, so the spacing update is posted to
                // run after the edit is applied. Typing the first character gives length 1 and
                // spacing 0.2; clearing the field resets it to 0.
                referCodeInput.post(new Runnable() {
                    @Override
                    public void run() {
                        referCodeInput.setLetterSpacing(referCodeInput.getText().toString().length() > 0 ? 0.2f : 0f);
                    }
                });
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        loginButton.setOnClickListener(new LoginButtonListener(this, 1));
        // A non-empty stored referral code prefills the input, and the prefill goes through the
        // text watcher like typed text.
        if (RX_SharedPrefs.getInstance().getString("ReferData").length() > 0) {
            try {
                referCodeInput.setText(RX_SharedPrefs.getInstance().getString("ReferData"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        firebaseAuth = FirebaseAuth.getInstance();
        // Signing out on every open keeps a leftover Firebase session from carrying into this
        // sign-in.
        firebaseAuth.signOut();
        requestModel = new RX_Request_Model();
        // Requesting the ID token with the web client ID gives the account the token that the
        // launcher turns into a Firebase credential; requestEmail adds the address copied into
        // requestModel.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // In the launcher callback, this client is signed out on every outcome: success, Firebase
        // failure and Google sign-in error.
        googleSignInClient = new GoogleSignInClient(this, gso);
    }

}

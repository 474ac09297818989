package q2;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Signs the user in for the cloud backup. The sign-in service is not reachable in this build: the
 * FirebaseAuth stand-in's signed-in user is the device's local account, so a sign-in attempt reports success.
 */
public final class LoginManager {
    public static final int REQUEST_SIGN_IN = 9001;

    /** What the screen does after a sign-in attempt. */
    public interface Callback {
        void onLoginResult(boolean success);
    }

    public final Activity activity;
    public final Callback callback;
    public final FirebaseAuth auth = FirebaseAuth.getInstance();

    public LoginManager(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public boolean isLoggedIn() {
        return auth.getCurrentUser() != null;
    }

    /** Starts a sign-in. */
    public void login() {
        callback.onLoginResult(isLoggedIn());
    }

    /** The answer of the sign-in screen. */
    public void handleActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_SIGN_IN) {
            callback.onLoginResult(isLoggedIn());
        }
    }
}

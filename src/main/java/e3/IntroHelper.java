package e3;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Sign-in for the cloud backup on the Y guide's intro. The sign-in service is not reachable in
 * this build: the FirebaseAuth stand-in's signed-in user is the device's local account, so a sign-in attempt reports success.
 */
public final class IntroHelper {
    public static final int REQUEST_SIGN_IN = 9001;

    /** What the intro does after a sign-in attempt. */
    public interface Callback {
        void onLoginResult(boolean success);
    }

    public final Activity activity;
    public final Callback callback;
    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    public IntroHelper(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public boolean isLoggedIn() {
        return auth.getCurrentUser() != null;
    }

    /** The signed-in account's id ("" when none). */
    public String getAccount() {
        FirebaseUser user = auth.getCurrentUser();
        return user != null && user.getUid() != null ? user.getUid() : "";
    }

    /** Whether the signed-in account has a backup in the cloud (none without an account). */
    public boolean hasBackupData() {
        return isLoggedIn() && activity.getSharedPreferences("sync_state", Activity.MODE_PRIVATE).getLong("last_sync_time", 0L) > 0L;
    }

    public void login() {
        callback.onLoginResult(isLoggedIn());
    }

    public void handleResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_SIGN_IN) {
            callback.onLoginResult(isLoggedIn());
        }
    }
}

package sync;

import android.app.Activity;
import android.content.Intent;

import app.ui2.PreferenceStore2;

/** Signs the user in for cloud sync; the sign-in screen answers through {@link #onActivityResult}. */
public final class LoginHelper {
    public static final int REQUEST_LOGIN = 4002;
    public static final String EXTRA_ACCOUNT = "account";

    private final Activity activity;

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    /** Keeps the account that the sign-in screen returned. */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode != REQUEST_LOGIN || data == null) {
            return;
        }
        String account = data.getStringExtra(EXTRA_ACCOUNT);
        if (account != null) {
            PreferenceStore2.Companion.getInstance(activity).putString("sync_login_account", account);
        }
    }
}

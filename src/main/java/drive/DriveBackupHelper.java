package drive;

import android.app.Activity;
import android.content.Context;

import app.ui2.PreferenceStore2;

/**
 * Backup to the user's cloud drive: the linked account is kept in the app's preferences; the
 * sign-in screen answers through {@link #onActivityResult}.
 */
public final class DriveBackupHelper {
    public static final Companion Companion = new Companion();
    public static final int REQUEST_SIGN_IN = 4001;
    static final String KEY_ACCOUNT = "drive_backup_account";

    private final Activity activity;

    public DriveBackupHelper(Activity activity) {
        this.activity = activity;
    }

    /** A cancelled or failed sign-in unlinks the account. */
    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == REQUEST_SIGN_IN && resultCode != Activity.RESULT_OK) {
            PreferenceStore2.Companion.getInstance(activity).putString(KEY_ACCOUNT, "");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean hasAccount(Context context) {
            return PreferenceStore2.Companion.getInstance(context).getString(KEY_ACCOUNT, "").length() > 0;
        }
    }
}

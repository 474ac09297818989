package q2;

import android.app.Activity;
import android.widget.Toast;

/** Tells the user that the backup account needs them to sign in again. */
public final class AccountHelper {
    public static final Companion Companion = new Companion();

    private AccountHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void handle(Activity activity) {
            Toast.makeText(activity, priritix.zero.fastingtracker.weightloss.R.string.sync_account_error, Toast.LENGTH_LONG).show();
        }
    }
}

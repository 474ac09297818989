package e3;

import android.app.Activity;
import android.widget.Toast;

/** Asks the user to sign in to the backup account again. */
public final class LoginHelper {
    public static final Companion Companion = new Companion();

    private LoginHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void open(Activity activity) {
            Toast.makeText(activity, priritix.zero.fastingtracker.weightloss.R.string.sync_account_error, Toast.LENGTH_LONG).show();
        }
    }
}

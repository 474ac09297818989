/*
 * Stamps the current wall-clock time in milliseconds into the preference store under
 * pl_guide_finished, reached through one lazily made shared instance.
 */
package helper;

import android.content.Context;

import app.ui2.PreferenceStore2;

/** Notes about the user's data: when the guide was finished. */
public final class UserDataHelper {
    public static final Companion Companion = new Companion();
    private static UserDataHelper instance;

    private UserDataHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized UserDataHelper getInstance(Context context) {
            if (instance == null) {
                instance = new UserDataHelper();
            }
            return instance;
        }
    }

    /**
     * Each call overwrites the stamp, so the key keeps the time of the latest finish, not the
     * first.
     */
    public void onGuideFinished(Context context) {
        PreferenceStore2.Companion.getInstance(context).putLong(System.currentTimeMillis(), "pl_guide_finished");
    }
}

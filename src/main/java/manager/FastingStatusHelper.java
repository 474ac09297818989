package manager;

import android.content.Context;

import app.repository.FastingManager;

/** What the fasts page shows for the user's fasting state. */
public final class FastingStatusHelper {
    public static final Companion Companion = new Companion();

    private FastingStatusHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The timer while a fast runs, else the list of plans. */
        public boolean shouldShowTimer(Context context) {
            return FastingManager.Companion.getInstance(context).isFasting();
        }
    }
}

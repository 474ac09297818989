package a3;

import android.content.Context;

/** Ad state of this run of the app. */
public final class AdSessionState {
    public static final Companion Companion = new Companion();
    private static AdSessionState instance;

    /** Whether an exit ad was shown in this run (one is enough). */
    public boolean exitAdShown;

    public static final class Companion {
        private Companion() {
        }

        public synchronized AdSessionState getInstance(Context context) {
            if (instance == null) {
                instance = new AdSessionState();
            }
            return instance;
        }
    }
}

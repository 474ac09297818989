package closing;

import android.app.Activity;

/** A close signal for the fasts page within this run of the app: set when a plan starts, taken by the page on resume. */
public final class CloseSignal {
    public static final Companion Companion = new Companion();
    private static final CloseSignal instance = new CloseSignal();

    public boolean active;

    /** The page takes the signal: it is cleared. */
    public void handle(Activity activity) {
        active = false;
    }

    public static final class Companion {
        private Companion() {
        }

        public CloseSignal getInstance() {
            return instance;
        }
    }
}

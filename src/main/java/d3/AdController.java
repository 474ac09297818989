package d3;

import android.app.Activity;
import android.content.Context;

/**
 * The guide intro's full-screen ad. No ads SDK is in this build, so no ad ever loads: the intro
 * goes on with its own pages.
 */
public final class AdController {
    public static final Companion Companion = new Companion();
    private static final AdController INSTANCE = new AdController();

    private AdController() {
    }

    public static final class Companion {
        private Companion() {
        }

        public AdController getInstance(Context context) {
            return INSTANCE;
        }
    }

    public boolean isLoaded(Context context) {
        return false;
    }

    /** Shows the loaded ad; {@code onClosed} runs when it closes (at once when none is loaded). */
    public void show(Activity activity, String placement, Runnable onClosed) {
        onClosed.run();
    }

    public void release() {
    }
}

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

    /** Loads the next ad (none ever loads here). */
    public void load(Context context) {
    }

    /** Shows the loaded ad; {@code listener} hears that it closed (at once when none is loaded). */
    public void show(Activity activity, String placement, FullScreenAd.Listener listener) {
        listener.onAdClosed();
    }

    public void release() {
    }
}

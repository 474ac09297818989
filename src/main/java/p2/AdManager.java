package p2;

import android.app.Activity;

/**
 * The splash-screen ad loader. No ads SDK is in this build, so no ad ever fills: a load asks for
 * nothing and calls no listener back, and the splash goes on by its own timer.
 */
public final class AdManager {
    /** Callbacks of the splash ad. */
    public interface Listener {
        void onAdLoaded();

        void onAdFailed();

        void onAdClosed();
    }

    private boolean loading;

    public void preload(Activity activity) {
        loading = false;
    }

    public void load(Activity activity) {
        loading = true;
    }

    public boolean isLoaded() {
        return false;
    }

    public void destroy() {
        loading = false;
    }
}

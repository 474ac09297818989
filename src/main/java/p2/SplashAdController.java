package p2;

import android.app.Activity;
import android.content.Context;

/** Shows the splash ad when one is loaded (never, in this build: see {@link AdManager}). */
public final class SplashAdController {
    public static final Companion Companion = new Companion();
    private static SplashAdController instance;

    private final AdManager loader = new AdManager();
    private boolean showing;
    private Runnable onClosed;

    private SplashAdController() {
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized SplashAdController getInstance(Context context) {
            if (instance == null) {
                instance = new SplashAdController();
            }
            return instance;
        }
    }

    public AdManager getLoader() {
        return loader;
    }

    public boolean canShow(Activity activity) {
        return !showing && loader.isLoaded();
    }

    /** Shows the loaded ad; {@code onClosed} runs once the user closes it. */
    public void show(Activity activity, Runnable onClosed, String placement) {
        if (!canShow(activity)) {
            onClosed.run();
            return;
        }
        this.showing = true;
        this.onClosed = onClosed;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Back on the splash after the ad: the ad is over. */
    public void resume(Activity activity) {
        showing = false;
        Runnable closed = onClosed;
        onClosed = null;
        if (closed != null) {
            closed.run();
        }
    }
}

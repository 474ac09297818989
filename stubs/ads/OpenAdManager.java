package ads;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the app's ad layer over the ads SDK, which no registry serves: it loads nothing and shows nothing. The app-open ad: nothing is ever loaded or pending. */
public final class OpenAdManager {
    public static final Companion Companion = new Companion();
    /** The open ad being shown, if any. */
    public static Object current;

    private final Loader loader = new Loader();

    public Loader getLoader() {
        return loader;
    }

    public boolean hasPendingShow() {
        return false;
    }

    public void show(Activity activity) {
    }

    /**
     * Asks for an app-open ad to be loaded for the app's next return to the front ({@code force}: even
     * while one is loaded). The stand-in loads nothing.
     */
    public void tryRequestAppOpen(Activity activity, boolean force) {
    }

    /** The manager, as the companion's {@code @JvmStatic} getInstance gives it to Kotlin callers. */
    public static OpenAdManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Loader {
        public boolean isLoaded() {
            return false;
        }
    }

    public static final class Companion {
        private final OpenAdManager instance = new OpenAdManager();

        private Companion() {
        }

        public OpenAdManager getInstance(Context context) {
            return instance;
        }
    }
}

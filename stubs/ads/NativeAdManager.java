package ads;

import android.app.Activity;

/** Stand-in for the app's ad layer over the ads SDK, which no registry serves: it loads nothing and shows nothing. Native ads waiting to be shown: none ever. */
public final class NativeAdManager {
    public static final Companion Companion = new Companion();

    public boolean hasPending;

    public void show(Activity activity) {
    }

    public static final class Companion {
        private final NativeAdManager instance = new NativeAdManager();

        private Companion() {
        }

        public NativeAdManager getInstance() {
            return instance;
        }
    }
}

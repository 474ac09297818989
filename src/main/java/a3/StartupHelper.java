package a3;

import android.app.Activity;

import d3.AppInitializer;

/** Runs the app-wide start-up work from the first screen shown (once per process). */
public final class StartupHelper {
    public static final Companion Companion = new Companion();

    private StartupHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void init(Activity activity) {
            AppInitializer.Companion.init(activity.getApplication());
        }
    }
}

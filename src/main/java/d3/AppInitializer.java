/*
 * Runs the app-wide setup once per process: the first call to Companion.init starts the analytics
 * logger, and every later call returns at once.
 */
package d3;

import android.app.Application;

import app.analytics.AnalyticsLogger;

/** Sets up the app-wide services once the splash starts. */
public final class AppInitializer {
    public static final Companion Companion = new Companion();
    private static boolean initialized;

    private AppInitializer() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synchronized so that two threads cannot both pass the flag check and start the logger
         * twice.
         */
        public synchronized void init(Application application) {
            if (initialized) {
                return;
            }
            initialized = true;
            AnalyticsLogger.init(application);
        }
    }
}

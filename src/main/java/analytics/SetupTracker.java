/*
 * Logs each set-up step name given to logStep as a "setup_step" event, with the true flag.
 */
package analytics;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Logs the set-up funnel: where new users are in setting the app up. */
public final class SetupTracker {
    public static final Companion Companion = new Companion();

    private final Context context;

    private SetupTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public SetupTracker getInstance(Context context) {
            // A new tracker is made on each call and holds the application context; nothing is
            // cached.
            return new SetupTracker(context);
        }
    }

    public void logStep(String step) {
        AnalyticsLogger.logEvent(context, "setup_step", step, true);
    }
}

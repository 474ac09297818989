/*
 * Sends one "guide_step_reached" analytics event for each step name passed to logStep, with the
 * true flag on every call.
 */
package analytics;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Logs the guide's steps as they are reached. */
public final class GuideTracker {
    public static final Companion Companion = new Companion();

    private final Context context;

    private GuideTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public GuideTracker getInstance(Context context) {
            // Each call builds a new tracker, and no instance is kept.
            return new GuideTracker(context);
        }
    }

    public void logStep(String step) {
        AnalyticsLogger.logEvent(context, "guide_step_reached", step, true);
    }
}

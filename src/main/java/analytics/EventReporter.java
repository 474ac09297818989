/*
 * Lets guide pages report an answer as an event with a value, through a static report call that
 * needs no instance.
 */
package analytics;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Reports the user's guide answers to analytics. */
public final class EventReporter {
    public static final Companion Companion = new Companion();
    private static EventReporter instance;

    private EventReporter() {
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized EventReporter getInstance(Context context) {
            if (instance == null) {
                // AnalyticsLogger.init runs only on the first getInstance call, before the
                // instance exists; report itself never calls init.
                AnalyticsLogger.init(context);
                instance = new EventReporter();
            }
            return instance;
        }
    }

    public static void report(Context context, String event, String value) {
        AnalyticsLogger.logEvent(context, event, value, true);
    }
}

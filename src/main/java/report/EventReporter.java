/*
 * The single Companion instance forwards screen events to AnalyticsLogger. It sends each caught
 * exception both to Logcat and to analytics as an event named by its message.
 */
package report;

import android.content.Context;
import android.util.Log;

import app.analytics.AnalyticsLogger;

/** Reports events and caught exceptions of the screens. */
public final class EventReporter {
    public static final Companion Companion = new Companion();

    private EventReporter() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void reportEvent(Context context, String event) {
            AnalyticsLogger.logEvent(context, event);
        }

        public void reportException(Context context, String message, Throwable error) {
            Log.e("EventReporter", message, error);
            // The error's string form is passed as the event's second argument.
            AnalyticsLogger.logEvent(context, message, String.valueOf(error), false);
        }
    }
}

package d4;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Analytics events of the first screens: an event name and one value. */
public final class EventTracker {
    public static final Companion Companion = new Companion();

    private EventTracker() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void init(Context context) {
            AnalyticsLogger.init(context);
        }
    }

    public static void log(Context context, String event, String value) {
        AnalyticsLogger.logEvent(context, event, value, true);
    }
}

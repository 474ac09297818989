package d4;

import android.content.Context;

/** Analytics events of the settings pages (sent through the app's analytics logger). */
public final class EventLogger {
    public static final Companion Companion = new Companion();

    private EventLogger() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Readies the analytics logger. */
        public void init(Context context) {
            app.analytics.AnalyticsLogger.getInstance(context);
        }
    }

    public static void logEvent(Context context, String event, String value) {
        app.analytics.AnalyticsLogger.logEvent(context, event, value, true);
    }
}

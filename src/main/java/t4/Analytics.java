package t4;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Logs a guide answer to analytics. */
public final class Analytics {
    public static final Factory FACTORY = new Factory();
    public static final Analytics INSTANCE = new Analytics();
    public static final Companion Companion = new Companion();

    /** The same set-up, under the name the activity page uses. */
    public static final class Companion {
        private Companion() {
        }

        public void init(Context context) {
            AnalyticsLogger.init(context);
        }
    }

    private Analytics() {
    }

    public static final class Factory {
        private Factory() {
        }

        public Analytics get(Context context) {
            AnalyticsLogger.init(context);
            return new Analytics();
        }
    }

    /** Notes that an answer's page was shown (readies the logger). */
    public void logShown(Context context) {
        AnalyticsLogger.init(context);
    }

    public static void logEvent(Context context, String event, String value) {
        AnalyticsLogger.logEvent(context, event, value, true);
    }
}

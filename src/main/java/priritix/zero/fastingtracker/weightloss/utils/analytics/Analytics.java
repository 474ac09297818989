package priritix.zero.fastingtracker.weightloss.utils.analytics;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** The guide's event logger: events go to the app's AnalyticsLogger. */
public final class Analytics {
    public static final Companion Companion = new Companion();
    public static final Companion instance = Companion;

    private final AnalyticsLogger logger;

    private Analytics(Context context) {
        logger = AnalyticsLogger.getInstance(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Analytics getInstance(Context context) {
            return new Analytics(context);
        }

        public Analytics get(Context context) {
            return new Analytics(context);
        }
    }

    public static Analytics get(Context context) {
        return new Analytics(context);
    }

    public static Analytics getInstance(Context context) {
        return new Analytics(context);
    }

    /** Logs {@code category} with {@code content}. */
    public void logEvent(Context context, String category, String content) {
        logEvent(this, context, category, content, null, 0L, 24);
    }

    public void track(Context context, String category, String content) {
        logger.log(context, category, content, true);
    }

    /**
     * Logs {@code category} with {@code content}; {@code extra} and {@code value} are optional, and
     * the bits of {@code defaultsMask} (8 for extra, 16 for value) mark those left out.
     */
    public static void logEvent(Analytics analytics, Context context, String category, String content,
                                String extra, long value, int defaultsMask) {
        AnalyticsLogger.logEvent(analytics.logger, context, category, content, extra, value, defaultsMask);
    }

    /** The same call under the name that callers compiled with default arguments use. */
    public static void logEvent$default(Analytics analytics, Context context, String category, String content,
                                        String extra, long value, int defaultsMask) {
        logEvent(analytics, context, category, content, extra, value, defaultsMask);
    }
}

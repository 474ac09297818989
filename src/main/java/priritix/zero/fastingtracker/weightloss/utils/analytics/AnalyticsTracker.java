package priritix.zero.fastingtracker.weightloss.utils.analytics;

import android.content.Context;

import java.util.Locale;

import app.analytics.AnalyticsLogger;

/** Logs the guide pages' show and back events when the user's goal is not losing weight. */
public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    public static final AnalyticsTracker Companion = INSTANCE;

    private static final String EVENT = "guide_health_flow_android";

    private AnalyticsTracker() {
    }

    private static String page(EventSource source) {
        return source.name().toLowerCase(Locale.ROOT);
    }

    public static void trackShow(Context context, EventSource source) {
        INSTANCE.logShow(context, source);
    }

    public static void trackBack(Context context, EventSource source) {
        INSTANCE.logBack(context, source);
    }

    public void logShow(Context context, EventSource source) {
        AnalyticsLogger.logEvent(context, EVENT, "show_" + page(source), true);
    }

    public void logBack(Context context, EventSource source) {
        AnalyticsLogger.logEvent(context, EVENT, "back_" + page(source), true);
    }
}

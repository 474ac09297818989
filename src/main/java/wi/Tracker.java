package wi;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Logs that the guide's activity page is opened. */
public final class Tracker {
    private Tracker() {
    }

    public static void track(Context context) {
        AnalyticsLogger.logEvent(context, "guide_page", "activity", true);
    }
}

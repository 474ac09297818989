package tracking;

import android.content.Context;

import analytics.Analytics;

/** Tracks a guide page's next step in the guide's flow events (the page is named by its class). */
public final class Tracker {
    private Tracker() {
    }

    public static void track(Context context) {
        Analytics.AnalyticsEvents.logNextClickFlow(context, context.getClass().getSimpleName());
    }
}

package analytics;

import android.content.Context;

/** Reports a guide page's next step (the page is named by its class). */
public final class AnalyticsReporter {
    private AnalyticsReporter() {
    }

    public static void report(Context context) {
        Analytics.AnalyticsEvents.logNextClick(context, context.getClass().getSimpleName());
    }
}

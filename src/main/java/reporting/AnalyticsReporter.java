package reporting;

import android.content.Context;

/** Reports a page opening: the event whose hidden name is in the pieces, with its value. */
public final class AnalyticsReporter {
    private AnalyticsReporter() {
    }

    public static void report(String first, String second, Context context, String third, String fourth, String value) {
        tracking.EventTracker.logEvent(first, second, third, fourth, value);
    }
}

package util;

import android.content.Context;

import analytics.Analytics;

/** The guide pages' hidden-string call and their page events. */
public final class AppUtils {
    private AppUtils() {
    }

    /** Hidden-string call of the first commit: it returns its pieces joined, unchanged (it decodes nothing). */
    public static String decode(String first, String second) {
        return first + second;
    }

    /** The guide's page shown. */
    public static void logPageShow(Context context, String page) {
        Analytics.AnalyticsEvents.logPageShow(context, page);
    }

    /** Skip on a guide page. */
    public static void logSkipClick(Context context, String page) {
        Analytics.AnalyticsEvents.logSkipClick(context, page);
    }

    /** Back on a guide page. */
    public static void logBackClick(Context context, String page) {
        Analytics.AnalyticsEvents.logBackClick(context, page);
    }
}

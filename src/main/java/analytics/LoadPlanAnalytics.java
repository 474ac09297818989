/*
 * Logs the guide pages' show and back events through calls on Companion, since the outer class
 * cannot be built; the page name is the event value, and every event goes with the true flag.
 */
package analytics;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Analytics events of the guide's plan-making page. */
public final class LoadPlanAnalytics {
    public static final Companion Companion = new Companion();

    private LoadPlanAnalytics() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void logPageShow(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_show", page, true);
        }

        public void logPageEvent(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_show_step", page, true);
        }

        /**
         * Back events mirror the two show events: "guide_back" beside "guide_show" and
         * "guide_back_step" beside "guide_show_step", each keyed by the same page string.
         */
        public void logBackPress(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_back", page, true);
        }

        public void logBackEvent(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_back_step", page, true);
        }
    }
}

/*
 * Logs the guide-page events under a third set of names, with each static method calling
 * AnalyticsLogger directly with a fixed event name, the page as value and true.
 */
package t4;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Analytics events of the guide pages, under the names the activity page uses. */
public final class Events {
    private Events() {
    }

    public static final class AnalyticsEvents {
        private AnalyticsEvents() {
        }

        /**
         * PageView and PageAction log guide_show and guide_show_step.
         */
        public static void logPageView(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_show", page, true);
        }

        public static void logPageAction(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_show_step", page, true);
        }

        /**
         * The method names do not follow the events: Option is the next pair (Select gives
         * guide_next and Confirm gives guide_next_step), Guide is the skip pair, and PageEnter and
         * PageExit log guide_back and guide_back_step.
         */
        public static void logOptionSelect(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_next", page, true);
        }

        public static void logOptionConfirm(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_next_step", page, true);
        }

        public static void logGuideSelect(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_skip", page, true);
        }

        public static void logGuideConfirm(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_skip_step", page, true);
        }

        public static void logPageEnter(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_back", page, true);
        }

        public static void logPageExit(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_back_step", page, true);
        }
    }
}

/*
 * Guide pages log their events through the single static Companion instance. Each public method
 * passes the page name to one private helper, which logs a fixed event name with the last argument
 * true.
 */
package analytics;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Analytics events of the guide pages, under the names the gender page uses. */
public final class AnalyticsEvents {
    public static final Companion Companion = new Companion();

    /**
     * Private, so the class is only reached through the static Companion field.
     */
    private AnalyticsEvents() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * All eight public methods go through here, so one change here alters every guide event.
         */
        private void log(Context context, String event, String page) {
            AnalyticsLogger.logEvent(context, event, page, true);
        }

        public void logPageOpen(Context context, String page) {
            log(context, "guide_show", page);
        }

        /**
         * logPageShow sends guide_show_step; the plain guide_show event comes from logPageOpen.
         */
        public void logPageShow(Context context, String page) {
            log(context, "guide_show_step", page);
        }

        public void logNextClick(Context context, String page) {
            log(context, "guide_next", page);
        }

        public void logNextComplete(Context context, String page) {
            log(context, "guide_next_step", page);
        }

        public void logSkipClick(Context context, String page) {
            log(context, "guide_skip", page);
        }

        public void logSkipComplete(Context context, String page) {
            log(context, "guide_skip_step", page);
        }

        public void logBackClick(Context context, String page) {
            log(context, "guide_back", page);
        }

        public void logBackNavigation(Context context, String page) {
            log(context, "guide_back_step", page);
        }
    }
}

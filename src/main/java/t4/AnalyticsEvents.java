/*
 * Gives each guide-page action a fixed analytics event name and logs it with the page as value,
 * all through one private helper that passes true to every logEvent call.
 */
package t4;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Analytics events of the guide pages, under the names the height page uses. */
public final class AnalyticsEvents {
    public static final Companion Companion = new Companion();

    private AnalyticsEvents() {
    }

    public static final class Companion {
        private Companion() {
        }

        private void log(Context context, String event, String page) {
            AnalyticsLogger.logEvent(context, event, page, true);
        }

        /**
         * Actions come in pairs: the Event call logs the plain name and the Detail call the same
         * name with _step added, for example guide_show and guide_show_step.
         */
        public void logPageShowEvent(Context context, String page) {
            log(context, "guide_show", page);
        }

        public void logPageShowDetail(Context context, String page) {
            log(context, "guide_show_step", page);
        }

        public void logNextClickEvent(Context context, String page) {
            log(context, "guide_next", page);
        }

        public void logNextClickDetail(Context context, String page) {
            log(context, "guide_next_step", page);
        }

        /**
         * Continue logs the skip events, guide_skip and guide_skip_step, not a continue event.
         */
        public void logContinueEvent(Context context, String page) {
            log(context, "guide_skip", page);
        }

        public void logContinueDetail(Context context, String page) {
            log(context, "guide_skip_step", page);
        }

        public void logBackEvent(Context context, String page) {
            log(context, "guide_back", page);
        }

        public void logBackDetail(Context context, String page) {
            log(context, "guide_back_step", page);
        }
    }
}

/*
 * Logs the intro page's guide events through one private helper: each public method fixes the
 * event name and passes the caller's value and true to logEvent.
 */
package t4;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** The intro page's analytics: each call logs one guide funnel event with the given value. */
public final class AnalyticsHub {
    public static final Companion Companion = new Companion();

    private AnalyticsHub() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * All six events share the flag true, so changing it here changes every one of them.
         */
        private void log(Context context, String event, String value) {
            AnalyticsLogger.logEvent(context, event, value, true);
        }

        public void logGuideEvent(Context context, String value) {
            log(context, "guide_intro", value);
        }

        public void logExitEvent(Context context, String value) {
            log(context, "guide_exit", value);
        }

        public void logStartEvent(Context context, String value) {
            log(context, "guide_start", value);
        }

        /**
         * Kept apart from logGuideEvent: this one logs guide_intro_show and that one guide_intro,
         * so the two are counted separately.
         */
        public void logIntroEvent(Context context, String value) {
            log(context, "guide_intro_show", value);
        }

        public void logNewUserEvent(Context context, String value) {
            log(context, "guide_newuser", value);
        }

        public void logFunnelEvent(Context context, String value) {
            log(context, "guide_funnel", value);
        }
    }
}

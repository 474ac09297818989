package analytics;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Analytics events of the guide pages, under the names the pregnancy page uses. */
public final class EventTracker {
    public static final Companion Companion = new Companion();

    private EventTracker() {
    }

    /** Logs one analytics event. */
    public static void track(Context context, String event) {
        AnalyticsLogger.logEvent(context, event);
    }

    /** Logs the end of a fast from the guide's quick-plan page (its calls name no event). */
    public static void track(Context context) {
        track(context, "guide_end_fasting");
    }

    /** Logs one analytics event with a value. */
    public static void track(Context context, String event, String value) {
        AnalyticsLogger.logEvent(context, event, value, true);
    }

    public static final class Companion {
        private Companion() {
        }

        /** Readies the tracker; AnalyticsLogger needs no set-up. */
        public void init(Context context) {
        }

        private void log(Context context, String event, String page) {
            AnalyticsLogger.logEvent(context, event, page, true);
        }

        public void logShow(Context context, String page) {
            log(context, "guide_show", page);
        }

        public void logShowDetail(Context context, String page) {
            log(context, "guide_show_step", page);
        }

        public void logNext(Context context, String page) {
            log(context, "guide_next", page);
        }

        public void logNextDetail(Context context, String page) {
            log(context, "guide_next_step", page);
        }

        public void logSkip(Context context, String page) {
            log(context, "guide_skip", page);
        }

        public void logSkipDetail(Context context, String page) {
            log(context, "guide_skip_step", page);
        }

        public void logBack(Context context, String page) {
            log(context, "guide_back", page);
        }

        public void logBackDetail(Context context, String page) {
            log(context, "guide_back_step", page);
        }

        /** The answer picked on the page. */
        public void logOption(Context context, String answer) {
            log(context, "guide_answer", answer);
        }
    }
}

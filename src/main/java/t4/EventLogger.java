/*
 * Two routes lead to the same guide event names: the Companion's instance methods log through its
 * private helper, and the nested static AnalyticsEvents calls AnalyticsLogger directly. Either
 * way, each method pairs one fixed event name with the page or answer as value and passes true.
 * The eight names here (show, next, skip and back, each with and without _step) are the same
 * strings that t4.AnalyticsEvents and t4.Events log, so calls from any of these classes give
 * identical events.
 */
package t4;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Analytics events of the guide pages: what the user did on the named page. */
public final class EventLogger {
    public static final Companion Companion = new Companion();

    private EventLogger() {
    }

    public static final class Companion {
        private Companion() {
        }

        private void log(Context context, String event, String page) {
            AnalyticsLogger.logEvent(context, event, page, true);
        }

        /**
         * The plain method logs the action's base event and its Event twin logs the _step event;
         * for example, logShow gives guide_show and logShowEvent gives guide_show_step.
         */
        public void logShow(Context context, String page) {
            log(context, "guide_show", page);
        }

        public void logShowEvent(Context context, String page) {
            log(context, "guide_show_step", page);
        }

        public void logNext(Context context, String page) {
            log(context, "guide_next", page);
        }

        public void logNextEvent(Context context, String page) {
            log(context, "guide_next_step", page);
        }

        public void logSkip(Context context, String page) {
            log(context, "guide_skip", page);
        }

        public void logSkipEvent(Context context, String page) {
            log(context, "guide_skip_step", page);
        }

        public void logBack(Context context, String page) {
            log(context, "guide_back", page);
        }

        public void logBackEvent(Context context, String page) {
            log(context, "guide_back_step", page);
        }

        /**
         * The Flow methods repeat the Event methods exactly: logShowFlow and logShowEvent both log
         * guide_show_step, so either name can be used.
         */
        public void logShowFlow(Context context, String page) {
            log(context, "guide_show_step", page);
        }

        public void logNextFlow(Context context, String page) {
            log(context, "guide_next_step", page);
        }

        public void logSkipFlow(Context context, String page) {
            log(context, "guide_skip_step", page);
        }

        public void logBackFlow(Context context, String page) {
            log(context, "guide_back_step", page);
        }

        /** The answer the user gave on a page. */
        public void logAnswer(Context context, String answer) {
            // Its value is the answer text rather than a page name; no other method here logs
            // guide_answer.
            log(context, "guide_answer", answer);
        }
    }

    /** The same events as static calls, under the names some guide pages use. */
    public static final class AnalyticsEvents {
        private AnalyticsEvents() {
        }

        /**
         * These static methods skip the Companion's helper and call logEvent directly, so a change
         * to that helper does not reach them.
         */
        public static void logGuideShow(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_show", page, true);
        }

        public static void logFunnelShow(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_show_step", page, true);
        }

        /**
         * Guide methods log the base event and Funnel methods its _step event, matching logShow
         * and logShowEvent above.
         */
        public static void logGuideNext(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_next", page, true);
        }

        public static void logFunnelNext(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_next_step", page, true);
        }

        public static void logGuideSkip(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_skip", page, true);
        }

        public static void logFunnelSkip(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_skip_step", page, true);
        }

        public static void logGuideBack(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_back", page, true);
        }

        public static void logFunnelBack(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_back_step", page, true);
        }

        /**
         * A second set of names for the same eight events: Open is show, Next is next, Swipe is
         * skip, and the bare logPrimary and logSecondary log back.
         */
        public static void logOpenPrimary(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_show", page, true);
        }

        public static void logOpenSecondary(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_show_step", page, true);
        }

        public static void logNextPrimary(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_next", page, true);
        }

        public static void logNextSecondary(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_next_step", page, true);
        }

        /**
         * Swipe maps to the skip events, not to a swipe event.
         */
        public static void logSwipePrimary(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_skip", page, true);
        }

        public static void logSwipeSecondary(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_skip_step", page, true);
        }

        /**
         * logPrimary gives guide_back and logSecondary gives guide_back_step; the Secondary suffix
         * marks the _step event throughout.
         */
        public static void logPrimary(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_back", page, true);
        }

        public static void logSecondary(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_back_step", page, true);
        }
    }
}

/*
 * Builds guide analytics events from a page and an action and hands them to
 * AnalyticsLogger.logEvent. Each page event's content is an action prefix (show_, next_, back_ or
 * skip_) joined to the EventSource name in lower case. It is sent under one of three event names:
 * the health flow, the new user flow or the lose-weight flow. The top-level methods use the health
 * flow, AnalyticsSession uses the new user flow, and GuideNavigator also passes free content to
 * the lose-weight or the health flow. Every field is a static constant, so calls share no changing
 * state.
 */
package priritix.zero.fastingtracker.weightloss.utils.analytics;

import android.content.Context;

import java.util.Locale;

import app.analytics.AnalyticsLogger;

/** Logs the guide pages' show and back events when the user's goal is not losing weight. */
public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    /**
     * Companion is the very same object as INSTANCE, not a second instance.
     */
    public static final AnalyticsTracker Companion = INSTANCE;

    private static final String EVENT = "guide_health_flow_android";

    private AnalyticsTracker() {
    }

    private static String page(EventSource source) {
        return source.name().toLowerCase(Locale.ROOT);
    }

    public static void trackShow(Context context, EventSource source) {
        // trackShow and trackBack only forward to logShow and logBack; calling the static methods
        // through INSTANCE changes nothing.
        INSTANCE.logShow(context, source);
    }

    public static void trackBack(Context context, EventSource source) {
        INSTANCE.logBack(context, source);
    }

    public static void logShow(Context context, EventSource source) {
        AnalyticsLogger.logEvent(context, EVENT, "show_" + page(source), true);
    }

    public static void logBack(Context context, EventSource source) {
        AnalyticsLogger.logEvent(context, EVENT, "back_" + page(source), true);
    }

    public static void logNext(Context context, EventSource source) {
        AnalyticsLogger.logEvent(context, EVENT, "next_" + page(source), true);
    }

    public static void logSkip(Context context, EventSource source) {
        AnalyticsLogger.logEvent(context, EVENT, "skip_" + page(source), true);
    }

    private static final String NEW_USER_EVENT = "guide_new_user_flow_android";
    private static final String LOSE_WEIGHT_EVENT = "guide_loseweight_flow_android";

    /**
     * The single session object that GuideNavigator's show, next and back methods route through.
     */
    public static final AnalyticsSession SESSION = new AnalyticsSession();

    /** A guide page's steps in the new user flow: shown, next, back, and the page's own events. */
    public static final class AnalyticsSession {
        private AnalyticsSession() {
        }

        public void startScreen(Context context, EventSource source) {
            AnalyticsLogger.logEvent(context, NEW_USER_EVENT, "show_" + page(source), true);
        }

        public void nextStep(Context context, EventSource source) {
            AnalyticsLogger.logEvent(context, NEW_USER_EVENT, "next_" + page(source), true);
        }

        public void endScreen(Context context, EventSource source) {
            // endScreen sends the back_ prefix, like logBack, but under the new user flow event.
            AnalyticsLogger.logEvent(context, NEW_USER_EVENT, "back_" + page(source), true);
        }

        public void logEvent(Context context, String content) {
            AnalyticsLogger.logEvent(context, NEW_USER_EVENT, content, true);
        }
    }

    /** The second goal page's events: its steps in the new user flow and in the flow of the goal picked. */
    public static final class GuideNavigator {
        private GuideNavigator() {
        }

        public static void sendShowEvent(Context context, EventSource source) {
            SESSION.startScreen(context, source);
        }

        public static void sendNextEvent(Context context, EventSource source) {
            SESSION.nextStep(context, source);
        }

        public static void sendSkipEvent(Context context, EventSource source) {
            // AnalyticsSession has no skip method, so this builds the skip_ content itself under
            // the new user flow event.
            AnalyticsLogger.logEvent(context, NEW_USER_EVENT, "skip_" + page(source), true);
        }

        public static void sendBackEvent(Context context, EventSource source) {
            SESSION.endScreen(context, source);
        }

        public static void sendLoseWeightGuideEvent(Context context, String content) {
            AnalyticsLogger.logEvent(context, LOSE_WEIGHT_EVENT, content, true);
        }

        public static void sendHealthGuideEvent(Context context, String content) {
            // Free content here goes under the health flow event, while sendLoseWeightGuideEvent
            // uses the lose-weight flow.
            AnalyticsLogger.logEvent(context, EVENT, content, true);
        }
    }
}

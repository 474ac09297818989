package analytics;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Logs the main screen's events (category and content) through the app's analytics logger. */
public final class EventLogger {
    public static final Companion Companion = new Companion();

    private EventLogger() {
    }

    public static void log(Context context, String category, String content) {
        AnalyticsLogger.logEvent(context, category, content, true);
    }

    /** Logs an event of the body-data page's goal weight dialog. */
    public static void log(Context context, String content) {
        AnalyticsLogger.logEvent(context, content);
    }

    /** The discount dialogs' events (ChristmasDiscountDialogActivity), each under its own category. */
    public static void logDialogEvent(Context context, String content) {
        log(context, "discount_dialog", content);
    }

    public static void logPurchaseFrom(Context context, String content) {
        log(context, "purchase_from", content);
    }

    public static void logSourceEvent(Context context, String content) {
        log(context, "discount_source", content);
    }

    public static void logResult(Context context, String content) {
        log(context, "discount_result", content);
    }

    public static void logPurchase(Context context, String content) {
        log(context, "discount_purchase", content);
    }

    public static void logPremiumPurchase(Context context, String content) {
        log(context, "discount_premium_purchase", content);
    }

    public static void logSignal(Context context, String content) {
        log(context, "discount_signal", content);
    }

    public static void logTypeEvent(Context context, String content) {
        log(context, "discount_type", content);
    }

    public static void logCloseEvent(Context context, String content) {
        log(context, "discount_close", content);
    }

    public static void logDismiss(Context context, String content) {
        log(context, "discount_dismiss", content);
    }

    public static final class Companion {
        private Companion() {
        }

        public void init(Context context) {
            AnalyticsLogger.init(context);
        }

        /** Guide analytics (c1): the event guide_newuser with this content. */
        public void logNewUserEvent(Context context, String content) {
            AnalyticsLogger.logEvent(context, "guide_newuser", content, true);
        }

        /** Guide analytics (c1): the event guide_event with this content. */
        public void logGuideEvent(Context context, String content) {
            AnalyticsLogger.logEvent(context, "guide_event", content, true);
        }

        /** Guide analytics (c1): the event guide_show with this content. */
        public void logGuideShow(Context context, String content) {
            AnalyticsLogger.logEvent(context, "guide_show", content, true);
        }

        /** Guide analytics (c1): the event guide_all with this content. */
        public void logAllEvent(Context context, String content) {
            AnalyticsLogger.logEvent(context, "guide_all", content, true);
        }

        /** Guide analytics (c1): the event guide_funnel with this content. */
        public void logFunnelEvent(Context context, String content) {
            AnalyticsLogger.logEvent(context, "guide_funnel", content, true);
        }

        /** Guide analytics (c1): the event guide_why_choose_us_show with this content. */
        public void logWhyChooseUsShow(Context context, String content) {
            AnalyticsLogger.logEvent(context, "guide_why_choose_us_show", content, true);
        }

        /** Guide analytics (c1): the event guide_why_choose_us_continue with this content. */
        public void logWhyChooseUsContinue(Context context, String content) {
            AnalyticsLogger.logEvent(context, "guide_why_choose_us_continue", content, true);
        }

        /** Guide analytics (c1): the event guide_why_choose_us_exit with this content. */
        public void logWhyChooseUsExit(Context context, String content) {
            AnalyticsLogger.logEvent(context, "guide_why_choose_us_exit", content, true);
        }
    }

    /** Guide analytics events (c1), under the names the last meal page uses. */
    public static final class AnalyticsEvents {
        private AnalyticsEvents() {
        }

        public static void logPageShow(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_show", page, true);
        }

        public static void logPageShowDetail(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_show_step", page, true);
        }

        public static void logNextClick(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_next", page, true);
        }

        public static void logNextAction(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_next_step", page, true);
        }

        public static void logTopActionClick(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_skip", page, true);
        }

        public static void logTopActionEvent(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_skip_step", page, true);
        }

        public static void logBackClick(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_back", page, true);
        }

        public static void logBackAction(Context context, String page) {
            AnalyticsLogger.logEvent(context, "guide_back_step", page, true);
        }
    }
}

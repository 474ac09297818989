package fasting.app.common.core.util.event;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Logs the user's steps through the new-user guide, as the guide pages do: "<action>_<page>". */
public final class GuideFlowTracker {
    public static final Companion Companion = new Companion();

    private static final String EVENT = "guide_new_user_flow_android";

    private GuideFlowTracker() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void onBack(Context context, String page) {
            AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(context), context, EVENT, "back_" + page, null, 0L, 24);
        }
    }
}

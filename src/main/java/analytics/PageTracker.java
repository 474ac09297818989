package analytics;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Logs which pages the user opens. */
public final class PageTracker {
    public static final Companion companion = new Companion();

    private static final String EVENT = "page_view";

    private PageTracker() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void trackPage(Context context, String page) {
            AnalyticsLogger.logEvent(context, EVENT, page, true);
        }
    }
}

package analytics;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Logs which pages the user opens. */
public final class PageTracker {
    public static final Companion companion = new Companion();

    private static final String EVENT = "page_view";

    private final Context context;

    private PageTracker(Context context) {
        this.context = context;
    }

    public static PageTracker getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /** Logs that the page was opened (the caller's context names the tracker). */
    public static void track(Context context, String page) {
        getInstance(context).track(page);
    }

    /** Logs that the page was opened. */
    public void track(String page) {
        companion.trackPage(context, page);
    }

    /** When the user's current stretch of pages began (see {@link #reset()}). */
    private static long startTime = android.os.SystemClock.elapsedRealtime();

    /** Starts timing the pages anew. */
    public void reset() {
        startTime = android.os.SystemClock.elapsedRealtime();
    }

    /** Logs the page with the seconds since {@link #reset()}. */
    public void record(String page) {
        long seconds = (android.os.SystemClock.elapsedRealtime() - startTime) / 1000L;
        companion.trackPage(context, page + "_" + seconds);
    }

    public static final class Companion {
        private Companion() {
        }

        public static PageTracker getInstance(Context context) {
            return new PageTracker(context.getApplicationContext());
        }

        public void trackPage(Context context, String page) {
            AnalyticsLogger.logEvent(context, EVENT, page, true);
        }
    }
}

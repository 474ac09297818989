/*
 * Logs guide pages as "guide_page" events and free-form name and value events, each with the true
 * flag. Every getInstance call makes a fresh tracker that holds the application context.
 */
package analytics;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Logs the guide pages the user reaches. */
public final class TrackingHelper {
    public static final Companion Companion = new Companion();

    private final Context context;

    private TrackingHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public TrackingHelper getInstance(Context context) {
            return new TrackingHelper(context);
        }
    }

    public void track(String page) {
        AnalyticsLogger.logEvent(context, "guide_page", page, true);
    }

    public void logEvent(String name, String value) {
        AnalyticsLogger.logEvent(context, name, value, true);
    }

    /**
     * Sends the same event as track; both names log "guide_page".
     */
    public void logPage(String page) {
        track(page);
    }
}

package t4;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Logs the guide pages the user reaches (under the name the activity page uses). */
public final class TrackingHelper {
    public static final Companion INSTANCE = new Companion();
    public static final Companion Companion = INSTANCE;

    private final Context context;

    private TrackingHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public TrackingHelper get(Context context) {
            return new TrackingHelper(context);
        }

        public TrackingHelper getInstance(Context context) {
            return new TrackingHelper(context);
        }
    }

    public void track(String page) {
        AnalyticsLogger.logEvent(context, "guide_page", page, true);
    }

    /** Notes the guide step the user reached (1: the intro page found a backup to restore). */
    public void setStep(int step) {
        context.getSharedPreferences("guide_tracking", Context.MODE_PRIVATE).edit().putInt("step", step).apply();
    }
}

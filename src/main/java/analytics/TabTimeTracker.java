/*
 * One tracker per process, taken from Companion, times the main tabs. Each tab change logs how
 * long the previous tab was shown, then schedules a "tab_read" event for the new tab after ten
 * seconds on the main thread.
 */
package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.analytics.AnalyticsLogger;
import types.MainTab;

/** Logs which main tab the user looks at and for how long. */
public final class TabTimeTracker {
    public static final Companion Companion = new Companion();
    /** A tab counts as read once it stayed on screen this long. */
    private static final long READ_DELAY_MS = 10000L;

    public MainTab currentTab;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private long shownAt;

    private TabTimeTracker(Context context) {
        this.context = context;
    }

    public void onTabChanged(MainTab tab) {
        long now = System.currentTimeMillis();
        // Skipped on the first call, when no tab has been shown yet. For example, a tab shown for
        // 25,400 ms logs its name followed by ":25", with the seconds rounded down.
        if (currentTab != null && shownAt > 0L) {
            AnalyticsLogger.logEvent(context, "tab_time", currentTab.name() + ":" + (now - shownAt) / 1000L, false);
        }
        currentTab = tab;
        shownAt = now;
        // Drops the previous tab's pending read event, so only a tab that stays ten seconds counts
        // as read.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> AnalyticsLogger.logEvent(context, "tab_read", tab.name(), false), READ_DELAY_MS);
    }

    public static final class Companion {
        private TabTimeTracker instance;

        private Companion() {
        }

        public synchronized TabTimeTracker getInstance(Context context) {
            if (instance == null) {
                instance = new TabTimeTracker(context.getApplicationContext());
            }
            return instance;
        }
    }
}

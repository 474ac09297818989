package viewguard;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.ui2.PreferenceStore2;

/** Reports the first set-up of the plan list's views (reported once per install). */
public final class ViewGuard {
    private static final String KEY = "ps_once_view_guard";

    private ViewGuard() {
    }

    public static void check(Context context) {
        PreferenceStore2 store = PreferenceStore2.getInstance(context);
        if (store.getBoolean(KEY, false)) {
            return;
        }
        store.putBoolean(KEY, true);
        AnalyticsLogger.logEvent(context, "view_guard" + "_first", "", true);
    }
}

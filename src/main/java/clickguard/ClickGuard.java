package clickguard;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.ui2.PreferenceStore2;

/** Reports the first time a plan on the plan list picked (reported once per install). */
public final class ClickGuard {
    private static final String KEY = "ps_once_click_guard";

    private ClickGuard() {
    }

    public static void check(Context context) {
        PreferenceStore2 store = PreferenceStore2.getInstance(context);
        if (store.getBoolean(KEY, false)) {
            return;
        }
        store.putBoolean(KEY, true);
        AnalyticsLogger.logEvent(context, "click_guard" + "_first", "", true);
    }
}

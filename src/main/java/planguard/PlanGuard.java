package planguard;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.ui2.PreferenceStore2;

/** Reports the first time a plan's detail page asked for from the plan list (reported once per install). */
public final class PlanGuard {
    private static final String KEY = "ps_once_plan_guard";

    private PlanGuard() {
    }

    public static void check(Context context) {
        PreferenceStore2 store = PreferenceStore2.getInstance(context);
        if (store.getBoolean(KEY, false)) {
            return;
        }
        store.putBoolean(KEY, true);
        AnalyticsLogger.logEvent(context, "plan_guard" + "_first", "", true);
    }
}

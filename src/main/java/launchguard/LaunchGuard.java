package launchguard;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.ui2.PreferenceStore2;

/** Reports the first time the plan list opened (reported once per install). */
public final class LaunchGuard {
    private static final String KEY = "ps_once_launch_guard";

    private LaunchGuard() {
    }

    public static void check(Context context) {
        PreferenceStore2 store = PreferenceStore2.getInstance(context);
        if (store.getBoolean(KEY, false)) {
            return;
        }
        store.putBoolean(KEY, true);
        AnalyticsLogger.logEvent(context, "launch_guard" + "_first", "", true);
    }
}

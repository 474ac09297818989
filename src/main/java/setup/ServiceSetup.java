package setup;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Set-up that a service needs before it works: the event logger of its process. */
public final class ServiceSetup {
    private ServiceSetup() {
    }

    public static void init(Context context) {
        AnalyticsLogger.init(context.getApplicationContext());
    }
}

package d4;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Notes where the app was installed from (the installer package), once. */
public final class InstallTracker {
    public static final InstallTracker INSTANCE = new InstallTracker();
    private SharedPreferences prefs;

    private InstallTracker() {
    }

    public void init(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("install_tracker", Context.MODE_PRIVATE);
        }
    }

    /** Keeps {@code installer} under {@code key} and reports it as a user property the first time. */
    public static void track(Context context, String key, String installer) {
        INSTANCE.init(context);
        if (INSTANCE.prefs.contains(key)) {
            return;
        }
        INSTANCE.prefs.edit().putString(key, installer).apply();
        FirebaseAnalytics.getInstance(context).setUserProperty(key, installer);
    }
}

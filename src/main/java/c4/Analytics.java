package c4;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Sets analytics user properties (name = value) on the analytics stand-in. */
public final class Analytics {
    public static final Companion Companion = new Companion();
    private static Analytics instance;

    private final FirebaseAnalytics firebaseAnalytics;
    /** The values set, also kept on the device. */
    public final android.content.SharedPreferences prefs;

    private Analytics(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        this.prefs = context.getApplicationContext().getSharedPreferences("analytics_values", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized Analytics getInstance(Context context) {
            if (instance == null) {
                instance = new Analytics(context);
            }
            return instance;
        }
    }

    /** Sets the user property {@code name} to {@code value}. */
    public void logValue(String name, long value) {
        firebaseAnalytics.setUserProperty(name, String.valueOf(value));
    }

    /** Sets the user property {@code name} to {@code value}. */
    public void logValue(int value, String name) {
        firebaseAnalytics.setUserProperty(name, String.valueOf(value));
    }

    /** Sets the user property {@code name} to {@code value}. */
    public void logEvent(String name, String value) {
        firebaseAnalytics.setUserProperty(name, value);
    }

    /** As logValue(value, name). */
    public void recordInt(int value, String name) {
        logValue(value, name);
    }

    /** As logValue(name, value). */
    public void recordLong(String name, long value) {
        logValue(name, value);
    }

    /** Keeps {@code value} under {@code name} on the device. */
    public void putLong(String name, long value) {
        prefs.edit().putLong(name, value).apply();
    }
}

package c4;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Sets analytics user properties (name = value) on the analytics stand-in. */
public final class Analytics {
    public static final Companion Companion = new Companion();
    private static Analytics instance;

    private final FirebaseAnalytics firebaseAnalytics;

    private Analytics(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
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
}

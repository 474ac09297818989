/*
 * Forwards log messages and errors to Firebase Crashlytics and then to an optional listener,
 * through one shared instance. logEvent catches exceptions and reportError catches any Throwable,
 * printing them instead of passing them to the caller.
 */
package app.crash;


import android.text.TextUtils;

import priritix.zero.fastingtracker.weightloss.base.BaseApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReporter {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static CrashReporter instance;
    /**
     * While null, nothing beyond Crashlytics is notified.
     */
    public BaseApplication.Listener listener;

    public static CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public final void logEvent(String str) {
        try {
            // TextUtils.isEmpty is true for null and zero-length messages, so such messages reach
            // neither Crashlytics nor the listener.
            if (!TextUtils.isEmpty(str)) {
                FirebaseCrashlytics.getInstance().log(str);
                BaseApplication.Listener listener = this.listener;
                if (listener != null) {
                    listener.onMessage(str);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reportError(Throwable th) {
        try {
            // Prints first, so the trace still appears even if Crashlytics or the listener then
            // throws.
            th.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(th);
            BaseApplication.Listener listener = this.listener;
            if (listener != null) {
                listener.onError(th);
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }
}

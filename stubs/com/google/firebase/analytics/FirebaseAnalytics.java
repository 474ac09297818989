// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics (not served by
// any registry): only the members the app calls. No analytics service is reached from here.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }

    public void setUserProperty(String name, String value) {
    }

    /** The app instance id (its scrambled name): no analytics service here, so the task fails. */
    public com.google.android.gms.tasks.Task<String> a() {
        return com.google.android.gms.tasks.Tasks.forException(new IllegalStateException("no analytics service"));
    }
}

// Stand-in for Firebase Crashlytics' internal CrashlyticsReport model (not served by any registry).
// No reports are built: nothing is sent.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}

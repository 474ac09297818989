// Stand-in for Firebase Crashlytics' CrashlyticsReportJsonTransform (not served by any registry):
// only the encoder the app calls; it writes the report's text form.
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.encoders.DataEncoder;

public final class CrashlyticsReportJsonTransform {
    public static final DataEncoder CRASHLYTICS_REPORT_JSON_ENCODER = String::valueOf;

    private CrashlyticsReportJsonTransform() {
    }
}

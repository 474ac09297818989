/*
 * Logs backup outcomes as analytics events: a bare success event, or an error event that carries
 * the failure text under a "message" parameter. Each call gets the analytics instance for the
 * stored context.
 */
package backup;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Reports how a backup run went to the app's analytics. */
public final class BackupAnalytics {
    private final Context context;

    public BackupAnalytics(Context context) {
        this.context = context;
    }

    public void trackSuccess() {
        FirebaseAnalytics.getInstance(context).logEvent("backup_success", null);
    }

    public void trackError(String message) {
        Bundle params = new Bundle();
        params.putString("message", message);
        FirebaseAnalytics.getInstance(context).logEvent("backup_error", params);
    }
}

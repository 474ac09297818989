package backup;

import android.content.Context;

import tasks.MonitorTask;

/** Watches a restore run for its callback. */
public final class RestoreController {
    public final Context context;
    public RestoreCallback callback;
    public MonitorTask monitorTask;

    public RestoreController(Context context, RestoreCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}

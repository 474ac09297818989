// Stand-in for Google Play services' play_grouping service call (obfuscated name; no registry
// serves Play services): a call run against the bound service; a failure fails its task.
package com.google.android.gms.internal.play_grouping;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class zze implements Runnable {
    private final TaskCompletionSource source;

    public zze(TaskCompletionSource source) {
        this.source = source;
    }

    /** The call itself. */
    public abstract void zza();

    @Override
    public final void run() {
        try {
            zza();
        } catch (Exception e) {
            source.trySetException(e);
        }
    }
}

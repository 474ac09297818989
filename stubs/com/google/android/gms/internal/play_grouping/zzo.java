// Stand-in for Google Play services' play_grouping service connection (obfuscated name; no registry
// serves Play services): made only where the Play Store's service is available (never in this build).
package com.google.android.gms.internal.play_grouping;

import android.content.Context;
import android.content.Intent;

public final class zzo {
    public zzo(Context context, zzd logger, String tag, Intent bindIntent, Object binderConverter, Object unused) {
    }

    /** Runs {@code call} against the service (the call finds no bound service: see zze()). */
    public void zzs(zze call, com.google.android.gms.tasks.TaskCompletionSource source) {
        call.run();
    }

    /** The bound service: none in this build. */
    public Object zze() {
        return null;
    }
}

// Stand-in for Google Play services' play_grouping executors (obfuscated name; no registry serves
// Play services): runs a task's continuation on the thread that finished it.
package com.google.android.gms.internal.play_grouping;

import java.util.concurrent.Executor;

public final class zzu {
    private zzu() {
    }

    public static Executor zza() {
        return Runnable::run;
    }
}

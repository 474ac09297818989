// Stand-in for Google Play services' com.google.android.gms.tasks.Tasks (not served by any registry):
// only the members the app calls. The stand-in tasks finish at once, so no timer is needed.
package com.google.android.gms.tasks;

import java.util.concurrent.TimeUnit;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> withTimeout(Task<TResult> task, long timeout, TimeUnit unit) {
        return task;
    }
}

// Stand-in for Firebase's com.google.firebase.concurrent.ExecutorsRegistrar (not served by any registry): only the
// scheduled executor that the app asks it for, made once on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public final class ExecutorsRegistrar {
    private static ScheduledExecutorService scheduler;

    public static final Supplier<ScheduledExecutorService> c = ExecutorsRegistrar::scheduler;

    private ExecutorsRegistrar() {
    }

    private static synchronized ScheduledExecutorService scheduler() {
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        return scheduler;
    }
}

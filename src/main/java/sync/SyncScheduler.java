/*
 * Debounces backup requests: each schedule call cancels the pending post and posts again 3 s later
 * on the main thread, where it sends a BackupEvent on the default EventBus.
 */
package sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import events.BackupEvent;

/** Schedules a cloud backup shortly after the data changed (the main screen runs it). */
public final class SyncScheduler {
    public static final Companion Companion = new Companion();
    private static final long DELAY_MS = 3000L;

    private SyncScheduler() {
    }

    public static final class Companion {
        private static final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * The same Runnable instance is needed for removeCallbacks to match it; calls at 0 and
         * 2000 ms give one event at 5000 ms.
         */
        private static final Runnable post = () -> EventBus.getDefault().post(new BackupEvent());

        private Companion() {
        }

        public static void schedule(Context context) {
            handler.removeCallbacks(post);
            handler.postDelayed(post, DELAY_MS);
        }
    }
}

/*
 * Reads the sync switch once into a shared instance; later writes to the stored preference do not
 * reach it, though callers may set enabled directly.
 */
package e4;

import android.content.Context;

/** Whether the user turned backup sync on. */
public final class SyncPrefs {
    public static final Companion Companion = new Companion();
    private static SyncPrefs instance;

    public boolean enabled;

    private SyncPrefs(Context context) {
        // A missing key reads as false, so sync starts off.
        this.enabled = context.getApplicationContext().getSharedPreferences("sync_prefs", Context.MODE_PRIVATE)
                .getBoolean("sync_enabled", false);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized SyncPrefs getInstance(Context context) {
            if (instance == null) {
                instance = new SyncPrefs(context);
            }
            return instance;
        }
    }
}

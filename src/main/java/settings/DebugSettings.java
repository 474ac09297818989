/*
 * Reads test_mode from the "debug_settings" preferences once, when the single instance is built on
 * the first getInstance call. Later changes to that preference are not seen unless code sets the
 * public testMode field itself.
 */
package settings;

import android.content.Context;

/** Developer settings: {@code testMode} makes the guide's waits short. */
public final class DebugSettings {
    public static final Companion Companion = new Companion();
    private static DebugSettings instance;

    public boolean testMode;

    private DebugSettings(Context context) {
        this.testMode = context.getApplicationContext().getSharedPreferences("debug_settings", Context.MODE_PRIVATE)
                .getBoolean("test_mode", false);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synchronized, so two threads calling at once cannot build two instances.
         */
        public synchronized DebugSettings getInstance(Context context) {
            if (instance == null) {
                instance = new DebugSettings(context);
            }
            return instance;
        }
    }
}

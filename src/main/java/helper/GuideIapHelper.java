/*
 * Reads one boolean switch from the app's preference store; a key never written reads as false, so
 * the guide's premium page stays off by default.
 */
package helper;

import android.content.Context;

import app.ui2.PreferenceStore2;

/** Whether the guide shows its own premium page (a remote switch). */
public final class GuideIapHelper {
    public static final Companion Companion = new Companion();
    private static GuideIapHelper instance;

    private GuideIapHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synchronized, so callers on different threads share one lazily made instance.
         */
        public synchronized GuideIapHelper getInstance(Context context) {
            if (instance == null) {
                instance = new GuideIapHelper();
            }
            return instance;
        }
    }

    public static boolean isGuideIapEnabled(Context context) {
        return PreferenceStore2.Companion.getInstance(context).getBoolean("pb_guide_iap", false);
    }
}

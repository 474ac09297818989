/*
 * Sends each message to Android's debug log under the tag "LogUtils", through the single Companion
 * instance.
 */
package tools;

import android.util.Log;

/** The app's debug log. */
public final class LogUtils {
    public static final Companion Companion = new Companion();

    private LogUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void log(String message) {
            Log.d("LogUtils", message);
        }
    }
}

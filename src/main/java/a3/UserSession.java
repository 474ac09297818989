/*
 * Keeps the time the app was last opened, both in memory and in the app preferences under
 * "session_last_open". getInstance loads the stored time on its first call, and refresh sets it to
 * now and stores it again.
 */
package a3;

import android.content.Context;

import uj.PrefsUtil;

/** The user's current session: when the app was last opened. */
public final class UserSession {
    public static final Companion Companion = new Companion();
    private static UserSession instance;

    public long lastOpenTime;

    private UserSession() {
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized UserSession getInstance(Context context) {
            if (instance == null) {
                instance = new UserSession();
                // Reads 0 when nothing was stored yet; the value is read only on this first call
                // and not read again.
                instance.lastOpenTime = PrefsUtil.getPrefs(context).getLong("session_last_open", 0L);
            }
            return instance;
        }
    }

    /** Starts a new session now. */
    public void refresh(Context context) {
        lastOpenTime = System.currentTimeMillis();
        // The field changes at once, while apply writes the file in the background.
        PrefsUtil.getPrefs(context).edit().putLong("session_last_open", lastOpenTime).apply();
    }
}

/*
 * A lazily made singleton for the "user_preferences" preferences file, which clear wipes in one
 * synchronous step.
 */
package a3;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's general preferences, kept in shared preferences ("user_preferences"). */
public final class UserPreferences {
    public static final Companion Companion = new Companion();
    public static UserPreferences instance;

    public final SharedPreferences prefs;

    private UserPreferences(Context context) {
        // Holds only the application context, so the singleton outlives no activity.
        prefs = context.getApplicationContext().getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The lock makes the null check and the creation one step; contexts given to later calls
         * are not used.
         */
        public synchronized UserPreferences getInstance(Context context) {
            if (instance == null) {
                instance = new UserPreferences(context);
            }
            return instance;
        }
    }

    /** Forgets everything kept here. */
    public void clear() {
        // commit blocks until the file is written, so the file is empty once clear returns.
        prefs.edit().clear().commit();
    }
}

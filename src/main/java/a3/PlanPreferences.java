/*
 * A lazily made singleton for the "plan_preferences" preferences file; clear empties the whole
 * file at once.
 */
package a3;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's plan choices, kept in shared preferences ("plan_preferences"). */
public final class PlanPreferences {
    public static final Companion Companion = new Companion();
    public static PlanPreferences instance;

    public final SharedPreferences prefs;

    private PlanPreferences(Context context) {
        // Taking the application context keeps an activity passed to getInstance from being held.
        prefs = context.getApplicationContext().getSharedPreferences("plan_preferences", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only the first caller's context matters; the lock stops two threads from each making an
         * instance.
         */
        public synchronized PlanPreferences getInstance(Context context) {
            if (instance == null) {
                instance = new PlanPreferences(context);
            }
            return instance;
        }
    }

    /** Forgets everything kept here. */
    public void clear() {
        // A synchronous commit, unlike apply, so a read right after sees the empty file.
        prefs.edit().clear().commit();
    }
}

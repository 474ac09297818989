/*
 * A lazily built process-wide wrapper that reads and writes string values in PreferenceStore2.
 * Companion and INSTANCE are the same object, and get routes to the synchronized getInstance.
 */
package s4;

import android.content.Context;

import app.ui2.PreferenceStore2;

/** The guide pages' view of the app's preference store ({@link PreferenceStore2}). */
public final class Preferences {
    public static final Companion Companion = new Companion();
    /** The same opener, under the name the activity page uses. */
    public static final Companion INSTANCE = Companion;
    /**
     * Kept in the outer class, so both companion references share one instance.
     */
    private static Preferences instance;

    private final PreferenceStore2 store;

    private Preferences(Context context) {
        this.store = PreferenceStore2.Companion.getInstance(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Preferences get(Context context) {
            return getInstance(context);
        }

        /**
         * Synchronized on the Companion, so racing first calls build a single instance bound to
         * the application context.
         */
        public synchronized Preferences getInstance(Context context) {
            if (instance == null) {
                instance = new Preferences(context.getApplicationContext());
            }
            return instance;
        }
    }

    public String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    /**
     * Same write as putString, under the name some callers use.
     */
    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        store.putString(key, value);
    }
}

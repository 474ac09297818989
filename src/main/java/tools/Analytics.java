/*
 * Wraps the app's PreferenceStore2 as flag and counter storage, reached through Companion or its
 * alias companion. Each getInstance call builds a new Analytics over the store that
 * PreferenceStore2 hands out.
 */
package tools;

import android.content.Context;

import app.ui2.PreferenceStore2;

/** The main screen's flags and counters, kept in the app's preference store. */
public final class Analytics {
    public static final Companion Companion = new Companion();
    /** The same holder under the name the plan editor uses. */
    public static final Companion companion = Companion;

    private final PreferenceStore2 store;

    private Analytics(Context context) {
        this.store = PreferenceStore2.Companion.getInstance(context);
    }

    public void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    /**
     * The same write as putBoolean, under a second name.
     */
    public void saveBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return store.getInt(key, defaultValue);
    }

    /**
     * The value comes before the key here, as in the store's own putInt.
     */
    public void putInt(int value, String key) {
        store.putInt(value, key);
    }

    public long getLong(String key, long defaultValue) {
        return store.getLong(key, defaultValue);
    }

    /**
     * The key comes first here, though the store's putLong takes the value first.
     */
    public void putLong(String key, long value) {
        store.putLong(value, key);
    }

    public void put(String key, String value) {
        store.putString(key, value);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Alias of getInstance.
         */
        public Analytics get(Context context) {
            return getInstance(context);
        }

        public Analytics getInstance(Context context) {
            return new Analytics(context);
        }
    }
}

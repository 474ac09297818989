/*
 * Keeps the user's display settings, currently only the time format, in the private preference
 * file "settings_store". One instance is made on first use, and every later call gets it back,
 * whether it comes through the static getInstance or the Companion that forwards to it. A saved
 * time format is stored by its enum name and read back by that name. Until one is saved, the
 * device's own 12- or 24-hour setting decides.
 */
package priritix.zero.fastingtracker.weightloss.data.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;

/** The user's display settings, kept in shared preferences. */
public final class SettingsStore {
    private static final String PREFS = "settings_store";
    private static final String KEY_TIME_FORMAT = "time_format";

    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    private static SettingsStore instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    private SettingsStore(Context context) {
        // The instance lives in a static field for the life of the process, so it keeps the
        // application context, not the caller's.
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static final class Companion {
        private Companion() {
        }

        public SettingsStore getInstance(Context context) {
            return SettingsStore.getInstance(context);
        }
    }

    /**
     * Synchronized so two first calls cannot build two instances; the context of any later call is
     * not used.
     */
    public static synchronized SettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStore(context);
        }
        return instance;
    }

    /** The chosen time format; until one is chosen, the device's. */
    public TimeFormat getTimeFormat() {
        String saved = prefs.getString(KEY_TIME_FORMAT, null);
        if (saved != null) {
            // valueOf throws IllegalArgumentException if the saved text is not a TimeFormat name.
            return TimeFormat.valueOf(saved);
        }
        // For example, a device set to 24-hour time with nothing saved gives FORMAT_24H.
        return DateFormat.is24HourFormat(appContext) ? TimeFormat.FORMAT_24H : TimeFormat.FORMAT_12H;
    }

    /** Keeps {@code value} under {@code key}. */
    public void save(String key, String value) {
        // Writes to the same preference file as the time format.
        prefs.edit().putString(key, value).apply();
    }

    public void setTimeFormat(Context context, TimeFormat timeFormat) {
        prefs.edit().putString(KEY_TIME_FORMAT, timeFormat.name()).apply();
    }
}

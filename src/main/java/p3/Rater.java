package p3;

import android.content.Context;
import android.content.SharedPreferences;

import uj.PrefsUtil;

/** The rating ask's counters: when the app was first used and how many times it was opened. */
public final class Rater {
    public static final Companion Companion = new Companion();
    private static final Rater INSTANCE = new Rater();

    private Rater() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Rater getInstance() {
            return INSTANCE;
        }
    }

    /** Notes the first use (once) and counts this open; {@code reset} starts the counters over. */
    public void init(Context context, boolean reset, boolean countOpen) {
        SharedPreferences prefs = PrefsUtil.getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (reset || !prefs.contains("rate_first_use")) {
            editor.putLong("rate_first_use", System.currentTimeMillis());
            editor.putInt("rate_open_count", 0);
        }
        if (countOpen) {
            editor.putInt("rate_open_count", (reset ? 0 : prefs.getInt("rate_open_count", 0)) + 1);
        }
        editor.apply();
    }
}

package util;

import android.content.Context;

/** Settings of the article reader's auto reading. */
public final class ReadSettings {
    private static final ReadSettings INSTANCE = new ReadSettings();
    private static final String PREFS = "read_settings";
    private static final String KEY_READ_DURATION = "read_duration";
    /** Timer ticks (10 ms each) a page stays before it turns: 5 s. */
    private static final float DEFAULT_READ_DURATION = 500f;

    private ReadSettings() {
    }

    public static ReadSettings getInstance() {
        return INSTANCE;
    }

    /** How many 10 ms ticks a page is read before the reader turns it. */
    public float getReadDuration(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getFloat(KEY_READ_DURATION, DEFAULT_READ_DURATION);
    }
}

package util;

import android.content.Intent;

/** Intent helpers. */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** The boolean extra whose hidden name is in the two pieces, else {@code defaultValue}. */
    public static boolean getBooleanExtra(String first, String second, Intent intent, boolean defaultValue) {
        return intent != null && intent.getBooleanExtra(first + second, defaultValue);
    }
}

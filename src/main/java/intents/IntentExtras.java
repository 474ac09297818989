package intents;

import android.content.Intent;

import codec.StringDecoder;

/** Reads an intent extra whose key comes as hidden-string pieces (joined, unchanged). */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static boolean getBoolean(String first, String second, Intent intent, boolean defaultValue) {
        return intent.getBooleanExtra(StringDecoder.decode(first, second), defaultValue);
    }

    public static boolean getBooleanExtra(String first, String second, Intent intent, boolean defaultValue) {
        return getBoolean(first, second, intent, defaultValue);
    }

    public static Integer getExtra(String first, String second, Intent intent, int defaultValue) {
        return intent.getIntExtra(StringDecoder.decode(first, second), defaultValue);
    }
}

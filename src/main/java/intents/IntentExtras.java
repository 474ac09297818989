/*
 * Reads extras from an Intent whose key is given as two string pieces that StringDecoder.decode
 * turns into the key used for the lookup. The boolean, int and long getters fall back to the
 * caller's default when the extra is absent, while the Serializable getters throw a
 * NullPointerException carrying the caller's message. Most methods only forward to getBoolean,
 * getInt or getSerializableExtraOrThrow, so the behaviour lives in those three.
 */
package intents;

import android.content.Intent;

import java.io.Serializable;

import codec.StringDecoder;

/** Reads an intent extra whose key comes as hidden-string pieces (joined, unchanged). */
public final class IntentExtras {
    /**
     * Only static helpers; no instance is ever made.
     */
    private IntentExtras() {
    }

    public static boolean getBoolean(String first, String second, Intent intent, boolean defaultValue) {
        return intent.getBooleanExtra(StringDecoder.decode(first, second), defaultValue);
    }

    public static boolean getBooleanExtra(String first, String second, Intent intent, boolean defaultValue) {
        return getBoolean(first, second, intent, defaultValue);
    }

    public static boolean readBooleanExtra(String first, String second, Intent intent, boolean defaultValue) {
        return getBoolean(first, second, intent, defaultValue);
    }

    /**
     * The same lookup as getInt, boxed to Integer; it is never null because the default fills in.
     */
    public static Integer getExtra(String first, String second, Intent intent, int defaultValue) {
        return intent.getIntExtra(StringDecoder.decode(first, second), defaultValue);
    }

    /**
     * getLongExtra matches only an extra stored as a long; an int under the same key yields the
     * default.
     */
    public static long getLong(String first, String second, Intent intent, long defaultValue) {
        return intent.getLongExtra(StringDecoder.decode(first, second), defaultValue);
    }

    public static int getInt(String first, String second, Intent intent, int defaultValue) {
        return intent.getIntExtra(StringDecoder.decode(first, second), defaultValue);
    }

    public static int getIntExtra(String first, String second, Intent intent, int defaultValue) {
        return getInt(first, second, intent, defaultValue);
    }

    /**
     * The int overload of read; the overload below reads a Serializable, so the last argument's
     * type picks the method.
     */
    public static int read(String first, String second, Intent intent, int defaultValue) {
        return getInt(first, second, intent, defaultValue);
    }

    /** The serializable extra under the key; a missing one throws with the caller's cast message. */
    public static Serializable getSerializableExtraOrThrow(String first, String second, Intent intent, String message) {
        Serializable value = intent.getSerializableExtra(StringDecoder.decode(first, second));
        // A missing key and an extra stored as null both end up here, so the caller cannot tell
        // them apart.
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Serializable requireExtra(String first, String second, Intent intent, String message) {
        return getSerializableExtraOrThrow(first, second, intent, message);
    }

    public static Serializable read(String first, String second, Intent intent, String message) {
        return getSerializableExtraOrThrow(first, second, intent, message);
    }
}

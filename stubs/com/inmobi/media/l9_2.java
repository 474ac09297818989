package com.inmobi.media;

/**
 * Stand-in for an internal class of the InMobi ads SDK (not served by any registry): the two
 * static calls the app makes on it, with its own instance (and a link), run later from a posted task.
 * No ads SDK runs in this build, so they do nothing.
 */
public final class l9_2 {
    public static void e(l9_2 ad) {
    }

    public static void a(l9_2 ad, android.net.Uri uri) {
    }
}

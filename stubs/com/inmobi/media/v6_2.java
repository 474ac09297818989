package com.inmobi.media;

/**
 * Stand-in for an internal class of the InMobi ads SDK (not served by any registry): the one
 * static call the app makes. No ads SDK runs in this build, so it does nothing.
 */
public final class v6_2 {
    public static void f(v6_2 target, String first, String second) {
    }
}

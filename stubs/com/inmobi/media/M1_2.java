package com.inmobi.media;

/**
 * Stand-in for an internal class of the InMobi ads SDK (not served by any registry): the one
 * static call the app makes on it, with its own instance, run later from a posted task. No ads SDK
 * runs in this build, so it does nothing.
 */
public final class M1_2 {
    public static void d(M1_2 ad) {
    }
}

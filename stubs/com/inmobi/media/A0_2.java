package com.inmobi.media;

/**
 * Stand-in for an internal class of the InMobi ads SDK (not served by any registry): the one static
 * call the app posts to it. No ads SDK runs in this build, so it does nothing.
 */
public final class A0_2 {
    public static void a(B0_2 target) {
    }
}

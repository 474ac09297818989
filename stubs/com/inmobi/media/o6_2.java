package com.inmobi.media;

/**
 * Stand-in for an internal class of the InMobi ads SDK (not served by any registry): the one static
 * call the app posts to it (app.fasting.dispatch.MultiTaskRunnable kind 3). No ads SDK runs in this
 * build, so it does nothing.
 */
public final class o6_2 {
    public static void z(o6_2 target) {
    }
}

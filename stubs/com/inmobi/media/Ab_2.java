package com.inmobi.media;

/**
 * Stand-in for an internal class of the InMobi ads SDK (not served by any registry): the static call
 * that a posted task (dispatch.MultiTaskRunnable kind 0) makes with its own instance. No ads SDK runs
 * in this build, so it does nothing.
 */
public final class Ab_2 {
    public static void b(Ab_2 ad) {
    }
}

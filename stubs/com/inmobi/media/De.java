package com.inmobi.media;

import android.content.Context;

/**
 * Stand-in for an internal class of the InMobi ads SDK (not served by any registry): the one static
 * call the app posts to it with a context (app.fasting.dispatch.ActionRunnable kind 2). No ads SDK runs
 * in this build, so it does nothing.
 */
public final class De {
    public static void d(Context context) {
    }
}

package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for an internal class of the InMobi ads SDK (not served by any registry): the static touch
 * step that dispatch.PremiumTouchListener kind 0 hands a touch to. No ads SDK runs in this build, so it
 * consumes nothing.
 */
public final class Y3_2 {
    public static boolean c(Y3_2 ad, View view, MotionEvent event) {
        return false;
    }
}

package com.inmobi.media;

import android.view.View;

/**
 * Stand-in for an internal class of the InMobi ads SDK (not served by any registry): the one static
 * click call the app makes on it (a tap on an ad view). No ads SDK runs in this build, so it does nothing.
 */
public final class e9_2 {
    public static void a(e9_2 ad, View view) {
    }
}

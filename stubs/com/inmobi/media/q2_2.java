package com.inmobi.media;

import android.webkit.WebView;

/**
 * Stand-in for an internal class of the InMobi ads SDK (not served by any registry): the one
 * static call the app makes, with an ad's web view. No ads SDK runs in this build, so it does nothing.
 */
public final class q2_2 {
    public static void a(WebView webView) {
    }
}

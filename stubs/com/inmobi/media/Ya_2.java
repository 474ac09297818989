package com.inmobi.media;

import android.content.Context;

/**
 * Stand-in for an internal class of the InMobi ads SDK (not served by any registry): the two static
 * calls the app posts to it. No ads SDK runs in this build, so it does nothing.
 */
public final class Ya_2 {
    public static void a(Context context) {
    }

    public static void b(org.json.JSONObject json) {
    }
}

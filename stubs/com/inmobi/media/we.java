package com.inmobi.media;

import java.util.Map;

/**
 * Stand-in for an internal class of the InMobi ads SDK (not served by any registry): the one static
 * call the app posts to it. No ads SDK runs in this build, so it does nothing.
 */
public final class we {
    public static void b(we target, Map payload) {
    }
}

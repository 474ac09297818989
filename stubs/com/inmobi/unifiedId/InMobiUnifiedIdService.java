package com.inmobi.unifiedId;

/**
 * Stand-in for the InMobi ads SDK's unified-id service (not served by any registry): the one static call
 * the app posts to it (app.fasting.dispatch.ActionRunnable kind 3). No ads SDK runs in this build, so it
 * does nothing.
 */
public final class InMobiUnifiedIdService {
    public static void b(InMobiUnifiedIdInterface callback) {
    }
}

package com.inmobi.unifiedId;

/**
 * Stand-in for the InMobi ads SDK's unified-id callback type (not served by any registry); the app only
 * hands one on (app.fasting.dispatch.ActionRunnable kind 3).
 */
public interface InMobiUnifiedIdInterface {
}

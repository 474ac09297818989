// Stand-in for Google Mobile Ads (Play services ads; no registry serves it): no ad is ever loaded or shown.
// The request configuration that the app sets is kept here; nothing reads it, as no ad is requested.
package com.google.android.gms.ads;

public final class MobileAds {
    private static RequestConfiguration configuration = new RequestConfiguration(0, null);

    private MobileAds() {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return configuration;
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }
}

// Stand-in for Google Mobile Ads (Play services ads; no registry serves it): no ad is ever loaded or shown.
// A loaded full-screen ad; none is ever loaded, so no instance is made.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.ResponseInfo;

public abstract class AdManagerInterstitialAd {
    public abstract ResponseInfo getResponseInfo();
}

// Stand-in for Google Mobile Ads (Play services ads; no registry serves it): no ad is ever loaded or shown.
// A banner view: its sizes and unit id go to no request, and a load request loads nothing (the view stays empty, with no response).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.ResponseInfo;

public final class AdManagerAdView extends FrameLayout {
    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... sizes) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void loadAd(AdManagerAdRequest request) {
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }
}

// Stand-in for Google Mobile Ads (Play services ads; no registry serves it): no ad is ever loaded or shown.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}

// Stand-in for Google Mobile Ads (Play services ads; no registry serves it): no ad is ever loaded or shown.
// A banner's size.
package com.google.android.gms.ads;

public final class AdSize {
    /** Read by no request, as none is made, so not kept. */
    public AdSize(int width, int height) {
    }
}

// Stand-in for Google Mobile Ads (Play services ads; no registry serves it): no ad is ever loaded or shown.
// The revenue of an ad impression (none is ever reported here).
package com.google.android.gms.ads;

public final class AdValue {
}

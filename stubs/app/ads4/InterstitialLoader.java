// Stand-in for the ad mediation SDK (its AdMob banner and full-screen adapters; obfuscated, named as the app's files name them; no registry serves it): it loads nothing.
// A full-screen ad of the mediation: its unit id, the ad once loaded (never, here), its tag and placement.
package app.ads4;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public class InterstitialLoader {
    private final String adUnitId;
    private final String tag;
    private final String placement;

    public InterstitialLoader(String adUnitId, String tag, String placement) {
        this.adUnitId = adUnitId;
        this.tag = tag;
        this.placement = placement;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdManagerInterstitialAd getInterstitialAd() {
        return null;
    }

    public String getTag() {
        return tag;
    }

    public String getPlacement() {
        return placement;
    }
}

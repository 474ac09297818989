// Stand-in for the ad mediation SDK (its AdMob banner and full-screen adapters; obfuscated, named as the app's files name them; no registry serves it): it loads nothing.
// A banner of the mediation: its request settings, the view made for it, its unit id, and who hears of its load.
package app.ads4;

import android.app.Activity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import mediation.MediationAdapter;

public class BannerAd {
    private final AdConfig adConfig;
    private final MediationAdapter.Listener listener;
    private final String tag;
    private final String placement;
    private AdManagerAdView adView;
    private String adUnitId;

    public BannerAd(AdConfig adConfig, MediationAdapter.Listener listener, String tag, String placement) {
        this.adConfig = adConfig;
        this.listener = listener;
        this.tag = tag;
        this.placement = placement;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public MediationAdapter.Listener getListener() {
        return listener;
    }

    public String getTag() {
        return tag;
    }

    public String getPlacement() {
        return placement;
    }

    public AdManagerAdView getAdView() {
        return adView;
    }

    public void setAdView(AdManagerAdView adView) {
        this.adView = adView;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The banner's size: the activity's width, a standard banner's height (50 dp). */
    public AdSize getAdSize(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        int widthDp = (int) (activity.getResources().getDisplayMetrics().widthPixels / density);
        return new AdSize(widthDp, 50);
    }

    /** A banner's request settings: the unit id. */
    public static final class AdConfig {
        private final Object unitId;

        public AdConfig(Object unitId) {
            this.unitId = unitId;
        }

        public Object getUnitId() {
            return unitId;
        }
    }
}

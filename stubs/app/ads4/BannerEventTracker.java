// Stand-in for the ad mediation SDK (its AdMob banner and full-screen adapters; obfuscated, named as the app's files name them; no registry serves it): it loads nothing.
// Follows a loaded banner's clicks and impressions; no banner loads, so there is nothing to follow.
package app.ads4;

import android.app.Activity;
import android.content.Context;

public final class BannerEventTracker {
    public BannerEventTracker(BannerAd banner, Activity activity, Context context) {
    }
}

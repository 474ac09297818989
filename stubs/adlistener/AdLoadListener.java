package adlistener;

import android.content.Context;

import admodel.AdError;
import admodel.AdInfo;

/** Stand-in for the ad mediation library (interstitial ads), which no registry serves: it loads nothing. Load and show events of an ad. */
public interface AdLoadListener {
    void onAdImpression(Context context, AdInfo adInfo);

    void onAdDismissed(Context context);

    void onAdLoadFailed(AdError error);

    void onAdLoadSucceeded(Context context, AdInfo adInfo);
}

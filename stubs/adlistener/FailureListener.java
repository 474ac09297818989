package adlistener;

import android.content.Context;

import admodel.AdInfo;

/** Stand-in for the ad mediation library, which no registry serves: it loads nothing. Told when an ad failed to load or show. */
public interface FailureListener {
    void onAdFailed(Context context, AdInfo adInfo);
}

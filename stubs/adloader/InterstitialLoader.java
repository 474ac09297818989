package adloader;

import android.app.Activity;

import adlistener.AdLoadListener;
import admodel.AdError;
import adrequest.AdRequestList;
import interstitial.InterstitialAd;

/** Stand-in for the ad mediation library (interstitial ads), which no registry serves: it loads nothing. Loads an interstitial from the networks of its request list: every request fails at once. */
public final class InterstitialLoader {
    public InterstitialAd ad;
    public AdLoadListener listener;
    public Activity activity;
    public LoaderCallback callback;
    public boolean adsEnabled;
    public int index;
    public AdRequestList requestList;

    public Object nextRequest() {
        if (requestList == null || index >= requestList.size()) {
            return null;
        }
        return requestList.get(index++);
    }

    public void loadRequest(Object request) {
        notifyFailed(new AdError("no ad network"));
    }

    public void notifyFailed(AdError error) {
        if (listener != null) {
            listener.onAdLoadFailed(error);
        }
    }

    /** Hears the result of one network's request. */
    public static final class LoaderCallback {
        public final InterstitialLoader loader;

        public LoaderCallback(InterstitialLoader loader) {
            this.loader = loader;
        }
    }
}

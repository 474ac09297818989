package interstitial;

import android.app.Activity;

import callbacks.ResultSource;

/** Stand-in for the ad mediation library (interstitial ads), which no registry serves: it loads nothing. A loaded interstitial ad; never ready. */
public class InterstitialAd {
    public boolean debug;
    public int index;

    public boolean isReady() {
        return false;
    }

    public void show(Activity activity, ResultSource.Listener listener) {
        listener.onResult(false);
    }

    public void reset(Activity activity) {
    }

    /** Told whether the ad was shown. */
    public interface Listener extends ResultSource.Listener {
    }
}

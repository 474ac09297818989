package host;

import android.app.Activity;

import callbacks.ResultSource;

/** Stand-in for the ad mediation library (interstitial ads), which no registry serves: it loads nothing. A host that starts an ad and reports the result. */
public interface AdHost {
    void start(Activity activity, ResultSource.Listener listener);
}

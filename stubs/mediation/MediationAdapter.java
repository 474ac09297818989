// Stand-in for the ad mediation SDK (its AdMob banner and full-screen adapters; obfuscated, named as the app's files name them; no registry serves it): it loads nothing.
package mediation;

import android.content.Context;

import aderror.AdErrorInfo;

public final class MediationAdapter {
    private MediationAdapter() {
    }

    /** Hears that an ad failed to load. */
    public interface Listener {
        void onLoadFailed(Context context, AdErrorInfo error);
    }
}

// Stand-in for the ads SDK's component base (no registry serves the ads SDK), which the app's
// app/ads2/AppComponent extends: it holds no ad, so resetting it for an activity releases nothing.
package app.ads2;

import android.app.Activity;

public abstract class BaseAppComponent {
    /** Drops what the component holds for the activity (nothing in this build). */
    public void reset(Activity activity) {
    }
}

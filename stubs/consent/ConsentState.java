// Stand-in for the ad consent SDK (no registry serves it): no consent form is ever shown, so consent is never granted.
package consent;

import android.content.Context;

public final class ConsentState {
    private ConsentState() {
    }

    public static boolean isGranted(Context context) {
        return false;
    }
}

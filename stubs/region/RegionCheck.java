// Stand-in for the ad consent SDK's region check (no registry serves it): with no consent service, no region is known to need it.
package region;

import android.content.Context;

public final class RegionCheck {
    private RegionCheck() {
    }

    public static boolean isRestricted(Context context) {
        return false;
    }
}

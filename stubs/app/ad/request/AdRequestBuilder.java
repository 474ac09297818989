// Stand-in for the app's ad layer over the ad mediation SDK (no registry serves that SDK): a banner placement's requests. The SDK
// would turn the slot ids, ad unit path, variant and unit id into its networks' requests; with no SDK it makes none,
// so a placement carries its name and no request, and nothing loads.
package app.ad.request;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import adnetwork.AdUnitId;
import adplacement.AdPath;
import adplacement.AdSlotId;
import adplacement.AdVariant;
import adplacement.PlacementName;

public final class AdRequestBuilder {
    /** The SDK's request mode (0: its default). */
    public static final int mode = 0;

    private AdRequestBuilder() {
    }

    public static BannerRequests buildBanner(Activity activity, int layoutId, String bacValue, PlacementName placement,
            AdSlotId firstSlot, AdSlotId secondSlot, AdSlotId thirdSlot, AdPath adPath, AdVariant variant, AdUnitId unitId) {
        return new BannerRequests(placement.getValue(), new ArrayList<>());
    }

    /** A placement's name and its requests. */
    public static final class BannerRequests {
        private final String placement;
        private final List<Object> requests;

        BannerRequests(String placement, List<Object> requests) {
            this.placement = placement;
            this.requests = requests;
        }

        public String getPlacement() {
            return placement;
        }

        public List<Object> getRequests() {
            return requests;
        }
    }
}

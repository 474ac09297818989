/*
 * Builds the banner ad requests for the Home01 placement. A lazily created singleton, obtained
 * through the holder, fills a caller's AdRequestList with one banner setup chosen by the device's
 * country code and then returns that same list.
 */
package app.ads2

import app.ad.request.AdRequestBuilder
import adnetwork.AdUnitId
import ad.helper.AdHelper
import adplacement.AdPath
import adplacement.AdSlotId
import adplacement.AdVariant
import adplacement.PlacementName
import adrequest.AdRequestList
import android.app.Activity
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache

class HomeAdRequests : AdRequestProvider() {
    companion object {
        @Volatile
        var instance: HomeAdRequests? = null

        val holder = HomeAdRequestsHolder()

        class HomeAdRequestsHolder {
            // Double-checked locking on the volatile instance, so concurrent callers get the same
            // object.
            fun getInstance(): HomeAdRequests {
                var result =
                    instance
                if (result == null) {
                    synchronized(this) {
                        result = instance
                        if (result == null) {
                            result = HomeAdRequests()
                            instance = result
                        }
                    }
                }
                return result!!
            }
        }
    }

    /**
     * Every branch uses the same banner layout and differs only in placement name, slot ids, path,
     * variant and unit id.
     */
    override fun fillAdRequests(activity: Activity, adRequestList: AdRequestList): AdRequestList {
        val fastingFlagCache = FastingFlagCache.instanceProvider.get(activity)
        // The flag cache's bacValue is passed on only while the cache is enabled.
        val bacValue = if (fastingFlagCache.isEnabled()) fastingFlagCache.bacValue else ""
        val mode = AdRequestBuilder.mode
        // Country codes match exactly: "CA" takes the first branch, "IN" the second, and anything
        // else, including "ca" or an unknown code, the last.
        val bannerResult =
            when (AdHelper.getCountryCode(activity)) {
                "US", "CA", "DE", "FR" -> {
                    AdRequestBuilder.buildBanner(
                        activity,
                        R.layout.layout_banner_ad_small_cat,
                        bacValue,
                        PlacementName("B_N_B_Home01_MgJndDgFg"),
                        AdSlotId("YOUR_SLOT_ID"),
                        AdSlotId("YOUR_SLOT_ID"),
                        AdSlotId("YOUR_SLOT_ID"),
                        AdPath("/YOUR_NETWORK_CODE/YOUR_HOME_TIER1_AD_UNIT"),
                        null,
                        AdUnitId("YOUR_HOME_TIER1_UNIT_ID"),
                    )
                }

                "IN" -> {
                    // This branch leaves out the first two slot ids and the variant.
                    AdRequestBuilder.buildBanner(
                        activity,
                        R.layout.layout_banner_ad_small_cat,
                        bacValue,
                        PlacementName("B_N_B_Home01_Yd"),
                        null,
                        null,
                        AdSlotId("YOUR_SLOT_ID"),
                        AdPath("/YOUR_NETWORK_CODE/YOUR_HOME_IN_AD_UNIT"),
                        null,
                        AdUnitId("YOUR_HOME_IN_UNIT_ID"),
                    )
                }

                else -> {
                    // Only this fallback branch passes a variant along with all three slot ids.
                    AdRequestBuilder.buildBanner(
                        activity,
                        R.layout.layout_banner_ad_small_cat,
                        bacValue,
                        PlacementName("B_N_B_Home01"),
                        AdSlotId("YOUR_SLOT_ID"),
                        AdSlotId("YOUR_SLOT_ID"),
                        AdSlotId("YOUR_SLOT_ID"),
                        AdPath("/YOUR_NETWORK_CODE/YOUR_HOME_AD_UNIT"),
                        AdVariant("YOUR_HOME_VARIANT_ID"),
                        AdUnitId("YOUR_HOME_UNIT_ID"),
                    )
                }
            }
        // The given list is changed in place: its placement is replaced and the built requests are
        // appended after any already there.
        adRequestList.apply {
            placement = bannerResult.placement
            addAll(bannerResult.requests)
        }
        return adRequestList
    }
}

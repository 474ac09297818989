/*
 * Builds the banner ad requests for the Water placement into a caller's AdRequestList, choosing
 * one setup by country code.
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

/**
 * Unlike the home provider, this one has no singleton holder.
 */
class WaterAdRequests : AdRequestProvider() {
    /**
     * All branches use the small banner layout.
     */
    override fun fillAdRequests(activity: Activity, adRequestList: AdRequestList): AdRequestList {
        val fastingFlagCache = FastingFlagCache.instanceProvider.get(activity)
        // bacValue from the flag cache is used only while the cache is enabled.
        val bacValue = if (fastingFlagCache.isEnabled()) fastingFlagCache.bacValue else ""
        val mode = AdRequestBuilder.mode
        val bannerResult =
            when (AdHelper.getCountryCode(activity)) {
                "US", "CA", "DE", "FR" -> {
                    // "US", "CA", "DE" and "FR" share this branch, with all three slot ids and no
                    // variant.
                    AdRequestBuilder.buildBanner(
                        activity,
                        R.layout.layout_banner_ad_small,
                        bacValue,
                        PlacementName("B_N_B_Water_MgJndDgFg"),
                        AdSlotId("YOUR_SLOT_ID"),
                        AdSlotId("YOUR_SLOT_ID"),
                        AdSlotId("YOUR_SLOT_ID"),
                        AdPath("/YOUR_NETWORK_CODE/YOUR_WATER_TIER1_AD_UNIT"),
                        null,
                        AdUnitId("YOUR_WATER_TIER1_UNIT_ID"),
                    )
                }

                "IN" -> {
                    // An exact "IN" match gives a request without the first two slot ids or a
                    // variant.
                    AdRequestBuilder.buildBanner(
                        activity,
                        R.layout.layout_banner_ad_small,
                        bacValue,
                        PlacementName("B_N_B_Water_Yd"),
                        null,
                        null,
                        AdSlotId("YOUR_SLOT_ID"),
                        AdPath("/YOUR_NETWORK_CODE/YOUR_WATER_IN_AD_UNIT"),
                        null,
                        AdUnitId("YOUR_WATER_IN_UNIT_ID"),
                    )
                }

                else -> {
                    // Every other code, such as "in" in lower case or "GB", falls here, the only
                    // branch with a variant.
                    AdRequestBuilder.buildBanner(
                        activity,
                        R.layout.layout_banner_ad_small,
                        bacValue,
                        PlacementName("B_N_B_Water"),
                        AdSlotId("YOUR_SLOT_ID"),
                        AdSlotId("YOUR_SLOT_ID"),
                        AdSlotId("YOUR_SLOT_ID"),
                        AdPath("/YOUR_NETWORK_CODE/YOUR_WATER_AD_UNIT"),
                        AdVariant("YOUR_WATER_VARIANT_ID"),
                        AdUnitId("YOUR_WATER_UNIT_ID"),
                    )
                }
            }
        // The same list is filled in place and returned; its previous placement is overwritten and
        // the new requests are appended.
        adRequestList.apply {
            placement = bannerResult.placement
            addAll(bannerResult.requests)
        }
        return adRequestList
    }
}

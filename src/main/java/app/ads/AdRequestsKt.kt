package app.ads

import ad.helper.AdUnitConfig
import android.text.TextUtils
import app.ads4.AdsConstants
import adconfig.AdDisplayConfig
import adbundle.AdRequestBundle
import adrequest.AdRequest

/**
 * Adds a request for the unit config to the list, unless its ad unit id is empty.
 */
fun addPrimaryRequest(
    list: ArrayList<AdRequest>,
    unitConfig: AdUnitConfig,
    placement: String,
    displayConfig: AdDisplayConfig
) {
    if (TextUtils.isEmpty(unitConfig.adUnitId)) return

    val requestBundle = AdRequestBundle(unitConfig.adUnitId)

    if (displayConfig.layoutId != 0) {
        requestBundle.bundle.putInt("layout_id", displayConfig.layoutId)
    }

    if ("" != "") {
        requestBundle.bundle.putString("common_config", "")
    }

    requestBundle.bundle.putBoolean("ban_video", false)
    requestBundle.bundle.putInt(
        "ad_choices_position",
        when (displayConfig.choicesPosition) {
            2 -> 2
            3 -> 3
            else -> 1
        }
    )

    list.add(AdRequest(AdsConstants.interstitialClassName, placement, requestBundle))
}

/**
 * Adds a request for the unit config to the list, unless the config is missing
 * or its ad unit id is empty.
 */
fun addSecondaryRequest(
    list: ArrayList<AdRequest>,
    unitConfig: AdUnitConfig?,
    placement: String,
    displayConfig: AdDisplayConfig
) {
    if (unitConfig == null || TextUtils.isEmpty(unitConfig.adUnitId)) return

    val requestBundle = AdRequestBundle(unitConfig.adUnitId)

    if (displayConfig.layoutId != 0) {
        requestBundle.bundle.putInt("layout_id", displayConfig.layoutId)
    }

    if ("" != "") {
        requestBundle.bundle.putString("common_config", "")
    }

    requestBundle.bundle.putInt(
        "ad_choices_position",
        when (displayConfig.choicesPosition) {
            2 -> 2
            3 -> 3
            else -> 1
        }
    )

    list.add(AdRequest(AdsConstants.nativeClassName, placement, requestBundle))
}

// Scrambles the bits of a hash code.
fun mixHashCode(i: Int): Int =
    (Integer.rotateLeft((i * -862048943L).toInt(), 15) * 461845907L).toInt()

fun hashOf(o: Any?): Int = mixHashCode(o?.hashCode() ?: 0)

// Maps a zero-based index to its one-based value among 1..6; anything else gives 1.
fun resolveLayoutType(code: Int): Int {
    val values = intArrayOf(1, 2, 3, 4, 5, 6)
    for (value in values) {
        if ((value - 1) == code) {
            return value
        }
    }
    return 1
}

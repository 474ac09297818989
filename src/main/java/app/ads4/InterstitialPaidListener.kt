/*
 * Passes each paid event of an interstitial to AdmobHelper.logPaidEvent, together with the
 * loader's unit ID, tag and placement.
 */
package app.ads4

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.zjsoft.admob.AdmobHelper

class InterstitialPaidListener(
    private val context: Context,
    private val interstitial: InterstitialLoader
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        val unitId = interstitial.adUnitId
        // The value is null when no interstitial ad or response info is present, and it is passed
        // on as it is.
        val respId = interstitial.interstitialAd?.responseInfo?.a()
        val placement = interstitial.placement
        AdmobHelper.logPaidEvent(context, adValue, unitId, respId, interstitial.tag, placement)
    }
}

/*
 * Forwards each paid event of a banner to AdmobHelper.logPaidEvent with its unit ID, tag,
 * placement and a response value that is null when no view or response info exists.
 */
package app.ads4

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.zjsoft.admob.AdmobHelper

class BannerPaidListener(
    private val context: Context,
    private val banner: BannerAd
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        val unitId = banner.adUnitId
        val info = banner.adView?.responseInfo?.a()
        val placement = banner.placement
        AdmobHelper.logPaidEvent(context, adValue, unitId, info, banner.tag, placement)
    }
}

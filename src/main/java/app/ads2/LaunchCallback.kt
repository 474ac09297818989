package app.ads2

import android.app.Activity
import app.analytics.AnalyticsLogger
import interstitial.InterstitialAd

/** Result of an interstitial shown at [location]: logs it and passes it on to the caller's [listener]. */
class LaunchCallback(
    private val activity: Activity,
    private val location: String,
    private val listener: InterstitialAd.Listener?
) : InterstitialAd.Listener {
    override fun onResult(success: Boolean) {
        AnalyticsLogger.logEvent(activity, "interstitial_ads_show", location + ":" + success, false)
        listener?.onResult(success)
    }
}

/*
 * Receives load results for the shared interstitial object passed in as owner. A failure logs its
 * elapsed time, tells the owner's listener, resets the owner and uploads the error. A success
 * tells the listener, stamps loadedTime for later expiry checks and logs the load time.
 */
package app.ads2

import adlistener.AdLoadListener
import admodel.AdError
import admodel.AdInfo
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsLogger2
import app.analytics.ScreenTracker
import android.content.Context
import app.encoding.Base64Helper
import java.util.Objects
import app.ui2.IapLogger
import app.text.Strings

class InterstitialLoadListener(val owner: TrackerConfig) : AdLoadListener {

    /**
     * Impressions need no handling here.
     */
    override fun onAdImpression(context: Context?, adInfo: AdInfo) {

    }

    override fun onAdDismissed(context: Context?) {
        ScreenTracker.lastEventTime = 0
        if (owner.listener != null) {
        }
        Strings.decode(
            "",
            ""
        )
    }

    override fun onAdLoadFailed(error: AdError) {
        Strings.decode("", "")
        Strings.decode("", "")
        Objects.toString(error)
        val activity = owner.splashActivity
        val adUnitId = owner.adUnitId
        AbstractInterstitialAd.showFlag(activity, adUnitId + Strings.decode("", "") + error)
        owner.splashActivity?.let {
            val pType = AnalyticsLogger2.lastPageType
            val content = EventContent.format(
                (System.currentTimeMillis() - owner.loadStartTime) / 1000,
                "",
                "",
                Base64Helper.encode(adUnitId)
            )
            AnalyticsLogger.initialize(it)
            AnalyticsLogger.logEvent(
                it,
                "interstitial_ads_load_failed_time",
                content,
                true
            )
        }
        // The listener is told before reset, since reset sets owner.listener to null.
        owner.listener?.onAdFailed()
        // Reset runs only when a splash activity is still attached, because reset needs an
        // Activity.
        owner.splashActivity?.let {
            owner.reset(it)
        }
        owner.splashActivity = null

        // The error's text goes to the debug uploader after the owner has been cleared.
        val errorText = Strings.decode("", "") + error.toString()
        IapLogger.uploadDebugInfo(errorText)
    }

    override fun onAdLoadSucceeded(context: Context?, adInfo: AdInfo) {
        Strings.decode(
            "",
            ""
        )
        AbstractInterstitialAd.showFlag(owner.splashActivity, owner.adUnitId + Strings.decode("", ""))
        owner.listener?.onAdLoaded()
        // canShow measures the ad's age from this stamp and discards the ad past the load timeout.
        owner.loadedTime = System.currentTimeMillis()
        owner.splashActivity?.let {
            val pType = AnalyticsLogger2.lastPageType
            val content = EventContent.format(
                (System.currentTimeMillis() - owner.loadStartTime) / 1000,
                "",
                "",
                Base64Helper.encode(
                    owner.adUnitId
                )
            )
            AnalyticsLogger.initialize(it)
            AnalyticsLogger.logEvent(
                it,
                "interstitial_ads_load_time",
                content,
                true
            )
        }
    }
}

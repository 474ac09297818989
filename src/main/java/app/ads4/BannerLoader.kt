/*
 * Loads one banner ad when run. If the initialized flag passed in is set, it creates an
 * AdManagerAdView, stores it on the BannerAd, applies the size and unit ID, builds the request,
 * may turn off personalization and starts the load. It then attaches a BannerEventTracker. Any
 * exception on that path is reported as a load failure to the banner's own listener and sent to
 * the crash reporter. When the flag is not set, the failure goes to the listener given to the
 * constructor instead.
 */
package app.ads4

import aderror.AdErrorInfo
import android.app.Activity
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.crash.CrashReporter as ErrorReporter
import com.zjsoft.admob.AdmobHelper
import consent.ConsentState
import mediation.MediationAdapter
import region.RegionCheck

/**
 * Sets up the banner view, configures parameters and initiates the ad request.
 */
class BannerLoader(
    private val initialized: Boolean,
    private val banner: BannerAd,
    private val activity: Activity,
    private val listener: MediationAdapter.Listener?
) : Runnable {

    /**
     * The two failure paths use different listeners: exceptions reach banner.listener, while the
     * not-initialized case reaches the constructor listener and is dropped silently when that
     * listener is null.
     */
    override fun run() {
        if (initialized) {
            val adParameters = banner.adConfig
            val appContext = activity.applicationContext

            try {
                // The view is built with the application context, not the activity, and is kept on
                // banner so the later steps here and the paid-event listener read it from there.
                val bannerOb = AdManagerAdView(appContext).also { banner.adView = it }
                bannerOb.setAdSizes(banner.getAdSize(activity))
                // A unit ID that is not a String throws ClassCastException, which the catch below
                // turns into a reported load failure.
                val unitId = (adParameters.unitId as String?).also { banner.adUnitId = it }
                val bannerView = banner.adView
                bannerView?.setAdUnitId(unitId)

                val requestBuilder = AdManagerAdRequest.Builder()
                // Personalization is switched off only when consent is not granted and the region
                // check is not restricted; the request itself gets no extra settings here.
                if (!ConsentState.isGranted(appContext) && !RegionCheck.isRestricted(appContext)) {
                    AdmobHelper.updatePersonalization(false)
                }
                val adView = banner.adView
                adView?.loadAd(requestBuilder.build())

                // The tracker is made only when a view exists, and its instance is not stored
                // here.
                if (banner.adView != null) {
                    BannerEventTracker(banner, activity, appContext)
                }
            } catch (e: Throwable) {
                val eventListener = banner.listener
                val fullTag = StringBuilder().run {
                    append(banner.tag)
                    append(":load exception, please check log")
                    toString()
                }
                // The message is the banner tag plus a fixed suffix; for example, tag "B" gives
                // "B:load exception, please check log".
                eventListener.onLoadFailed(appContext, AdErrorInfo(fullTag))
                ErrorReporter.getInstance().reportError(e)
            }
        } else {
            listener?.let {
                val fullTag = StringBuilder().run {
                    append(banner.tag)
                    append(":Admob has not been inited or is initing")
                    toString()
                }
                it.onLoadFailed(activity, AdErrorInfo(fullTag))
            }
        }
    }
}

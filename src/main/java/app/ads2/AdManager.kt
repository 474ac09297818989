/*
 * Loads and shows a single interstitial ad. AdManager is obtained through the factory singleton
 * and forwards to a lazily created InterstitialManager, which keeps no state of its own: every
 * member reads or writes the shared object from TrackerConfig.accessor. load, called with a splash
 * activity, starts a request chain only when no ad can be shown and no request is pending. show
 * then hands the ready ad to the activity and marks it as taken, so the next load starts over.
 */
package app.ads2

import adlistener.AdLoadListener
import adloader.InterstitialLoader
import admodel.AdError
import adrequest.AdRequestList
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsLogger2
import android.app.Activity
import android.content.Context
import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import app.repository.AppConstants
import app.repository.UserProfileStore
import interstitial.InterstitialAd
import memory.MemoryMonitor
import app.text.Strings

class AdManager(context: Context) {
    /**
     * Created on first access of impl, so an unused manager builds nothing.
     */
    val implLazy: Lazy<AdManagerImpl> =
        lazy {
            Strings.decode("", "")
            InterstitialManager()
        }

    val impl: AdManagerImpl
        get() = implLazy.value

    fun reset(activity: Activity) {
        impl.reset(activity)
    }

    /**
     * Reports the shared object's isLoaded flag, not whether the loader's ad is ready; canShow
     * checks the latter.
     */
    fun isReady(): Boolean {
        return impl.isLoaded
    }

    fun clearCallback() {
        impl.clearCallback()
    }

    fun show(activity: Activity, showTag: String, listener: InterstitialAd.Listener?) {
        impl.show(activity, showTag, listener)
    }

    class InterstitialManager : AdManagerImpl() {
        override val isLoaded: Boolean
            get() = TrackerConfig.accessor.get().isLoaded
        override val isNotRequested: Boolean
            get() = TrackerConfig.accessor.get().requestAd == null
        override val showTag: String
            get() = TrackerConfig.accessor.get().showTag ?: ""

        override fun reset(activity: Activity) {
            TrackerConfig.accessor.get().reset(activity)
        }

        override fun canShow(activity: Activity): Boolean {
            return TrackerConfig.accessor.get().canShow(activity)
        }

        /**
         * Does nothing when the weight feature is enabled, and starts no new request while canShow
         * is true.
         */
        override fun load(activity: SplashActivity, adRequestListInit: ArrayList<*>) {
            val fullAd = TrackerConfig.accessor.get()
            UserProfileStore.storeProvider.ensureLoaded(activity)
            if (UserProfileStore.isWeightFeatureEnabled(activity)) {
                return
            }
            // An ad still marked showing from an earlier show is torn down first, which also
            // empties the loader slot.
            if (fullAd.isShowing) {
                fullAd.reset(activity)
                fullAd.isShowing = false
            }
            if (!fullAd.canShow(activity)) {
                Strings.decode("", "")
                Strings.decode("", "")
                // A pending request older than the limit is dropped: with the default, a request
                // started 40 minutes ago gives 2,400,000 ms, which is over 1,800,000, so reset
                // empties requestAd and the block below starts a new request.
                if (fullAd.loadStartTime != 0L) {
                    val l = System.currentTimeMillis() - fullAd.loadStartTime
                    var maxLoadedWaitTimeMills: Long = 30 * 60 * 1000
                    // The remote value replaces the 30-minute default only when it parses
                    try {
                        maxLoadedWaitTimeMills = AppConstants.reloadTimeout.toLong()
                    } catch (_: Exception) {
                    }
                    if (l > maxLoadedWaitTimeMills) {
                        Strings.decode("", "")
                        fullAd.reset(activity)
                    }
                }
                // A request still pending is left alone, so repeated calls do not start a second
                // loader.
                if (fullAd.requestAd == null) {
                    fullAd.showTag = null
                    Strings.decode("", "")
                    val adUnitId = fullAd.adUnitId
                    AbstractInterstitialAd.showFlag(activity, adUnitId + Strings.decode("", ""))
                    fullAd.splashActivity = activity
                    fullAd.isLoaded = false
                    fullAd.loadStartTime = System.currentTimeMillis()
                    val pType = AnalyticsLogger2.lastPageType
                    AnalyticsLogger.initialize(activity)
                    AnalyticsLogger.logEvent(activity, "interstitial_ads_load", adUnitId, true)

                    // Load callbacks for this chain go to InterstitialLoadListener, which updates
                    // the shared object.
                    val requestList = AdRequestList(InterstitialLoadListener(fullAd))
                    requestList.addAll(adRequestListInit)
                    val interstitialLoader = InterstitialLoader()
                    interstitialLoader.callback = InterstitialLoader.LoaderCallback(interstitialLoader)
                    fullAd.requestAd = interstitialLoader
                    val defaultTag = AppConstants.defaultTag
                    val adsEnabled = AppConstants.AppSettings.isAdsEnabled(activity)
                    interstitialLoader.activity = activity
                    val applicationContext = activity.applicationContext
                    interstitialLoader.adsEnabled = adsEnabled
                    // The list must carry an AdLoadListener; otherwise load throws
                    // IllegalArgumentException to the caller.
                    val adListener = requestList.listener
                        ?: throw IllegalArgumentException("InterstitialAD:requestList.getADListener() == null, please check.")
                    if (adListener !is AdLoadListener) {
                        throw IllegalArgumentException("InterstitialAD:requestList.getADListener() type error, please check.")
                    }
                    // The chain starts from the first request in the list.
                    interstitialLoader.index = 0
                    interstitialLoader.listener = adListener
                    interstitialLoader.requestList = requestList
                    // On low free memory the loader is told of a failure instead of requesting
                    // anything.
                    if (MemoryMonitor.getInstance().isLowMemory(applicationContext)) {
                        interstitialLoader.notifyFailed(AdError("Free RAM Low, can't load ads."))
                    } else {
                        interstitialLoader.loadRequest(interstitialLoader.nextRequest())
                    }
                }
            }
        }

        override fun clearCallback() {
            TrackerConfig.accessor.get().listener = null
        }

        override fun setCallback(listener: AbstractInterstitialAd.FullScreenAdListener) {
            val fullAd = TrackerConfig.accessor.get()
            fullAd.listener = listener
        }

        /**
         * The tag is stored before any check, so a refused show still records it unless reset
         * clears it.
         */
        override fun show(activity: Activity, showTag: String, listener: InterstitialAd.Listener?) {
            val fullAd = TrackerConfig.accessor.get()
            fullAd.showTag = showTag
            UserProfileStore.storeProvider.ensureLoaded(activity)
            if (UserProfileStore.isWeightFeatureEnabled(activity)) {
                fullAd.reset(activity)
                listener?.onResult(false)
                return
            }
            if (!fullAd.canShow(activity)) {
                listener?.onResult(false)
                return
            }

            // Clearing isLoaded and setting isShowing before the show means the next load call
            // tears this ad down and requests a new one.
            fullAd.isLoaded = false
            fullAd.isShowing = true
            Strings.decode("", "")

            // Non-null here because canShow returned true, which needs requestAd's ad to be ready.
            val interstitialLoader = fullAd.requestAd!!
            val callback = ResultCallback(fullAd, activity, listener)
            val debugMode = FastingFlagCache.instanceProvider.get(activity).debugMode
            val ad = interstitialLoader.ad
            // If the ad is no longer ready, the callback receives false as if the show had failed.
            if (ad != null && ad.isReady()) {
                ad.debug = debugMode
                ad.index = 0
                ad.show(activity, callback)
            } else {
                callback.onResult(false)
            }
        }
    }

    class AdManagerFactory {
        /**
         * Double-checked locking on the volatile instance builds one AdManager per process, from
         * the application context so no activity is held.
         */
        fun getInstance(context: Context): AdManager {
            var manager = instance
            if (manager == null) {
                synchronized(this) {
                    manager = instance
                    if (manager == null) {
                        manager = AdManager(context.applicationContext)
                        instance = manager
                    }
                }
            }
            return manager!!
        }
    }

    /**
     * Contract for the manager behind AdManager; InterstitialManager is the only implementation
     * created here.
     */
    abstract class AdManagerImpl {
        abstract val isLoaded: Boolean
        abstract val isNotRequested: Boolean

        abstract val showTag: String

        abstract fun canShow(activity: Activity): Boolean

        abstract fun setCallback(listener: AbstractInterstitialAd.FullScreenAdListener)

        abstract fun clearCallback()

        abstract fun reset(activity: Activity)

        abstract fun load(activity: SplashActivity, adRequestListInit: ArrayList<*>)

        abstract fun show(activity: Activity, showTag: String, listener: InterstitialAd.Listener?)
    }

    companion object {
        @Volatile
        var instance: AdManager? = null
        val factory = AdManagerFactory()
    }
}

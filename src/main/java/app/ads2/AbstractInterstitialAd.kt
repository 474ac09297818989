/*
 * Holds the state of one interstitial ad unit between loading and showing: a loader, load and
 * loaded timestamps, showing and loaded flags, the requesting splash screen and a listener.
 * canShow decides whether the held ad may be shown and clears stale or blocked state through
 * reset, which must run before a fresh load so the loader slot is empty again.
 */
package app.ads2

import adloader.InterstitialLoader
import android.app.Activity
import android.content.Context
import android.widget.Toast
import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import app.repository.AppConstants
import app.repository.UserProfileStore
import app.text.Strings

abstract class AbstractInterstitialAd(val adUnitId: String) {
    var isLoaded: Boolean = false
    var showTag: String? = null
    /**
     * Zero means unset; canShow measures ad age from loadedTime only when it is nonzero.
     */
    var loadedTime: Long = 0
    var loadStartTime: Long = 0
    var splashActivity: SplashActivity? = null
    var isShowing = false
    var requestAd: InterstitialLoader? = null
    var listener: FullScreenAdListener? = null

    /**
     * Returns every field to its starting value and detaches the loader's listener and activity
     * before dropping it, so a new load sees requestAd as null.
     */
    fun reset(activity: Activity) {
        Strings.decode(
            "",
            ""
        )
        isLoaded = false
        isShowing = false
        loadStartTime = 0
        loadedTime = 0
        requestAd?.let { requestAdValue ->
            requestAdValue.ad?.reset(activity)
            requestAdValue.listener = null
            requestAdValue.activity = null
        }
        requestAd = null
        listener = null
        this.splashActivity = null
        this.showTag = null
    }

    interface FullScreenAdListener {
        fun onAdClosed()

        fun onAdLoaded()

        fun onAdFailed()
    }

    fun canShow(activity: Activity): Boolean {
        if (FastingFlagCache.instanceProvider.get(activity).debugMode && FastingFlagCache.instanceProvider.get(
                activity
            ).nsaFlag) {
            return false
        }
        UserProfileStore.storeProvider.ensureLoaded(activity)
        if (UserProfileStore.isWeightFeatureEnabled(activity)) {
            reset(activity)
            return false
        }
        Strings.decode("", "")
        Strings.decode("", "")
        Strings.decode("", "")
        if (isLoaded) {
            Strings.decode("", "")
            reset(activity)
            return false
        } else if (loadedTime != 0L) {
            val l = System.currentTimeMillis() - loadedTime
            var maxLoadedWaitTimeMills: Long = 30 * 60 * 1000
            // The remote value replaces the 30-minute default only when it parses
            try {
                maxLoadedWaitTimeMills = AppConstants.loadTimeout.toLong()
            } catch (_: Exception) {
            }
            // With the 30-minute default, an ad loaded 31 minutes ago gives 1,860,000 ms, which is
            // over 1,800,000, so it is discarded.
            if (l > maxLoadedWaitTimeMills) {
                Strings.decode("", "")
                reset(activity)
                return false
            }
        }
        // Ready only when a loader exists and its ad reports ready; a missing loader or ad yields
        // false.
        return requestAd?.ad?.isReady == true
    }

    companion object {
        init {
            Strings.decode("", "")
        }

        /**
         * Shows a short toast only in debug mode and with a non-null context.
         */
        fun showFlag(context: Context?, msg: String) {
            if (context == null) {
                return
            }
            if (!FastingFlagCache.instanceProvider.get(context).debugMode) {
                return
            }
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}

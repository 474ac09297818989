package ads

import android.app.Activity
import android.content.Context

/**
 * The fallback interstitial ad, asked for when the primary one has none. No ads SDK ships with
 * this build, so load() is never answered and the ad never becomes ready.
 */
class SecondaryAdManager private constructor() {

    @JvmField
    var ready = false

    private var loading = false

    /** Whether the ad is on screen now. */
    var isShowing = false
        private set

    fun isReady(context: Context): Boolean = ready

    /** Closes the ad if it is on screen. */
    fun dismiss(activity: Activity) {
        isShowing = false
    }

    fun isLoading(context: Context): Boolean = loading

    /** Asks the ad network for an ad; none answers in this build. */
    fun load(context: Context) {
        loading = false
    }

    /** Shows the loaded ad once. */
    fun show(activity: Activity): Boolean {
        if (!ready) return false
        ready = false
        isShowing = true
        return true
    }

    companion object {
        private val manager by lazy { SecondaryAdManager() }

        fun getInstance(): SecondaryAdManager = manager
    }
}

package ads

import android.app.Activity
import android.content.Context

/**
 * The interstitial ad shown when the user leaves a page. No ads SDK ships with this build, so a
 * load request is never filled: the ad is never ready and show() has nothing to show.
 */
class PrimaryAdManager private constructor(val context: Context) {

    private var loaded = false
    private var loading = false

    fun isReady(): Boolean = loaded

    fun isReady(context: Context): Boolean = loaded

    private var showing = false

    /** Whether the ad is on screen now. */
    fun isShowing(): Boolean = showing

    /** Closes the ad if it is on screen. */
    fun dismiss(activity: Activity) {
        showing = false
    }

    fun isLoading(context: Context): Boolean = loading

    /** Shows the loaded ad once; it must be loaded again before the next time. */
    fun show(activity: Activity): Boolean {
        if (!loaded) return false
        loaded = false
        showing = true
        return true
    }

    companion object {
        @Volatile
        private var instance: PrimaryAdManager? = null

        fun getInstance(context: Context): PrimaryAdManager =
            instance ?: synchronized(this) {
                instance ?: PrimaryAdManager(context.applicationContext ?: context).also { instance = it }
            }
    }
}

package app.ads2

import android.app.Activity
import android.text.TextUtils
import priritix.zero.fastingtracker.weightloss.base.BaseApplication
import base.BaseActivity as ActivityHost
import interstitial.InterstitialAd
import kotlin.math.abs
import app.text.Strings

object AdGate {
    init {
        Strings.decode("", "")
        Strings.decode("", "")
        Strings.decode("", "")
        Strings.decode("", "")
        Strings.decode("", "")
        Strings.decode("", "")
        Strings.decode("", "")
    }

    val launcher = AdLauncher()

    /** Shows a loaded interstitial on [activity] when one is ready. */
    @JvmStatic
    fun tryShow(activity: Activity?) {
        if (activity != null) launcher.tryShow(activity)
    }

    /** Shows the article reader's interstitial on [activity] when one is ready. */
    @JvmStatic
    fun showInterstitial(activity: Activity) {
        launcher.tryShow(activity)
    }

    @JvmStatic
    fun getInstance(): AdGate = this

    /**
     * Shows an interstitial after a change of the fasting [plan] on [activity]: [delayMillis] later when
     * above 0, else now; [force] and [source] say who asks (the launcher decides by readiness alone).
     */
    fun showInterstitial(activity: Activity, plan: Any?, force: Boolean, delayMillis: Long, source: Int) {
        if (delayMillis > 0L) {
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ launcher.tryShow(activity) }, delayMillis)
        } else {
            launcher.tryShow(activity)
        }
    }

    /** Shows the interstitial for [showTag] when one is ready (the launcher's default show). */
    fun show(activity: Activity, showTag: String) = launcher.showDefault(activity, showTag)

    class AdLauncher {
        fun isReady(context: ActivityHost): Boolean {
            return AdManager.factory.getInstance(context).isReady()
        }

        fun tryShow(activity: Activity): Boolean {
            val manager = AdManager.factory.getInstance(activity)
            if (!TextUtils.equals(
                    manager.impl.showTag,
                    Strings.decode("", "")
                ) &&
                !TextUtils.equals(
                    manager.impl.showTag,
                    Strings.decode("", "")
                ) &&
                !TextUtils.equals(
                    manager.impl.showTag,
                    Strings.decode("", "")
                ) &&
                manager.isReady()
            ) {
                manager.reset(activity)
                return true
            }
            return false
        }

        fun loadAndShow(
            activity: Activity,
            location: String,
            listener: InterstitialAd.Listener?
        ): Boolean {
            val currentTimeMillis = System.currentTimeMillis()
            val statusFlag = BaseApplication.statusFlag
            if (abs(currentTimeMillis) < 3000 || AdManager.factory.getInstance(activity).impl !is AdManager.InterstitialManager) {
                return false
            }
            val manager = AdManager.factory.getInstance(activity)
            if (!manager.impl.canShow(activity)) {
                return false
            }
            AdManager.factory.getInstance(activity)
                .show(activity, Strings.decode("", ""), LaunchCallback(activity, location, listener))
            return true
        }

        fun showDefault(activity: Activity, showTag: String) {
            loadAndShow(activity, showTag, null)
        }
    }
}

package app.ads2

import android.app.Activity
import android.text.TextUtils
import priritix.zero.fastingtracker.weightloss.base.BaseApplication
import host.ActivityHost
import interstitial.InterstitialAd
import kotlin.math.abs
import strings.Strings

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

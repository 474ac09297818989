package priritix.zero.fastingtracker.weightloss.utils.config

import android.content.Context
import remoteconfig.RemoteConfigHelper
import util.ActivityHelper

/** Remote settings of the premium page. */
class IapConfig private constructor() {
    /** Scroll down to the prices each time the page opens (not only the first time). */
    val autoScrollToPrice: Boolean
        get() = RemoteConfigHelper.getString(ActivityHelper.decode("", ""), "0") == "1"

    companion object {
        private val instance = IapConfig()

        @JvmStatic
        fun getInstance(context: Context): IapConfig = instance
    }
}

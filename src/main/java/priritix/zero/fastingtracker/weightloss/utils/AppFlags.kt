package priritix.zero.fastingtracker.weightloss.utils

import android.content.Context
import remoteconfig.RemoteConfigHelper
import util.ActivityHelper

/** Switches of the premium pages that come from the remote config ("1" is on). */
object AppFlags {
    /** The price tiers label the coffee count as "1x" rather than "x1". */
    @JvmStatic
    fun getSubscribeFlag(context: Context): Boolean =
        RemoteConfigHelper.getString(ActivityHelper.decode("", ""), "0") == "1"

    /** Subscription mode: the page shows the subscription terms, and a purchase opens the premium welcome. */
    @JvmStatic
    fun isSubscriptionMode(context: Context): Boolean =
        RemoteConfigHelper.getString(ActivityHelper.decode("", ""), "1") == "1"
}

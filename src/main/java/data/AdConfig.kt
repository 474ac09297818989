package data

import android.content.Context
import remoteconfig.RemoteConfigHelper
import util.ActivityHelper

/** Ad and page settings that come from the remote config. */
class AdConfig private constructor() {
    companion object {
        /** Style of the bottom banner, read once from the remote config (-1: not read yet). */
        @JvmField
        var bannerStyle: Int = -1

        /** Minimum time between two loads of the exit ad, in ms (remote value, as text). */
        @JvmField
        var exitAdInterval: String = "1800000"

        /** Whether the idle fasting tab uses its new page (remote switch "1"). */
        fun useNewFastingPage(context: Context): Boolean =
            RemoteConfigHelper.getString(ActivityHelper.decode("", ""), "0") == "1"
    }
}

package app.ui2

import android.content.Context
import android.os.Build

/**
 * Facts of this install for a feedback report: when the app was first installed (primary) and last
 * updated (secondary), each with the installed version code. Gap of the first commit, written from
 * its caller (FeedbackSubmitter).
 */
object InstallStatsHolder {

    class Stats(val primaryLabel: Long, val primaryCode: Int, val secondaryLabel: Long, val secondaryCode: Int)

    @JvmStatic
    fun getStats(context: Context): Stats {
        val info = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
        val versionCode = when {
            info == null -> 0
            Build.VERSION.SDK_INT >= 28 -> info.longVersionCode.toInt()
            else -> @Suppress("DEPRECATION") info.versionCode
        }
        return Stats(info?.firstInstallTime ?: 0L, versionCode, info?.lastUpdateTime ?: 0L, versionCode)
    }
}

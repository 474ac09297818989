package app.ui2

import android.content.Context

/** How many days the app has been installed (the reports of the first days are sent in full). */
object UsageCounter {
    @JvmStatic
    fun getCount(context: Context): Int = InsightConfig.InstallDateHelper.getInstallDays(context)
}

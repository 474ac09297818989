package priritix.zero.fastingtracker.weightloss.health

import android.content.Context

/**
 * Stand-in (gap of the first commit, written from its reader page.daily.DailyWeightActivity): writes a weight entered
 * to Health Connect, which is not in this build; it logs the request ([from] names the page that made it).
 */
object HealthSyncHelper {
    @JvmStatic
    fun syncWeight(context: Context, from: String) {
        logging.DebugLog.save(context, "health sync of the weight ($from): Health Connect is not in this build")
    }
}

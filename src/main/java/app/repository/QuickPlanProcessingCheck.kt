/*
 * Records a streak day for the current period type unless a streak entry already falls between
 * today's 00:00 and 23:59 bounds, then invokes the callback. run() reads the DAO on whatever
 * context the caller uses and switches to the main dispatcher only for the add and the callback.
 * Progress types other than fasting or eating add nothing.
 */
package app.repository

import priritix.zero.fastingtracker.weightloss.page.MainActivity
import app.model.StreakEntry
import app.ui.callbacks.ViewResolver
import app.plan.ProgressType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

class QuickPlanProcessingCheck(
    private val activity: MainActivity,
    private val periodType: ProgressType,
    private val callback: ViewResolver
) {
    suspend fun run() {
        val day = Calendar.getInstance()
        day[Calendar.HOUR_OF_DAY] = 0
        day[Calendar.MINUTE] = 0
        val start = day.toMillis(13, 0, 14, 0)

        day[Calendar.HOUR_OF_DAY] = 23
        day[Calendar.MINUTE] = 59
        val end = day.toMillis(13, 59, 14, 999)
        val streakToday = StreakRepository.getStreakDao(activity).getBetween(start, end).isNotEmpty()
        withContext(Dispatchers.Main) {
            if (!streakToday) {
                when (periodType) {
                    ProgressType.FASTING -> {
                        StreakRepository.addStreakDay(activity, StreakEntry.StreakType.FASTING)
                    }

                    ProgressType.EATING -> {
                        StreakRepository.addStreakDay(activity, StreakEntry.StreakType.EATING)
                    }

                    else -> {}
                }
                // Fires whenever no entry existed today, even for types that added nothing, and
                // never fires when today already has an entry of any type.
                callback.invoke()
            }
        }
    }
}

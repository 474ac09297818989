/*
 * Decides whether the intake target is met, reading settings through DataSource. In reminder mode
 * 1 it compares the stored cup counters. In any other mode it fetches the current amount from
 * water records on the IO dispatcher, logs it with dailyTarget, and compares the two.
 */
package reminder

import datasource.DataSource
import formatting.ErrorFormatter
import com.zaldadex.workout.lanredor.data.WaterRecordDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Tells whether the current amount has reached the target.
 */
class TargetFinishedSuspendLambda(val manager: DataResult) {

    /**
     * Reaching the target exactly counts as finished: with 8 current cups and a target of 8 the
     * result is true, while 7 of 8 gives false.
     */
    suspend operator fun invoke(): Boolean {
        val context = manager.context
        val useCupsMode = DataSource.get(context).settings.reminderMode == 1

        return if (useCupsMode) {
            val current = DataSource.get(context).settings.currentCups
            val target = DataSource.get(context).settings.targetCups
            current >= target
        } else {
            // The record query runs on Dispatchers.IO, so the read happens off the caller's thread
            // while invoke suspends.
            val current = withContext(Dispatchers.IO) {
                queryWaterRecords(context, WaterRecordDao)
            }
            val target = DataSource.get(context).settings.dailyTarget
            Logger.get("ReminderManager")
                .debug(ErrorFormatter.format(current, target, "Current:", " Target:"))
            current >= target
        }
    }
}

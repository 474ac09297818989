package app.repository

import android.content.Context
import app.crash.CrashReporter
import app.report.ErrorReporter.reportIfSerious as reportFailure
import com.zaldadex.workout.lanredor.data.WaterRecordRepository
import lanredor.dao.LanreDorCache
import lanredor.dao.LanreDorPrefs

/**
 * Clears all water data; with [clearPreferences] the reminder mode and the water
 * settings red point are reset too.
 */
fun deleteAllWaterData(
    clearPreferences: Boolean,
    context: Context,
    repository: WaterHistoryRepository,
) {
    LanreDorCache.instance.setCleared(true)
    LanreDorPrefs.INSTANCE.setCleared(true)

    if (clearPreferences) {
        LanreDorPrefs.INSTANCE.setReminderMode(0)
        AppPreferences2.getInstance(context).setShowWaterSettingRedPoint(context, true)
    }

    try {
        repository.recordDao.clearAll()
    } catch (e: Exception) {
        CrashReporter.getInstance().reportError(e)
        e.printStackTrace()
    }

    try {
        repository.planDao.clearAll()
    } catch (e: Exception) {
        reportFailure(e, e)
    }

    // Also clear the records kept by WaterRecordRepository.
    try {
        WaterRecordRepository.getInstance(context).waterRecordDao().clearAll()
    } catch (e: Exception) {
        reportFailure(e, e)
    }

    WaterHistoryRepository.instance = null
}

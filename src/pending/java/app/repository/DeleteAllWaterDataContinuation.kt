package app.repository

import android.content.Context
import app.crash.CrashReporter
import app.report.reportFailure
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
    LanreDorPrefs.setCleared(true)

    if (clearPreferences) {
        LanreDorPrefs.setReminderMode(0)
        AppPreferences2.Companion.getInstance(context).setShowWaterSettingRedPoint(context, true)
    }

    try {
        repository.recordDao.clearAll()
    } catch (e: Exception) {
        CrashReporter.getInstance().recordException(e)
        e.printStackTrace()
    }

    try {
        repository.planDao.clearAll()
    } catch (e: Exception) {
        reportFailure(e, e)
    }

    // Also clear the records kept by WaterRecordRepository.
    try {
        WaterRecordRepository.l.a(context).n().a()
    } catch (e: Exception) {
        reportFailure(e, e)
    }

    WaterHistoryRepository.instance = null
}

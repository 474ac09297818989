/*
 * Saves a water record on the IO dispatcher and logs it. It then reports a people-analytics event
 * at most once per calendar day and logs a core event on every call. Finally it refreshes the
 * repository's water data and runs onFinished.
 */
package app.repository

import android.content.Context
import app.analytics.AnalyticsLogger
import app.analytics.CoreEventAnalyticsHelper
import app.feedback3.LogHelper
import app.text.Strings
import app.format.IntAppender
import dates.CalendarUtils
import app.ui.lookup.UiActionRunner
import app.ui2.PreferenceStore2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import lanredor.dao.WaterRecord

suspend fun addWaterRecord(
    context: Context,
    unitType: Int,
    amountMl: Int,
    waterRepository: WaterHistoryRepository,
    onFinished: UiActionRunner,
    record: WaterRecord,
) {
    // withContext suspends until the insert returns, so everything below runs after the record is
    // stored, back on the caller's dispatcher.
    withContext(Dispatchers.IO) {
        waterRepository.recordDao.insert(record)
    }

    val logger = LogHelper.Logger
    val builder = StringBuilder()
    builder.append(Strings.decode("", ""))
    // The message is the decoded prefix, then the unit type as written by IntAppender, then
    // amountMl.
    IntAppender.append(unitType, "", "", builder)
    val message = builder.append(amountMl).toString()
    logger.logToActivity(context, message)

    val now = System.currentTimeMillis()
    val lastDate = AppPreferences2.getInstance(context).lastWaterPeopleAnalyticsDate

    // The event is reported only when the last report was not on the same day.
    var shouldTrack = lastDate <= 0L
    // Calendar fields 6, 2 and 1 are DAY_OF_YEAR, MONTH and YEAR. A stored date of 0 or less is
    // treated as no earlier report, so the event is sent.
    if (lastDate > 0) {
        val lastCal = Calendar.getInstance()
        val curCal = CalendarUtils.prepareCalendars(lastCal, lastDate, now)
        shouldTrack = lastCal.get(6) != curCal.get(6) ||
            lastCal.get(2) != curCal.get(2) ||
            lastCal.get(1) != curCal.get(1)
    }
    if (shouldTrack) {
        AnalyticsLogger.initialize(context)
        AnalyticsLogger.logEventWithFirebase(context, "allwidgets_B", "waterpeople", true)

        AppPreferences2.getInstance(context).lastWaterPeopleAnalyticsDate = now
        PreferenceStore2.PreferencesFactory.get(context).putLong(now, "pl_lwpad")
    }
    CoreEventAnalyticsHelper.getInstance(context).logTrackedEvent(Strings.decode("", ""), true)
    waterRepository.updateWaterData(context)
    onFinished.invoke()
}

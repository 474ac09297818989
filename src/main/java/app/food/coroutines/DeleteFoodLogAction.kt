/*
 * Deletes a diary entry and tidies what depends on it: stored logs are removed, linked sync and
 * template data is cleared, and reminders are rebuilt when the entry started today. It runs as a
 * suspend function, and only the template lookup and the template-id removal move onto
 * Dispatchers.IO.
 */
package app.food.coroutines

import android.content.Context
import app.galnevel.FoodReminderScheduler
import app.analytics.CoreEventAnalyticsHelper
import app.model.DiaryEntry
import app.repository.AppDatabase2
import app.repository.FoodTemplateByOriginQuery
import app.repository.SignRemoveTemplateIdFunction
import app.ui2.DateHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class DeleteFoodLogAction(
    private val context: Context,
    private val logToDelete: DiaryEntry?,
    private val includeYearLater: Boolean
) {
    suspend fun run() {
        // A null entry makes the whole action a no-op.
        val dLog = logToDelete ?: return
        // The bound is createdTime plus one calendar year, or 0 when the wider range isn't wanted.
        // Calendar turns a February 29 start into February 28.
        val upperBound = if (includeYearLater) {
            // One year after the log's creation time
            Calendar.getInstance().apply {
                timeInMillis = dLog.createdTime
                add(Calendar.YEAR, 1)
            }.timeInMillis
        } else {
            0L
        }

        val db = AppDatabase2.getInstance(context)

        db.removeLogs(dLog.timestamp, upperBound)

        // An open entry looks up the template made from it and clears stale data between that
        // template and the entry. An ended entry clears from its end time instead. Only when
        // removeStale returns true are the analytics event logged and the template id removed.
        if (!dLog.isEnded()) {
            val templateLog = withContext(
                Dispatchers.IO,
                FoodTemplateByOriginQuery(dLog.timestamp, null, AppDatabase2.getInstance(context)) as suspend CoroutineScope.() -> Any?
            ) as DiaryEntry?
            if (templateLog != null) {
                SyncHelper.removeStale(context, templateLog.timestamp, dLog.timestamp)
            }
        } else {
            val sign = SyncHelper.removeStale(context, dLog.endTime, dLog.timestamp)
            if (sign) {
                val diaryDao = AppDatabase2.getInstance(context)
                val appContext = diaryDao.applicationContext
                CoreEventAnalyticsHelper.getInstance(appContext)
                    .logGalneVelPeople()
                withContext(
                    Dispatchers.IO,
                    SignRemoveTemplateIdFunction(
                        dLog.timestamp, null, diaryDao
                    ) as suspend CoroutineScope.() -> Any?
                )
            }
        }

        // Both times are reduced to date codes, so any moment on the same calendar day counts as
        // today.
        val isToday = DateHelpers.DateHelper.toDateCode(dLog.startTime) ==
                DateHelpers.DateHelper.toDateCode(System.currentTimeMillis())

        if (isToday) {
            FoodReminderScheduler.instance.rescheduleAllReminders(context)
        }
        com.google.android.gms.internal.ads.t_2.b(EventBus.getDefault())
    }
}

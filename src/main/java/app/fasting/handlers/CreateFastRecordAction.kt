/*
 * Runs as the callback after a manually entered fast is confirmed. It copies the weight it
 * receives onto the history record when one is given, logs the record, saves it and reloads the
 * record store. It then notifies sync, reminders, analytics, and the fasting and statistics
 * managers, and ends by starting a medal check. The record is changed before it is saved, and
 * every call works off the single activity held by the action.
 */
package app.fasting.handlers

import backup.BackupHelper
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity
import app.analytics.EventTracker
import helper.ReminderHelper
import helper.UserActionLog
import logging.FileLogger
import a3.FastingRecordStore as FastingHistoryManager
import app.repository.FastingManager
import app.repository.MedalManager
import manager.StatisticsManager
import manager.SyncManager
import app.model.FastingHistory as FastingHistoryModel
import model.SyncEvent
import app.model.WeightModel as WeightRecord
import org.greenrobot.eventbus.EventBus
import type.FastingStatus
import widget.WidgetUpdater

/**
 * 手动补录禁食记录后的回调：保存记录并刷新相关数据。
 */
class CreateFastRecordAction(
    private val activity: CreateFastRecordlActivity,
    private val fastingHistory: FastingHistoryModel,
    private val endTimestamp: Long,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // The argument must be null or a weight record; any other type makes the cast throw
        // ClassCastException. With null, the record keeps its existing userWeightKG.
        val weightRecord = value as WeightRecord?
        if (weightRecord != null) fastingHistory.userWeightKG = weightRecord.weightKG
        val createActivity = activity
        WidgetUpdater.update(createActivity)
        BackupHelper.onDataChanged(createActivity)

        val fastingManager = FastingManager.getInstance(createActivity)
        // The plan type is read from the current plan before the save and the refresh further
        // down, so the log line shows the plan as it was at that point.
        val planType = fastingManager.plan.planType
        val cUserEndTimestamp = fastingHistory.userEndTimestamp
        val jsonObject = fastingHistory.toJson()
        // Builds a single log line, e.g.
        // FinishPlanFromUserCreate:<planType>_UserEndTimestamp:<ms>_jsonObject:{...}, taken from
        // the record after any weight was applied.
        val format = "FinishPlanFromUserCreate:" + planType +
                "_UserEndTimestamp:" + cUserEndTimestamp +
                "_jsonObject:" + jsonObject

        FileLogger.write(createActivity, format)

        val historyManager = FastingHistoryManager.getInstance(createActivity)
        // The record is saved before the store is reloaded and before any of the notifications
        // below are sent.
        historyManager.saveRecord(createActivity, fastingHistory, null)

        FastingHistoryManager.getInstance(createActivity).reload(createActivity)

        SyncManager.notifyChanged(createActivity, SyncEvent.Type.FAST_RECORD)
        EventTracker.getInstance(createActivity)
        ReminderHelper.reschedule(createActivity)

        EventTracker.getInstance(createActivity).onFastingChanged(true, false, FastingStatus.RECORD_ADDED)

        UserActionLog.record(createActivity, "\u624b\u52a8\u521b\u5efa\u7981\u98df\u8bb0\u5f55")

        // The fasting and statistics managers are refreshed only after the save, sync notice and
        // reminder reschedule.
        fastingManager.refresh(createActivity)
        StatisticsManager.getInstance(createActivity).update(createActivity)

        com.google.android.gms.internal.ads.t_2.b(EventBus.getDefault())

        // The medal check starts last; its callback gets the same activity, record and end
        // timestamp that this action was built with.
        MedalManager.getInstance(createActivity).checkNewMedals(MedalCheckCallback(createActivity, fastingHistory, endTimestamp))
        return Unit
    }
}

package app.fasting.handlers

import app.model.FastingHistory
import app.ui2.DateHelpers
import events.RecordChangedEvent
import org.greenrobot.eventbus.EventBus
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity

/**
 * Gap of the first commit, written from its caller (CreateFastRecordAction): once the medals are
 * checked after a record made by hand was saved, the new-record page closes and the pages that show
 * the record's day are told to load it again (as the result page does after a save).
 */
class MedalCheckCallback(
    private val activity: CreateFastRecordlActivity,
    private val fastingHistory: FastingHistory,
    private val endTimestamp: Long,
) : Function1<Any?, Any?> {
    override fun invoke(newMedals: Any?): Any? {
        EventBus.getDefault().post(RecordChangedEvent(DateHelpers.DateHelper.toDateCode(endTimestamp), true))
        activity.finish()
        return Unit
    }
}

/*
 * Ends an edit by clearing the item's editing flag and asking the activity to refresh, with the
 * record at timestamp selected. saved is a shared reference read at call time. When it is true
 * only the selection is passed; otherwise the record is also passed as the first argument.
 */
package app.ui.callbacks

import priritix.zero.fastingtracker.weightloss.page.daily.BodyDataAdapter
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import entities.BodyRecord
import items.BodyDataEditItem
import kotlin.jvm.internal.Ref

class DailySaveAction(
    private val selector: BodyDataEditItem?,
    private val saved: Ref.BooleanRef,
    private val activity: DailyBodyDataActivity,
    private val entry: BodyRecord?,
    private val timestamp: Long,
) : Function0<Unit> {
    override fun invoke() {
        selector?.editState?.isEditing = false
        if (saved.element) {
            activity.refreshRecords(selectedEntry = BodyDataAdapter.SelectedEntry(entry, timestamp))
        } else {
            activity.refreshRecords(entry, BodyDataAdapter.SelectedEntry(entry, timestamp))
        }
    }
}

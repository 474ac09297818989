/*
 * Copies a freshly loaded record list into the adapter's chart data for one body measurement type,
 * then notifies the adapter so the header, if shown, and that type's row redraw. The selected date
 * and data key are set before the notifications, so the rebound rows read current values.
 */
package app.ui.callbacks

import app.model.BodyDataType
import priritix.zero.fastingtracker.weightloss.page.daily.BodyDataAdapter
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity

/**
 * Puts the loaded records of [bodyDataType] into the activity's adapter and refreshes the affected rows.
 */
class BodyDataListConsumer(
    val activity: DailyBodyDataActivity,
    val bodyDataType: BodyDataType,
    val adapterHolder: BodyDataAdapter.BodyDataKey
) : Function1<ArrayList<Any>, Unit> {

    override fun invoke(list: ArrayList<Any>) {
        val adapter = activity.getAdapter()
        val value = activity.getSelectedDate()
        adapter.selectedDate = value
        val chartData = adapter.chartData
        // Ordinals 0 to 3 select the weight, waist, hip and chest lists. Each list is cleared
        // before adding, so repeated calls replace its contents rather than append to them. Any
        // other ordinal throws.
        when (bodyDataType.ordinal) {
            0 -> {
                chartData.weightList.clear()
                chartData.weightList.addAll(list)
            }
            1 -> {
                chartData.waistList.clear()
                chartData.waistList.addAll(list)
            }
            2 -> {
                chartData.hipList.clear()
                chartData.hipList.addAll(list)
            }
            3 -> {
                chartData.chestList.clear()
                chartData.chestList.addAll(list)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        adapter.dataKey = adapterHolder
        val showHeader = adapter.showHeader
        if (showHeader) {
            adapter.notifyItemChanged(0)
        }
        // The header row, when shown, shifts every type's row down by one.
        val position = bodyDataType.position
        // For position 2, the notified row is 3 when the header is shown and 2 when it is not.
        adapter.notifyItemChanged(if (showHeader) position + 1 else position)
    }
}

package app.ui.callbacks

import app.bodydata.BodyDataType
import app.fasting.ui.WeightChartController
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyMeasurementAdapter
import java.util.Calendar

/**
 * Opens the data entry for [bodyDataType] when the adapter holds no records of that type yet,
 * passing along the chart controller of the row at [position] if it can be found.
 */
class BodyDataLoadTask(
    val activity: DailyBodyDataActivity,
    val position: Int,
    val bodyDataType: BodyDataType,
) : Runnable {

    override fun run() {
        if (activity.isDestroyed) return

        var chartController: WeightChartController? = null
        try {
            val holder = activity.recyclerView.I(position) as? DailyBodyMeasurementAdapter.DailyBodyMeasurementContentViewHolder
            chartController = holder?.chartController
        } catch (e: Exception) {
        }

        val adapter = activity.bodyDataAdapter
        // The adapter keeps one list per body data type, picked by the type's ordinal
        val lists = adapter.bodyDataLists
        val data = when (bodyDataType.ordinal) {
            0 -> lists.firstTypeRecords
            1 -> lists.secondTypeRecords
            2 -> lists.thirdTypeRecords
            3 -> lists.fourthTypeRecords
            else -> throw NoWhenBranchMatchedException()
        }
        if (data.size <= 0 && adapter.dataClickListener != null) {
            // selectedTime is a yyyyMMdd number
            val timestamp = adapter.selectedTime
            val time = if (timestamp < 0) {
                -1L
            } else {
                val calendar = Calendar.getInstance()
                calendar.set(
                    (timestamp / 10000 % 10000).toInt(),
                    ((timestamp / 100 % 100).toInt() - 1),
                    (timestamp % 100).toInt()
                )
                calendar.timeInMillis
            }
            val callback: BodyDataListLoader = adapter.dataClickListener!!
            callback.invoke(time, bodyDataType, data, chartController)
        }
    }
}

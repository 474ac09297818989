package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import bodydata.MeasurementAdapter as DailyBodyMeasurementAdapter
import chart.WeightChartPresenter as WeightChartController
import model.MeasurementType as BodyDataType
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.R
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
            val holder = (activity.getView(R.id.measurement_recyclerview) as RecyclerView).findViewHolderForAdapterPosition(position) as? DailyBodyMeasurementAdapter.RowHolder
            chartController = holder?.chartController
        } catch (e: Exception) {
        }

        val adapter = activity.measurementAdapter()
        // The adapter keeps one list per body data type, picked by the type's ordinal
        val lists = adapter.buckets
        val data = when (bodyDataType.ordinal) {
            0 -> lists.typeOneValues
            1 -> lists.typeTwoValues
            2 -> lists.typeThreeValues
            3 -> lists.typeFourValues
            else -> throw NoWhenBranchMatchedException()
        }
        if (data.size <= 0 && adapter.onItemDetailClick != null) {
            // selectedTime is a yyyyMMdd number
            val timestamp = adapter.date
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
            val callback = adapter.onItemDetailClick!!
            callback.invoke(time, bodyDataType, data, chartController)
        }
    }
}

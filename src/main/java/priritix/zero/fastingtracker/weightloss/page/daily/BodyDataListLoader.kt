package priritix.zero.fastingtracker.weightloss.page.daily

import app.fasting.ui.DataPoint
import priritix.zero.fastingtracker.weightloss.data.enumerate.BodyDataType
import java.util.ArrayList

/** Taps on a body data card: an empty chart, its input text, or a marked value. */
interface BodyDataListLoader {
    fun onChartEmptyClick(type: BodyDataType, data: ArrayList<DataPoint>)

    fun onTextEmptyClick(type: BodyDataType, data: ArrayList<DataPoint>)

    fun onMarkClick(type: BodyDataType, value: Float)
}

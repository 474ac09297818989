/*
 * Opens body data entry. It logs an analytics event for the type, turns the given epoch time into
 * a yyyyMMdd day number, and shows a WeightInputFragment with the type's data points and a
 * callback bound to this activity and the optional chart controller.
 */
package app.ui.callbacks

import app.analytics.AnalyticsLogger
import app.bodydata.BodyDataType
import app.dialog.WeightInputFragment
import app.fasting.ui.DataPoint
import app.fasting.ui.WeightChartController
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

class BodyDataListLoader(val activity: DailyBodyDataActivity) :
    Function4<Long, BodyDataType, ArrayList<DataPoint>, WeightChartController?, Unit> {
    override fun invoke(
        time: Long,
        bodyDataType: BodyDataType,
        arrayList: ArrayList<DataPoint>,
        weightChartController: WeightChartController?
    ) {
        val eventName = "" + AnalyticsLogger.getBodyDataTypeCode(bodyDataType) + ""
        AnalyticsLogger.sendDailyLog(activity, eventName)
        // A negative time falls back to the activity's selected day when that day is not negative;
        // otherwise the value is -1.
        val timestampMillis =
            if (time < 0 && activity.getSelectedDay() >= 0) activity.getSelectedDay() else if (time >= 0) {
                val calendar = Calendar.getInstance()
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+00:00"))
                calendar.setTimeInMillis(time)
                // Calendar fields 1, 2 and 5 are YEAR, a zero-based MONTH (hence the +1) and
                // DAY_OF_MONTH, read in UTC. For example, month 3, day 7 adds 307 to the year
                // times 10000.
                calendar.get(1) * 10000L + (calendar.get(2) + 1) * 100 + calendar.get(5)
            } else -1L
        WeightInputFragment(
            timestampMillis,
            bodyDataType,
            arrayList,
            DailyBodyDataActivity.BodyDataCallback(activity, bodyDataType, weightChartController)
        ).show(activity.supportFragmentManager)
    }
}

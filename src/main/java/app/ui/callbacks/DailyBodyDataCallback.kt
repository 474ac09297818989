/*
 * Converts the date key from the weight entry dialog into a GMT midnight timestamp. It then saves
 * or deletes that day's weight in WeightRepository, passing isGoal to the completion handler of
 * each call.
 */
package app.ui.callbacks

import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import app.dialog.WeightEntryFragment
import app.model.WeightUnit
import app.repository.WeightRepository
import java.util.Calendar
import java.util.TimeZone

/**
 * 在 `DailyBodyDataActivity` 中处理 `WeightEntryFragment` 的体重数据回调
 *
 * 日期键按 年*10000 + 月*100 + 日 解码为 GMT 零点的时间戳后交给 `WeightRepository`。
 *
 * @param activity 承载数据录入的 Activity 实例
 * @param isGoal 传递给保存与删除完成回调的标记
 */
class DailyBodyDataCallback(
    val activity: DailyBodyDataActivity,
    val isGoal: Boolean
) : WeightEntryFragment.OnWeightChangeListener {

    /**
     * 保存（新增或更新）指定日期的体重
     */
    override fun onValueChanged(userUnit: WeightUnit, time: Long, value: Float) {
        // Calendar months start at 0, hence the -1. Key 10203 gives day 3, month index 1 and year
        // 1, and the year keeps only its last four digits.
        val day = (time % 100).toInt()
        val month = ((time / 100) % 100).toInt() - 1
        val year = ((time / 10000) % 10000).toInt()

        val cal = Calendar.getInstance()
        // clear() zeroes the time-of-day fields, so the result is midnight instead of the current
        // clock time.
        cal.clear()
        cal.timeZone = TimeZone.getTimeZone("GMT+00:00")
        cal.set(year, month, day)
        val timeInMillis = cal.timeInMillis

        WeightRepository.getInstance(activity).addOrUpdateUserWeight(
            activity,
            timeInMillis,
            value,
            userUnit,
            AdMarkupWrapper(isGoal, activity, timeInMillis)
        )
    }

    /**
     * 删除指定日期的体重
     */
    override fun onUnitChanged(time: Long, userUnit: WeightUnit) {
        // Decoded exactly as in onValueChanged, so a delete targets the same timestamp a save
        // wrote.
        val day = (time % 100).toInt()
        val month = ((time / 100) % 100).toInt() - 1
        val year = ((time / 10000) % 10000).toInt()

        val cal = Calendar.getInstance()
        cal.clear()
        cal.timeZone = TimeZone.getTimeZone("GMT+00:00")
        cal.set(year, month, day)
        val timeInMillis = cal.timeInMillis

        WeightRepository.getInstance(activity).deleteUserWeight(
            activity,
            timeInMillis,
            userUnit,
            ChartRange(activity, isGoal)
        )
    }
}

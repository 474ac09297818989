/*
 * Dialog for choosing a meal time, holding the meal time id, its fasting mode, the listener from
 * the meal time screen and three number pickers that stay null until assigned.
 */
package app.dialog

import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import app.base.BaseDialog
import app.meal.FastingMode
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat as PlanState
import app.repository.AppPreferences2

class MealTimePickerDialog(
    activity: MealTimeActivity,
    val mealTimeId: Long,
    val mealTime: FastingMode,
    val listener: MealTimeActivity.MealTimeListener
) : BaseDialog(activity) {

    /**
     * Computed once at construction from saved preferences; a later change to the time format is
     * not seen by an open dialog.
     */
    val is24HourFormat = AppPreferences2.getInstance(activity).userTimeFormat == PlanState.HOUR_24

    var titleView: TextView? = null
    var firstPicker: NumberPickerView? = null
    var secondPicker: NumberPickerView? = null
    var thirdPicker: NumberPickerView? = null

    /** Told the hour and minute that the user picked. */
    interface OnTimeSetListener {
        fun onTimeSet(hourOfDay: Int, minute: Int)
    }
}

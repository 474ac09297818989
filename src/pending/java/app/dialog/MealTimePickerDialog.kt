package app.dialog

import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import f3.BaseDialog
import j3.FastingMode
import j3.PlanState
import app.repository.AppPreferences2

class MealTimePickerDialog(
    activity: MealTimeActivity,
    val mealTimeId: Long,
    val mealTime: FastingMode,
    val listener: MealTimeActivity.MealTimeListener
) : BaseDialog(activity) {

    val is24HourFormat = AppPreferences2.getInstance(activity).getAdId2() == PlanState.FIRST

    var titleView: TextView? = null
    var firstPicker: NumberPickerView? = null
    var secondPicker: NumberPickerView? = null
    var thirdPicker: NumberPickerView? = null
}

package app.ui.callbacks

import android.view.View
import app.dialog.ConfirmDialogFragment
import app.dialog.OnboardingSheetDialog
import app.dialog.TimePickerDialog
import app.galnevel.LunchTimeListener
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity

/** Click action picked by [kind] on [target]; usable as a click listener or a click handler. */
class ActivityClickListener2(val target: Any, val kind: Int) : View.OnClickListener, (View) -> Unit {
    override fun invoke(view: View) = onClick(view)

    override fun onClick(view: View?) {
        when (kind) {
            // closes the dialog; a ConfirmDialogFragment first tells its listener the choice
            5 -> when (target) {
                is ConfirmDialogFragment -> {
                    target.listener?.onPositive()
                    target.dismiss()
                }
                is OnboardingSheetDialog -> target.dismiss()
            }
            // FoodReminderSettingActivity: the lunch row picks its reminder time (as the dinner row does)
            9 -> {
                val activity = target as FoodReminderSettingActivity
                TimePickerDialog.create(activity, activity.getString(R.string.custom_time), activity.lunchHour, activity.lunchMinute, LunchTimeListener(activity), true).show()
            }
        }
    }
}

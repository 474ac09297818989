package app.ui.listeners

import android.view.View
import app.dialog.ConfirmDialogFragment
import androidx.fragment.app.DialogFragment
import app.dialog.TimePickerDialog
import app.galnevel.BreakfastTimeListener
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity

/** Click action picked by [kind]; [target] has the type that the kind needs. */
class ClickListenerFive(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // ConfirmDialogFragment: the second choice, then close
            1 -> {
                val fragment = target as ConfirmDialogFragment
                fragment.listener?.onNegative()
                fragment.dismiss()
            }
            // MedalDialogFragment, InfoDialogFragment4: cancel closes it
            2 -> (target as DialogFragment).dismiss()
            // FoodReminderSettingActivity: the breakfast row picks its reminder time (as the dinner row does)
            4 -> {
                val activity = target as FoodReminderSettingActivity
                TimePickerDialog.create(activity, activity.getString(R.string.custom_time), activity.breakfastHour, activity.breakfastMinute, BreakfastTimeListener(activity), true).show()
            }
        }
    }
}

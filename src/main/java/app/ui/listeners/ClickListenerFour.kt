package app.ui.listeners

import android.view.View
import app.dialog.ConfirmDialogFragment
import app.dialog.InfoDialogFragment4
import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity

/** Click action picked by [kind]; [target] has the type that the kind needs. */
class ClickListenerFour(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // ConfirmDialogFragment: the close button just closes it
            1 -> (target as ConfirmDialogFragment).dismiss()
            // FoodReminderSettingActivity: back button
            3 -> (target as FoodReminderSettingActivity).onBackPressed()
            // InfoDialogFragment4: the close icon
            4 -> (target as InfoDialogFragment4).dismiss()
        }
    }
}

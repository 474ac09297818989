package callbacks

import android.view.View
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog

/** The start-time dialog's start button: hands on the plan and the picked start time, then closes. */
class StartClickListener(private val dialog: FastingTimeDialog, private val planType: FastingPlanType) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.nextListener(planType, dialog.getSelectedTime())
        dialog.dismiss()
    }
}

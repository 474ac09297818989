/*
 * Routes a click by the integer type fixed at construction. The target is cast to the class that
 * type expects, so a mismatched pair fails with a ClassCastException on click. Type 0 forwards the
 * view to the week editor, and 1 runs the target's action. Type 2 opens a confirm sheet, 3
 * dismisses a message dialog, and any other value switches the weight-entry fragment to pounds.
 */
package app.fasting.plans

import android.view.View
import app.dialog.ConfirmSheetDialog
import app.dialog.FastingPlanFragment
import app.dialog.MessageDialogFragment2
import app.helpers.DialogContentFragment
import app.ui2.ViewUtils
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.ITriggerProvider
import app.model.WeightUnit
import widget.ClickTarget

class ActionClickListener(val target: Any?, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            // view!! throws if the click arrives with a null view.
            0 -> (target as WeekEditDetailsDialogActivity).onActionViewClick(view!!)
            1 -> (target as ClickTarget).performAction()
            2 -> (target as ITriggerProvider).activity?.let {
                ConfirmSheetDialog.Factory.create(it, true, DialogContentFragment()).show()
            }
            3 -> (target as MessageDialogFragment2).dismiss()
            else -> with(target as FastingPlanFragment) {
                // This runs before userUnit changes, so the input is read under the previous unit.
                syncWeightFromInput()
                userUnit = WeightUnit.LB
                refreshUnitViews()
                refreshWeightInput()
                // The keyboard is only requested while the fragment is attached to an activity.
                if (activity != null) {
                    ViewUtils.showKeyboard(editText)
                }
            }
        }
    }
}

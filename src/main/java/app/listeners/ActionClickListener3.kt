/*
 * Handles a click by running one of several actions, picked by the integer type fixed at
 * construction. target is cast to the class that action needs only when the click arrives. By
 * type, it toggles a hint view, normalises and applies a time range, starts the language debug
 * screen, dismisses a message dialog or hides the keyboard for a plan input field.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.dialog.FastingPlanFragment
import app.dialog.MessageDialogFragment
import app.ui2.hide
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugSettingsFragment

class ActionClickListener3(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = target as ProcessingFragment6

                // Toggle visibility
                if (fragment.hintTextView.visibility == View.VISIBLE) {
                    fragment.hintTextView.hide()
                } else {
                    fragment.hintTextView.show()
                }
            }
            1 -> {
                val activity = target as WeekEditDetailsDialogActivity

                // An empty range becomes a whole day
                if (activity.currentRange().startMillis == activity.currentRange().endMillis) {
                    // 86400000 ms is 24 × 60 × 60 × 1000, so a range of 5000..5000 becomes
                    // 0..86400000. A range whose ends differ passes through untouched.
                    activity.currentRange().endMillis = 86400000L
                    activity.currentRange().startMillis = 0L
                }

                activity.applyRange(
                    activity.currentRange().startMillis,
                    activity.currentRange().endMillis,
                    false
                )
            }
            2 -> {
                val adListener = target as com.my.target.a0_2
                adListener.A?.c()
            }
            3 -> {
                val fragment = target as DebugSettingsFragment
                val context = fragment.hostContext()
                // Without a host context no Intent can be built, so the click then does nothing.
                if (context != null) {
                    context.startActivity(Intent(context, DebugLanguageActivity::class.java))
                }
            }
            4 -> {
                val dialog = target as MessageDialogFragment
                dialog.dismissDialog()
            }
            else -> {
                val fragment = target as FastingPlanFragment
                val field = fragment.inputField
                fragment.dismissKeyboard(field)
            }
        }
    }
}

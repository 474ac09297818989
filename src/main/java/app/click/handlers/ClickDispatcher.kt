/*
 * Routes a view click to one of seven actions, chosen by the integer kind. Each branch casts
 * target to the type it expects, so a mismatched target throws ClassCastException. Kinds 0 to 5
 * each have their own branch, and any other value reaches the confirm dialog branch.
 */
package app.click.handlers

import android.view.View
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.analytics.GuideTracker
import app.analytics.ReminderSender
import app.ui.lookup.ActivityRunnable
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import app.dialog.ConfirmDialog3
import app.dialog.FastingInfoDialog
import app.dialog.StartFastingDialog
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType

// Click listener shared by several screens; kind selects the action run on target.
class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Both fields are assigned before the picker opens, so the dialog is shown with these
            // values already in place.
            0 -> (target as MealTimeActivity).also {
                it.mealSchedule = MealType.LUNCH
                it.mealType = DayType.WORKDAY
                it.showTimePickerDialog()
            }
            1 -> (target as WaterActivity).also { activity ->
                WaterSettingActivity.Launcher.launch(2, activity.getSelectedDay(), activity)
            }
            // The runnable is posted to the parent layout's view rather than run directly, so it
            // runs from that view's message queue after this click handler returns.
            2 -> (target as DebugLanguageActivity).also { activity ->
                (activity.parentLayout.value as View).post(ActivityRunnable(activity, 2))
            }
            3 -> (target as FeedbackActivity).finishFeedback(false)
            4 -> (target as StartFastingDialog).also {
                GuideTracker.getInstance(it.context).logNextDialog(Strings.decode("", ""))
                // The window animation is replaced before dismissing so the dismissal uses
                // windowAnimationRes, or 0 when that is null.
                it.window?.also { w -> w.setWindowAnimations(it.windowAnimationRes ?: 0) }
                it.dismiss()
                it.onNextClick.invoke()
            }
            5 -> (target as FastingInfoDialog).dismiss()
            else -> (target as ConfirmDialog3).also {
                it.context?.let { context ->
                    ReminderSender.SenderActions.postNotification(context, Strings.decode("", "") + it.selectedValue)
                }
                // The dialog is dismissed before onConfirm is invoked, so the callback runs with
                // the dialog already closing.
                it.dismiss()
                it.onConfirm.invoke()
            }
        }
    }
}

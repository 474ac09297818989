package app.click.handlers

import android.view.View
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.analytics.GuideTracker
import app.analytics.ReminderSender
import app.ui.listeners.ActivityRunnable
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import app.dialog.ConfirmDialog3
import app.dialog.FastingInfoDialog
import app.dialog.StartFastingDialog
import app.model.MealTimeMode
import app.model.MealTimeSlot
import app.feedback.CloseReason

// Click listener shared by several screens; kind selects the action run on target.
class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as MealTimeActivity).also {
                it.mealTimeMode = MealTimeMode.LUNCH
                it.mealTimeIndex = MealTimeSlot.FIRST
                it.updateMealTimeUI3()
            }
            1 -> (target as WaterActivity).also { activity ->
                WaterSettingActivity.start(2, activity.getSelectedDay(), activity)
            }
            2 -> (target as DebugLanguageActivity).also { activity ->
                activity.getLanguageListView().post(ActivityRunnable(activity, 2))
            }
            3 -> (target as FeedbackActivity).w(false, CloseReason.BACK_BUTTON)
            4 -> (target as StartFastingDialog).also {
                GuideTracker.getInstance(it.context).logNextDialog(Strings.decode("", ""))
                it.window?.also { w -> w.setWindowAnimations(it.windowAnimationRes ?: 0) }
                it.dismiss()
                it.onNextClick.invoke()
            }
            5 -> (target as FastingInfoDialog).m0()
            else -> (target as ConfirmDialog3).also {
                it.n()?.let { context ->
                    ReminderSender.SenderActions.postNotification(context, Strings.decode("", "") + it.selectedValue)
                }
                it.g0(false, false)
                it.onConfirm.invoke()
            }
        }
    }
}

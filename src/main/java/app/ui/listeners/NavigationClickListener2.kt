/*
 * Runs one of nine click actions, picked by actionType, on target, which must match the type that
 * its branch casts to. Codes 0 to 7 are explicit. Any other value handles the fasting-alert switch
 * on the food reminder screen. Several branches only dismiss a dialog, and the others open a
 * screen, finish one, call an adapter's callback, or schedule a scroll before dismissing.
 */
package app.ui.listeners

import alarms.ExactAlarmHelper
import android.content.Intent
import android.view.View
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.dialog.BottomInfoDialog
import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.hunger.test.ActivityStack
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.DisclaimerActivity
import priritix.zero.fastingtracker.weightloss.views.ShareCardAdapter
import app.dialog.FastRecordDialog
import app.dialog.InfoDialogFragment3
import app.repository.UserProfileStore
import app.fasting.handlers.ScrollToTopTask

class NavigationClickListener2(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val eat = target as ChooseEatView
                eat.applyPlanType(FastingPlanType.QUICK_FAST_CUSTOM)
            }
            1 -> {
                val fragment = target as GuideQuickPlanProcessingFragment
                // activity is null when the fragment is not attached, and then the click does
                // nothing.
                fragment.activity?.let { hostActivity ->
                    FastsActivity.start(hostActivity)
                }
            }
            2 -> {
                val hungerEat = target as HungerTestEatActivity
                // The activity is removed from ActivityStack before finish(), so the stack does
                // not keep a reference to a finished screen.
                ActivityStack.instance().stack.remove(hungerEat)
                hungerEat.finish()
            }
            3 -> {
                // The bare cast smart-casts target, so the next lines can use it as a
                // SettingActivity.
                target as SettingActivity
                val intent = Intent(target, DisclaimerActivity::class.java)
                target.startActivity(intent)
            }
            4 -> {
                val adapter = target as ShareCardAdapter
                // If no onClickAction is set, the click is ignored.
                adapter.onClickAction?.invoke()
            }
            5 -> (target as InfoDialogFragment3).dismissDialog()
            6 -> {
                val dialog = target as FastRecordDialog
                // The scroll is scheduled only when the dialog has a callback. The dialog is
                // dismissed either way.
                dialog.callback?.let { callback ->
                    val recordActivity = callback.activity
                    // Because of the 100 ms postDelayed, ScrollToTopTask runs on the callback
                    // activity's content view after this click handler has dismissed the dialog.
                    recordActivity.contentView().postDelayed(ScrollToTopTask(recordActivity, 0), 100L)
                }
                dialog.dismissDialog()
            }
            7 -> (target as BottomInfoDialog).dismissDialog()
            else -> {
                val reminder = target as FoodReminderSettingActivity
                // The alert is toggled only when exact alarms can be scheduled. Otherwise the
                // permission is requested, and the stored alert and the switch stay as they were.
                if (ExactAlarmHelper.canScheduleExactAlarms(reminder)) {
                    UserProfileStore.getInstance(reminder).toggleFastingAlert(reminder)
                    // The switch is refreshed after the stored alert changes, so it shows the new
                    // value.
                    reminder.updateFastingSwitch()
                } else {
                    ExactAlarmHelper.requestExactAlarmPermission(reminder)
                }
            }
        }
    }
}

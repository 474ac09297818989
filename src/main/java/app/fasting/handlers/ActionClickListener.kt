/*
 * Routes a click to one of five screen actions chosen by the integer type, treating target as the
 * object that case expects. Type 0 closes the fast record screen, 1 clears the weekly plan
 * selection, 2 opens notification settings or asks for permission first, 3 moves a value picker
 * back to today, and any other type handles a purchase tap. Pairing a type with the wrong target
 * throws ClassCastException at the cast.
 */
package app.fasting.handlers

import android.view.View
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import app.dialog.WeightInputFragment as ValuePickerDialog
import app.ui2.PermissionHelper
import app.premium.ui.CloudRecipeTab as ProductType
import app.text.Strings
import app.analytics.EventLogger

/**
 * The type must match the class of target. Both are fixed at construction, so one instance always
 * does the same thing.
 */
class ActionClickListener(val target:Any, val type:Int) : View.OnClickListener  {
    override fun onClick(view: View) {
        when(type) {
            0 -> {
                val activity = target as CreateFastRecordlActivity
                activity.finish()
            }
            1 -> {
                val activity = target as PlanDetailWeeklyActivity
                activity.planView.clearSelection()
            }
            2 -> {
                val activity = target as SettingActivity
                // this version's notification options live on their own page, behind the notification permission
                if (!PermissionHelper.PermissionChecker.shouldRequest(activity)) {
                    activity.startActivity(android.content.Intent(activity, priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity::class.java))
                } else {
                    PermissionHelper.checkAndRequest(activity, activity.resultLauncher, null)
                }
            }
            3 -> {
                val fragment = target as ValuePickerDialog
                // If today is already selected, nothing happens, so tapping again does not
                // reselect or scroll. Otherwise the selection is set first and then scrolled to,
                // so the scroll uses the new position.
                if (fragment.adapter.selectedIndex != fragment.adapter.todayIndex) {
                    fragment.adapter.selectPosition(fragment.adapter.todayIndex)
                    fragment.scrollToSelected()
                }
            }
            else -> {
                val activity = target as PremiumYActivity
                activity.let {
                    // The comparison checks identity with DEFAULT. The three IAP events are sent
                    // only for that source, while the click log and the purchase happen for every
                    // source.
                    if (it.source === ProductType.DEFAULT) {
                        EventLogger.sendIapEvent(it, Strings.decode("", ""))
                        EventLogger.sendIapPageEvent(it, Strings.decode("", ""))
                        EventLogger.sendIapFlowEvent(it, Strings.decode("", ""))
                    }
                    EventLogger.logClick(it, Strings.decode("", ""))
                    // billing is not available here: the purchase leaves the user unpaid and says so
                    it.purchase(activity.selectedProduct)
                }
            }
        }
    }
}

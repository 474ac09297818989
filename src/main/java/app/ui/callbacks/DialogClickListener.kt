/*
 * Dispatches a click to one action chosen by actionIndex, casting target to the class that branch
 * expects. Several branches mirror ActivityClickListener. Here index 0 picks the WEEK chart
 * instead of DAY, and index 8 moves the weight calendar forward a month instead of back. The
 * default branch calls the sheet's confirm listener before dismissing it, rather than only
 * dismissing it. Other branches start coroutine tasks, send the user to the add-drink screen, or
 * advance guide pages.
 */
package app.ui.callbacks

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.ui.lookup.FastingViewSupplier
import chart.ChartMode
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideLastMealChooseActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideTargetWeightActivity
import com.zaldadex.workout.lanredor.activity.DrinkReminderActivity
import dialogs.NoticeDialog
import app.dialog.ProfileBottomSheet
import app.dialog.WeightInputFragment
import app.ui2.DateHelpers
import helpers.SettingHelper
import intents.ActionNames
import kotlinx.coroutines.launch
import personal.PersonalDataTask
import reminder.ReminderScheduler
import app.repository.WeightRepository

class DialogClickListener(
    private val target: Any, private val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                val activity = target as DailyBodyDataActivity
                activity.chartMode = ChartMode.WEEK
                activity.loadWeightSummary(null)
            }

            1 -> {
                val activity = target as JalriBexDetailsActivity
                // This view is used only as the handler that runs the delayed action. The action
                // itself comes from the supplier.
                val targetView = activity.shape_upload_img.value as View
                val supplier =
                    FastingViewSupplier(activity, 2)
                // on newer SDKs run the action after a short delay
                if (Build.VERSION.SDK_INT > 35) {
                    targetView.postDelayed({ supplier.invoke() }, 100L)
                } else {
                    supplier.invoke()
                }
            }

            2 -> {
                val activity = target as DrinkReminderActivity
                // The click event is logged before the button is disabled and the intent is sent.
                app.analytics.AnalyticsLogger.logEvent(activity, "popup_drink_click")
                (activity.drinkButton.value as LinearLayout).isEnabled = false
                val intent = Intent(ActionNames.of(activity, "action_add_drink"))
                intent.putExtra("extra_from", "Alert")
                // setPackage limits resolution of the implicit action to components in this app's
                // own package.
                intent.setPackage(activity.packageName)
                activity.startActivity(intent)
                // The reminder screen closes right after starting the add-drink screen.
                activity.finish()
            }

            3 -> {
                SettingHelper.handleClick(target as SettingActivity)
            }

            4 -> {
                val activity = target as PersonalDataActivity
                // lifecycleScope ties the PersonalDataTask coroutine to this activity's lifecycle,
                // so it is cancelled when the activity is destroyed.
                activity.lifecycleScope.launch(block = PersonalDataTask(activity, null))
            }

            5 -> {
                val activity = target as YGuideLastMealChooseActivity
                // The last-meal task runs in the guide activity's lifecycleScope, following the
                // same pattern as index 4.
                activity.lifecycleScope.launch(block = YGuideLastMealChooseActivity.LastMealTask(activity, null))
            }

            6 -> {
                (target as YGuideTargetWeightActivity).next(false)
            }

            7 -> {
                (target as NoticeDialog).dismiss()
            }

            8 -> {
                val fragment = target as WeightInputFragment
                // move the calendar one month forward
                val calendar = DateHelpers.calendarForDateCode(fragment.adapter.getSelectedDate(), true)
                // This follows the same select, scroll, then updateArrows order as the month-back
                // action in ActivityClickListener.
                calendar.add(2, 1)
                fragment.adapter.selectPosition(fragment.adapter.findPosition(DateHelpers.calendarToDateCode(calendar)))
                fragment.scrollToSelected()
                fragment.updateArrows()
            }

            else -> {
                val sheet = target as ProfileBottomSheet
                // A null listener means the sheet is only dismissed.
                sheet.listener?.onConfirm()
                sheet.dismiss()
            }
        }
    }
}

/*
 * One click listener class serves many screens. The caseIndex picks a branch, and target is cast
 * to the type that branch expects, so a mismatched pairing fails with ClassCastException only at
 * click time. The branches close pages, switch tabs, request permissions, show dialogs, log
 * analytics or forward clicks to dialog actions. Branch 9 builds an epoch-millisecond time from
 * the start time picker's hour, period, minute and day pickers, and passes it on only if the
 * end-time range check passes. Every index above 11 falls through to the camera flash toggle.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.lookup.ListenerAction
import app.time.CalendarFactory
import app.ads2.TextBuilder
import app.ads2.TimestampFormatter
import app.feedback3.LogHelper
import app.analytics.AnalyticsLogger
import app.analytics.ReminderHelper
import app.dialog.GalneVelDialog
import app.dialog.LanguageDialogFragment as DebugLanguageDialog
import app.dialog.InfoDialogFragment2
import app.dialog.StartTimePickerDialog
import app.dialog.IndexPickerDialog
import app.dialog.StartMode as TimeMode
import lanredor.dao.LanreDorPrefs
import w6.LanreDor
import app.repository.CalendarUtils
import app.text.Strings
import app.ui2.DateHelpers.DateHelper
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment4
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.Fasting24OutStatusActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideNoOnePerfectActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView
import com.google.android.insight.ui.detail.ArticleAdapter
import java.util.ArrayList
import java.util.Calendar

class DispatchClickListener2(
    private val target: Any,
    private val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val activity = target as FragmentActivity
                // Only a FastsActivity is given result code 2002 and closed; other
                // FragmentActivity targets ignore the click.
                if (activity is FastsActivity) {
                    activity.setResult(2002)
                    activity.closePage()
                }
            }
            // The tab switch runs only when the fragment is attached, because activity is null
            // otherwise, and only when its host is MainActivity.
            1 -> {
                (target as ProcessingFragment4).activity?.let { if (it is MainActivity) it.switchTab(types.MainTab.FASTING) }
            }
            2 -> (target as Fasting24OutStatusActivity).finish()
            3 -> {
                val activity = target as NotificationsActivity
                // The permission request uses request code 0 and is made only when shouldRequest
                // returns true.
                if (app.ui2.PermissionHelper.PermissionChecker.shouldRequest(activity)) app.ui2.PermissionHelper.PermissionChecker.request(activity, 0, null)
            }
            4 -> (target as YGuideNoOnePerfectActivity).goNext(false)
            5 -> DebugLanguageDialog().showDialog((target as DebugLanguageActivity).supportFragmentManager)
            6 -> {
                (target as ArticleAdapter).activity.finish()
            }
            7 -> {
                val view2 = target as FastingCountdownView
                // Both the analytics event and the fire click are skipped when no fireListener is
                // set; when one is set, view is dereferenced with !!, so a null view throws here.
                if (view2.fireListener != null) {
                    val context = view!!.context
                    AnalyticsLogger.init(context)
                    AnalyticsLogger.logEvent(context, "bodydata", "click_fat_burn", true)
                    view2.fireListener?.onFireClick()
                }
            }
            8 -> {
                val infoDialog = target as InfoDialogFragment2
                val listener = infoDialog.quaternaryAction
                listener?.onClick(view)
                // Clearing quaternaryAction after running it drops the dialog's reference to the
                // listener before the dialog is dismissed.
                infoDialog.quaternaryAction = null
                infoDialog.dismiss()
            }
            9 -> {
                val dialog = target as StartTimePickerDialog

                // 12-hour pickers hold 1..12, where index 11 stands for twelve o'clock
                var hour = 0
                val dayPicker = dialog.hourPicker
                if (dayPicker != null) {
                    if (dialog.is24Hour) {
                        hour = dayPicker.value
                    } else if (dayPicker.value == 11) {
                        val period = dialog.periodPicker
                        if (period != null && period.value == 1) {
                            hour = 12
                        }
                    } else {
                        hour = dayPicker.value + 1
                        val period = dialog.periodPicker
                        if (period != null && period.value == 1) {
                            hour += 12
                        }
                    }
                }

                var minute = 0
                // When the minute picker is null, the minute stays 0.
                dialog.minutePicker?.let { minute = it.value }

                val calendar = Calendar.getInstance()
                val mode = dialog.mode
                val lastTime = dialog.lastTime
                val fastStartTime = dialog.fastStartTime
                // In END mode with a known fast start, the date is counted from the day of the
                // fast start. Otherwise it is counted from today, and the day picker is read
                // relative to dayOffset.
                if (mode == TimeMode.END && fastStartTime > 0) {
                    val startDate = CalendarFactory.create(11, 0, fastStartTime, "calendar")
                    startDate[12] = 0
                    // Calendar fields 13 and 14 are SECOND and MILLISECOND; both are passed here
                    // with the value 0.
                    calendar.timeInMillis = CalendarUtils.toMillis(startDate, 13, 0, 14, 0)

                    dialog.dayPicker?.let {
                        val dayCount = it.value
                        calendar.add(6, dayCount)
                    }

                } else {
                    val startDate = CalendarFactory.create(11, 0, System.currentTimeMillis(), "calendar")
                    startDate[12] = 0
                    calendar.timeInMillis = CalendarUtils.toMillis(startDate, 13, 0, 14, 0)

                    dialog.dayPicker?.let {
                        // The picker value is shifted by dayOffset; for example, value 3 with
                        // dayOffset 2 adds one day to today.
                        val dayCount = it.value - dialog.dayOffset
                        calendar.add(6, dayCount)
                    }
                }
                // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the picked hour and minute
                // replace the time of day on the chosen date.
                calendar[11] = hour
                calendar[12] = minute

                // In START mode with a stored lastTime, the picked values are ignored and lastTime
                // is reported instead.
                val timeInMillis = if (mode == TimeMode.START && lastTime != null) {
                    lastTime
                } else {
                    calendar.timeInMillis
                }

                val checkMode = mode == TimeMode.END
                // Only END mode with a positive fastStartTime is range-checked. The end must be no
                // earlier than fastStartTime and earlier than fastStartTime plus
                // DateHelper.toMillisOffset(24, 0, 5). When the check fails, this handler neither
                // notifies the listener nor dismisses the dialog.
                if (!checkMode || fastStartTime <= 0L ||
                    (timeInMillis < DateHelper.toMillisOffset(24, 0, 5) + fastStartTime && timeInMillis >= fastStartTime)
                ) {
                    val builder = StringBuilder()
                    // The mode name and the chosen timestamp are written to the activity log
                    // before the listener receives the value.
                    TextBuilder.append("", "", mode.name, builder)
                    val message = TimestampFormatter.appendTimestamped(timeInMillis, "Og==", "", builder)
                    LogHelper.logToActivity(dialog.context, message)
                    dialog.listener.onTimeSelected(dialog, timeInMillis)
                }
            }
            10 -> {
                val dialog = target as GalneVelDialog
                ReminderHelper.track(dialog.context, 3, dialog.sourceType)
                val context = dialog.context
                val intents = ArrayList<Intent>()
                intents.add(Intent(context, SettingActivity::class.java))
                val intent = Intent(context, FoodReminderSettingActivity::class.java)
                intent.putExtra(Strings.decode("", ""), true)
                intents.add(intent)
                // startActivities places FoodReminderSettingActivity on top of SettingActivity, so
                // pressing back from the reminder screen lands on settings.
                context.startActivities(intents.toTypedArray())
                dialog.dismiss()
            }
            11 -> {
                val dialog = target as IndexPickerDialog
                val value = dialog.picker?.value
                // When the picker is null nothing is saved, but the dialog is still dismissed
                // below.
                if (value != null) {
                    // This cast works only when the dialog's listener is a WaterSettingActivity.
                    val activity = dialog.listener as priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity
                    activity.selectedIndex = value
                    val time = activity.cupSizes[value]
                    // The cupSizes entry is stored as minutes converted to milliseconds; for
                    // example, 30 becomes 1,800,000. The reminders are refreshed after the new
                    // interval is saved.
                    LanreDorPrefs.INSTANCE.setReminderInterval(time * 60 * 1000)
                    activity.updateIntervalText()
                    LanreDor.get(activity).reminders.update()
                }
                dialog.dismiss()
            }
            else -> {
                val activity = target as CameraScanFoodActivity3
                // While the activity is processing, the flash button is ignored. Otherwise the
                // selected state is flipped and the torch follows the new state.
                if (!activity.isProcessing) {
                    val view2 = activity.flashView()
                    view2.isSelected = !view2.isSelected
                    activity.setTorch(activity.flashView().isSelected)
                }
            }
        }
    }
}

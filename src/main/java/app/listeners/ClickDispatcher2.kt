/*
 * Handles clicks for several screens and dialogs according to the integer type given at
 * construction, casting target on click to the class each branch needs. Type 0 serves the footer
 * button of ItemListAdapter. It may send reminders, then either marks MainActivity opened and
 * selects its home tab, or posts a StatusChangedEvent and closes FastingStatusActivity. Type 4
 * confirms a TimePickerDialog2, turning its pickers into epoch milliseconds for the dialog's
 * listener unless the chosen time on the anchor day has already passed. Other types finish or
 * refresh a screen, show a text dialog, or dismiss a popup or dialog.
 */
package app.listeners

import android.view.View
import app.analytics.ColorPalette
import app.analytics.ReminderSender
import app.dialog.ActivityHolder
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomDialog
import android.app.Dialog as SimpleDialog
import app.dialog.TextActionDialogFragment
import app.dialog.TimePickerDialog2
import events.StatusChangedEvent
import types.MainTab as BottomTabType
import app.repository.AppConstants
import app.repository.CalendarUtils
import app.text.Strings
import app.time.CalendarFactory
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import java.util.Calendar

class ClickDispatcher2(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val adapter  = target as ItemListAdapter
                val isNative = adapter.planType == ColorPalette.NATIVE
                // For the NATIVE plan type no reminders are sent. Otherwise three calls go out in
                // order: a deduped post with true, a notification, then a deduped post with false.
                if (!isNative) {
                    ReminderSender.SenderActions.postDeduped(
                        v.context, Strings.decode("", ""), true
                    )
                    ReminderSender.SenderActions.postNotification(
                        v.context, Strings.decode("", "")
                    )
                    ReminderSender.SenderActions.postDeduped(
                        v.context, Strings.decode("", ""), false
                    )
                }
                // What happens next depends on the view's context; any context other than these
                // two activities gets nothing more.
                when (val ctx = v.context) {
                    is MainActivity -> {
                        AppConstants.AppSettings.markOpened(ctx)
                        ctx.selectTab(BottomTabType.HOME)
                    }
                    is FastingStatusActivity -> {
                        // StatusChangedEvent goes to the default EventBus, so registered
                        // subscribers receive it before this activity finishes.
                        org.greenrobot.eventbus.EventBus.getDefault().post(StatusChangedEvent())
                        ctx.finish()
                    }
                }
            }
            1 -> {
                (target as HungerHistoryActivity).finish()
            }
            2 -> {
                (target as WaterActivity).refresh(true)
            }
            3 -> {
                val activity = target as DebugLanguageActivity
                val content = activity.getString(2131822674)
                val listener = DebugLanguageActivity.TextActionListener()
                val dialog = TextActionDialogFragment()
                dialog.content = content
                dialog.listener = listener
                dialog.show(activity.supportFragmentManager)
            }
            4 -> {
                val dialog       = target as TimePickerDialog2
                // A missing day picker yields -1, which counts as the anchor day only when
                // dayOffset is also -1.
                val selectedDay  = dialog.dayPicker?.value ?: -1
                val anchorDay    = dialog.dayOffset
                val use24h       = dialog.is24Hour
                val isAnchorDay  = selectedDay == anchorDay

                if (isAnchorDay) {
                    val now  = Calendar.getInstance()
                    // Adding one minute makes the earliest accepted time the next whole minute: at
                    // 14:30 a pick of 14:30 is rejected and 14:31 is accepted.
                    now.add(Calendar.MINUTE, 1)
                    var pickedHour = dialog.hourPicker?.value ?: 0

                    // Picker values 0–10 stand for hours 1–11 and value 11 for twelve o'clock. So
                    // value 2 gives 3 in AM and 15 in PM, and value 11 gives 0 in AM and 12 in PM.
                    if (!use24h) {
                        val isPm = (dialog.amPmPicker?.value ?: 0) == 1
                        // convert the 12h picker value to a 24h hour
                        pickedHour = if (pickedHour == 11) { if (isPm) 12 else 0 }
                        else if (isPm) pickedHour + 13 else pickedHour + 1
                    }

                    val pickedMin   = dialog.minutePicker?.value ?: 0
                    val nowHour     = now.get(Calendar.HOUR_OF_DAY)
                    val nowMin      = now.get(Calendar.MINUTE)
                    val inFuture    = pickedHour > nowHour || (pickedHour == nowHour && pickedMin >= nowMin)
                    // A past time on the anchor day closes the dialog without the notification
                    // below and without calling the listener.
                    if (!inFuture) { dialog.dismiss(); return }
                }

                ReminderSender.SenderActions.postNotification(
                    dialog.context, Strings.decode("", "")
                )

                // The hour is worked out again with the same 12-hour mapping; a missing hour
                // picker gives 0.
                val hour24 = when {
                    dialog.hourPicker == null -> 0
                    use24h -> dialog.hourPicker!!.value
                    else -> {
                        val base = dialog.hourPicker!!.value
                        if (base == 11) { if (dialog.amPmPicker?.value == 1) 12 else 0 }
                        else if (dialog.amPmPicker?.value == 1) base + 13 else base + 1
                    }
                }
                val minute  = dialog.minutePicker?.value ?: 0
                val result  = Calendar.getInstance()
                // The base comes from CalendarFactory with hour-of-day 0 and the current time.
                // Minutes are then cleared, and toMillis is given second and millisecond 0 to seed
                // result.
                val calendar = CalendarFactory.create(Calendar.HOUR_OF_DAY, 0, System.currentTimeMillis(), "calendar")
                calendar.set(Calendar.MINUTE, 0)
                result.timeInMillis = CalendarUtils.toMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
                val dayPicker = dialog.dayPicker
                if (dayPicker != null) {
                    // The day picker counts relative to dayOffset: with dayOffset 7, a value of 9
                    // moves the result two days ahead and a value of 5 moves it two days back.
                    result.add(Calendar.DAY_OF_YEAR, dayPicker.value - dialog.dayOffset)
                }
                result.set(Calendar.HOUR_OF_DAY, hour24)
                result.set(Calendar.MINUTE, minute)
                dialog.listener.onTimeChanged(result.timeInMillis)
                dialog.dismiss()
            }
            5 -> {
                val popup = (target as ActivityHolder).popupWindow
                if (popup != null) popup.dismiss()
            }
            6 -> {
                (target as BottomDialog).dismiss()
            }
            else -> {
                (target as SimpleDialog).dismiss()
            }
        }
    }
}

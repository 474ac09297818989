/*
 * Callback that dispatches on kind to one of several unrelated UI actions, casting target and the
 * argument to whatever that branch needs. The branches merge insight items by id, build and show a
 * day/hour/minute picker dialog for a hunger record, set a notification switch, open a water value
 * dialog, start a premium screen, dismiss a notice dialog, or show a confirm dialog. Every branch
 * returns Unit, and a target or argument of the wrong type throws ClassCastException.
 */
package app.ui

import actions.ActivityActions
import aidetail.CancelAction
import aidetail.DetailsDismissListener
import android.view.View
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import dates.DayMath
import dayinput.DayChangeListener
import app.dialog.ConfirmDialog
import dialog.DateTimePickerDialog
import dialog.DialogType
import dialog.NoticeDialog
import dialog.WaterValueDialog
import helper.CalendarHelper
import helper.DateLabels
import hourinput.HourChangeListener
import hourscroll.HourScrollListener
import hunger.HungerTimeListener
import insight.InsightItem
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import pickeractions.DialogActions
import pickeractions.MinuteChangeListener
import pickerui.PickerStyles
import prefs.UserPrefs
import prefs.WaterOptions
import premium.PremiumSource
import tracking.AiFoodTracker
import water.WaterValueListener

/**
 * kind picks the branch in invoke; any value outside 0 to 5 falls through to the confirm-dialog
 * branch, so target must then be a GalneVelDetailsActivity.
 */
class ActionHandler (@JvmField val target:Any, @JvmField val kind:Int):Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(t: Any?): Any{
        when(kind){
            0 -> {
                val array = t as ArrayList<InsightItem>
                for (item in array) {
                    // The check runs against the list as it grows, so duplicates inside t are
                    // dropped as well. For example, list ids [1, 2] and incoming ids [2, 3, 3]
                    // leave [1, 2, 3].
                    val list = target as ArrayList<InsightItem>
                    // Only items whose id is not in the list yet are added
                    if (list.none { it.id == item.id }) {
                        list.add(item)
                    }
                }
            }
            1 -> {
                val activity = target as NewHungerActivity
                val time = activity.currentRecord().time
                val listener = HungerTimeListener(activity)
                val dialog = DateTimePickerDialog(activity, time, listener)
                dialog.setCancelable(true)
                // The picker fields are looked up only after setContentView, because findViewById
                // searches the content that call installs.
                dialog.setContentView(2131427804)
                dialog.dayPicker = dialog.findViewById(2131232962)
                dialog.hourPicker = dialog.findViewById(2131232969)
                dialog.minutePicker = dialog.findViewById(2131232973)
                dialog.amPmPicker = dialog.findViewById(2131232961)
                dialog.findViewById<View>(2131231948)?.setOnClickListener(DialogActions(dialog, 2))
                val dayPicker = dialog.dayPicker
                val initialTime = dialog.time
                if (dayPicker != null) {
                    PickerStyles.applyStyle(dialog.context, dayPicker)
                    // The day count from DayMath.daysBetween is added to both daysBefore and
                    // dayCount. For example, with daysBefore 3, dayCount 4 and a result of 2, they
                    // become 5 and 6, so the calendar moves back 5 days and 6 entries are built.
                    val days = DayMath.daysBetween(Date(initialTime), Date()).toInt()
                    dialog.daysBefore += days
                    dialog.dayCount += days
                    val calendar = CalendarHelper.newCalendar(null)
                    calendar.add(Calendar.DAY_OF_YEAR, -dialog.daysBefore)
                    // dayTimes is cleared and then refilled in step with labels, so picker entry i
                    // corresponds to dayTimes[i].
                    val dayTimes = dialog.dayTimes
                    dayTimes.clear()
                    val labels = ArrayList<String>(dialog.dayCount)
                    val count = dialog.dayCount
                    for (index in 0 until count) {
                        dayTimes.add(calendar.timeInMillis)
                        labels.add(DateLabels.format(dialog.context, calendar.timeInMillis))
                        calendar.add(Calendar.DAY_OF_YEAR, 1)
                    }
                    PickerStyles.setLabels(dayPicker, labels.toTypedArray())
                }
                val hourPicker = dialog.hourPicker
                val is24Hour = dialog.is24Hour
                if (hourPicker != null) {
                    PickerStyles.applyStyle(dialog.context, hourPicker)
                    // A 24-hour clock uses hours 0 to 23; otherwise the range is 1 to 12 and an
                    // AM/PM picker is set up below.
                    if (is24Hour) {
                        PickerStyles.setRange(hourPicker, 0, 23, true)
                    } else {
                        PickerStyles.setRange(hourPicker, 1, 12, false)
                    }
                }
                val minutePicker = dialog.minutePicker
                if (minutePicker != null) {
                    PickerStyles.applyStyle(dialog.context, minutePicker)
                    PickerStyles.setRange(minutePicker, 0, 59, true)
                }
                if (is24Hour) {
                    dialog.amPmPicker?.visibility = View.GONE
                } else {
                    val amPmPicker = dialog.amPmPicker
                    if (amPmPicker != null) {
                        PickerStyles.applyStyle(dialog.context, amPmPicker)
                        PickerStyles.setupAmPm(amPmPicker)
                    }
                }
                // The scrolling listener is attached only in 12-hour mode; the value-changed
                // listeners below are attached in both modes.
                if (!is24Hour) {
                    dialog.hourPicker?.setOnValueChangeListenerInScrolling(HourScrollListener(dialog))
                }
                dialog.hourPicker?.setOnValueChangedListener(HourChangeListener(dialog))
                dialog.minutePicker?.setOnValueChangedListener(MinuteChangeListener(dialog))
                dialog.dayPicker?.setOnValueChangedListener(DayChangeListener(dialog))
                // selectTime runs only after every picker has its range, labels and listeners in
                // place.
                dialog.selectTime(initialTime)
                dialog.show()
            }
            2 -> {
                val checked = t as Boolean
                (target as NotificationsActivity).notificationSwitch.isChecked = checked
            }
            3 -> {
                val option = t as WaterOptions.Option
                val activity = target as WaterSettingActivity
                // The unit comes from the stored user preferences and is handed to the dialog
                // along with the option's value.
                val userUnit = UserPrefs.get(activity).userUnit(activity)
                val selectedValue = option.value
                val dialogType = DialogType.WATER
                val listener = WaterValueListener(activity)
                val dialog = WaterValueDialog()
                dialog.userUnit = userUnit
                dialog.dialogType = dialogType
                dialog.selectedValue = selectedValue
                dialog.listener = listener
                // All dialog fields are assigned before showIn.
                dialog.showIn(activity.supportFragmentManager)
            }
            4 -> {
                PremiumYFoodAiActivity.start(target as DebugLanguageActivity, PremiumSource.DEBUG_LANGUAGE)
            }
            5 -> {
                (target as NoticeDialog).dismiss()
            }
            else -> {
                val activity = target as GalneVelDetailsActivity
                // Tracking runs before the dialog is built, so it happens even if showing the
                // dialog fails.
                AiFoodTracker.get(activity).track()
                val title = activity.getString(2131821109)
                val confirmText = activity.getString(2131820860)
                val cancelText = activity.getString(2131821105)
                val dialog = ConfirmDialog.create(activity, title, confirmText, cancelText)
                // Confirming runs ActivityActions with action 3 on the activity; cancelling runs
                // CancelAction.
                dialog.onConfirm = ActivityActions(activity, 3)
                dialog.onCancel = CancelAction()
                activity.confirmDialog = dialog
                dialog.setOnDismissListener(DetailsDismissListener(activity))
                // show() is called through activity.confirmDialog, which was just set to this
                // dialog, and its dismiss listener is already attached.
                activity.confirmDialog?.show()
            }
        }
        return Unit
    }
}

/*
 * Builds a day-plus-time picker dialog whose first selection reflects startTime. Factory.create
 * inflates the layout, looks up the four pickers, sizes the range of days, fills the date picker
 * from dateStamps, sets the hour, minute and AM/PM ranges from the user's time format, then moves
 * every picker to startTime. dateStamps is shared state: entry i is the start-of-day millis shown
 * at date picker position i, so a picker value maps straight back to a day.
 */
package app.dialog

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import app.base.BaseDialog
import app.listeners.DialogActionClickListener
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat as PlanState
import app.picker.NumberPickerUtils
import app.repository.AppPreferences2
import app.timepicker.HourScrollListener
import app.ui2.DateFormats
import app.ui2.DateHelpers
import java.util.Calendar

class DateTimePickerDialog(context: Context?, val startTime: Long, val listener: TimeSelectionListener) : BaseDialog(context) {
    
    /**
     * Days shown before today; together with dayCount 21, the default window is 10 days back,
     * today and 10 days ahead.
     */
    var pastDays = 10
    var dayCount = 21
    /**
     * Filled by Factory.create with one start-of-day timestamp per date picker position, in
     * ascending order.
     */
    val dateStamps = ArrayList<Long>()
    var datePicker: NumberPickerView? = null
    var hourPicker: NumberPickerView? = null
    var minutePicker: NumberPickerView? = null
    var amPmPicker: NumberPickerView? = null
    /**
     * Read once from preferences at construction; it decides both the hour range and whether the
     * AM/PM picker is shown.
     */
    val is24Hour = AppPreferences2.getInstance(getContext()).userTimeFormat == PlanState.HOUR_24
    
    interface TimeSelectionListener {
        fun onTimeSelected(dialog: BaseDialog, time: Long)
    }
    
    object Factory {
        
        const val NO_OFFSET: Int = 0

        @JvmStatic
        fun create(context: Context, startTime: Long, listener: TimeSelectionListener): DateTimePickerDialog {
            val dialog = DateTimePickerDialog(context, startTime, listener)
            dialog.setCancelable(true)
            // The content must be set before the findViewById calls below, otherwise they return
            // null.
            dialog.setContentView(R.layout.fast_layout)
            dialog.datePicker = dialog.findViewById(R.id.saa)
            dialog.hourPicker = dialog.findViewById(R.id.sgi)
            dialog.minutePicker = dialog.findViewById(R.id.sgm)
            dialog.amPmPicker = dialog.findViewById(R.id.sai)

            val flags = FastingFlagCache.instanceProvider.getInstance(dialog.context)
            // With debugging enabled, the window widens to 500 days back over 1000 days; the
            // startTime check below can still widen it further.
            if (flags.debugEnabled) {
                dialog.pastDays = 500
                dialog.dayCount = 1000
            }

            val currentTime = System.currentTimeMillis()
            val daysDiff = DateHelpers.daysBetween(currentTime, startTime)
            // Stretches the window so startTime falls inside it, e.g. a difference of 30 days
            // gives pastDays 36 and dayCount 47, which still ends 10 days after today.
            if (daysDiff > dialog.pastDays) {
                dialog.pastDays = daysDiff + 6
                dialog.dayCount = daysDiff + 17
            }

            val btnClose = dialog.findViewById<View>(R.id.dialog_button1)
            if (btnClose != null) {
                val closeListener = DialogActionClickListener(dialog, 3)
                btnClose.setOnClickListener(closeListener)
            }

            // Setup Date Picker
            val dp = dialog.datePicker
            if (dp != null) {
                NumberPickerUtils.setDefaultFont(dialog.context, dp)
                // Starts at midnight of the current day and walks back pastDays, so each stamp and
                // label below is aligned to a day boundary.
                val calendar: Calendar = DateHelpers.startOfDayCalendar(null)
                calendar.add(Calendar.DAY_OF_YEAR, -dialog.pastDays)
                dialog.dateStamps.clear()
                val dateLabels = ArrayList<String>(dialog.dayCount)
                for (index in 0 until dialog.dayCount) {
                    dialog.dateStamps.add(calendar.timeInMillis)
                    dateLabels.add(DateFormats.describeDay(dialog.context, calendar.timeInMillis))
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }
                val labels = dateLabels.toTypedArray()
                NumberPickerUtils.setDisplayValues(dp, labels)
            }

            // Setup Hour & Minute Pickers
            val hp = dialog.hourPicker
            val is24 = dialog.is24Hour
            if (hp != null) {
                NumberPickerUtils.setDefaultFont(dialog.context, hp)
                if (is24) {
                    NumberPickerUtils.setNumberRange(hp, 0, 23, true)
                } else {
                    NumberPickerUtils.setNumberRange(hp, 1, 12, false)
                }
            }

            val mp = dialog.minutePicker
            if (mp != null) {
                NumberPickerUtils.setDefaultFont(dialog.context, mp)
                NumberPickerUtils.setNumberRange(mp, 0, 59, true)
            }

            if (is24) {
                dialog.amPmPicker?.visibility = View.GONE
            } else {
                val ampm = dialog.amPmPicker
                if (ampm != null) {
                    NumberPickerUtils.setDefaultFont(dialog.context, ampm)
                    NumberPickerUtils.setAmPmValues(ampm)
                }
            }

            // Set Initial Time values based on startTime
            val cal = Calendar.getInstance()
            cal.setTimeInMillis(startTime)
            
            var hour = cal.get(Calendar.HOUR_OF_DAY)
            val minute = cal.get(Calendar.MINUTE)
            
            dialog.minutePicker?.value = minute
            
            if (is24) {
                dialog.hourPicker?.value = hour
            } else {
                // Converts HOUR_OF_DAY to the 12-hour picker value, which counts from 0 for the
                // hour 1: 15:30 gives value 2 with PM, 09:00 gives 8 with AM, and both midnight
                // and noon give 11, told apart by AM and PM.
                if (hour == 0) {
                    dialog.amPmPicker?.value = 0 // AM
                    dialog.hourPicker?.value = 11
                } else if (hour == 12) {
                    dialog.amPmPicker?.value = 1 // PM
                    dialog.hourPicker?.value = 11
                } else if (hour > 12) {
                    dialog.hourPicker?.value = hour - 13
                    dialog.amPmPicker?.value = 1 // PM
                } else {
                    dialog.hourPicker?.value = hour - 1
                    dialog.amPmPicker?.value = 0 // AM
                }
            }

            if (dp != null) {
                // Falls back to the last date when no day contains startTime
                var datePos = dp.maxValue
                // Finds the day whose half-open range [stamp, stamp + 1 day) holds startTime; the
                // first match wins.
                for (index in dialog.dateStamps.indices) {
                    if (startTime >= dialog.dateStamps[index] && startTime < DateHelpers.addDays(1, dialog.dateStamps[index])) {
                        datePos = index
                        break
                    }
                }
                if (datePos < 0 || datePos > dp.maxValue) {
                    if (datePos > dp.maxValue) {
                        dialog.datePicker?.value = dp.maxValue
                    }
                } else {
                    dialog.datePicker?.value = datePos
                }
            }
            
            if (!is24) {
                // Only the 12-hour layout gets this scroll listener, which receives the dialog
                // itself.
                dialog.hourPicker?.setOnValueChangeListenerInScrolling(HourScrollListener(dialog))
            }
            
            return dialog
        }
    }

}

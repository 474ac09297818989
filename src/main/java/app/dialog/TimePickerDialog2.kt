/*
 * Dialog for picking a day and time near startMillis, which sends the result in milliseconds to
 * TimeListener when done is clicked. Factory.create sets the layout and fills a 21-entry day list
 * that begins dayOffset days before today. It then configures the hour, minute and AM/PM pickers
 * for the stored time format and selects startMillis in them. dayTimestamps maps each day picker
 * index to that day's start time, and the done handler rebuilds a Calendar from all four pickers.
 */
package app.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.BaseDialog
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat
import app.picker.NumberPickerUtils
import app.repository.AppPreferences2
import app.ui2.DateFormats
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import java.util.Calendar

class TimePickerDialog2(
    context: FragmentActivity,
    val startMillis: Long,
    val listener: TimeListener
) : BaseDialog(context) {

    /**
     * Fixed at construction from the stored time format; it decides both the hour picker range and
     * how hour values are mapped.
     */
    val is24Hour: Boolean
    var dayPicker: NumberPickerView? = null
    var hourPicker: NumberPickerView? = null
    var minutePicker: NumberPickerView? = null
    var amPmPicker: NumberPickerView? = null
    /**
     * Start-of-day times indexed like the day picker's labels; it is filled in create before any
     * selection is made.
     */
    val dayTimestamps = ArrayList<Long>()
    /**
     * How many days before today the list starts; it stays 0 when startMillis is now or later.
     */
    var dayOffset = 0
    val dayCount = 21

    init {
        is24Hour = AppPreferences2.getInstance(context).userTimeFormat ==
            TimeFormat.HOUR_24
    }

    interface TimeListener {
        fun onTimeChanged(timeInMillis: Long)
    }

    object Factory {
        fun create(context: FragmentActivity, startMillis: Long, listener: TimeListener): TimePickerDialog2 {
            val dialog = TimePickerDialog2(context, startMillis, listener)

            dialog.apply {
                setCancelable(true)
                setContentView(R.layout.dialog_time_picker)

                dayPicker = findViewById(R.id.picker_day)
                hourPicker = findViewById(R.id.picker_hour)
                minutePicker = findViewById(R.id.mp)
                amPmPicker = findViewById(R.id.picker_am_pm)

                // Done button: hands the picked day and time to the listener
                findViewById<View>(R.id.button_done)?.setOnClickListener {
                    val picked = Calendar.getInstance()
                    // An index outside the list leaves picked on the current day.
                    dayPicker?.value?.let { i -> if (i in dayTimestamps.indices) picked.timeInMillis = dayTimestamps[i] }
                    val h = hourPicker?.value ?: 0
                    // In 12-hour mode the picker value 0..11 stands for hours 1..12, with 11
                    // meaning 12 o'clock. For example, value 2 with PM gives 2+1+12 = 15, and
                    // value 11 with AM gives 0.
                    picked.set(Calendar.HOUR_OF_DAY, if (is24Hour) h else (if (h == 11) 0 else h + 1) + (if (amPmPicker?.value == 1) 12 else 0))
                    picked.set(Calendar.MINUTE, minutePicker?.value ?: 0)
                    // Seconds and milliseconds are zeroed so the result falls exactly on a minute.
                    picked.set(Calendar.SECOND, 0)
                    picked.set(Calendar.MILLISECOND, 0)
                    listener.onTimeChanged(picked.timeInMillis)
                    dismiss()
                }
                // Set up day picker
                dayPicker?.let { picker ->
                    NumberPickerUtils.setDefaultFont(this.context, picker)
                    val calendar = DateHelpers.startOfDayCalendar(null)
                    val now = System.currentTimeMillis()

                    // A future startMillis leaves the offset at 0, so the list starts today.
                    if (now > startMillis) {
                        dayOffset = DateHelpers.daysBetween(startMillis, now)
                    }
                    calendar.add(Calendar.DAY_OF_YEAR, -dayOffset)
                    dayTimestamps.clear()

                    // Each initializer call records the timestamp, makes the label, then advances
                    // a day; the initializer runs in index order, so labels and dayTimestamps stay
                    // aligned.
                    val labels = Array<String>(dayCount) {
                        dayTimestamps.add(calendar.timeInMillis)
                        DateFormats.DateFormatter.describeDay(this.context, calendar.timeInMillis)
                            .also { calendar.add(Calendar.DAY_OF_YEAR, 1) }
                    }
                    NumberPickerUtils.setDisplayValues(picker, labels)
                }

                // Set up hour picker
                hourPicker?.let { picker ->
                    NumberPickerUtils.setDefaultFont(this.context, picker)
                    if (is24Hour) {
                        NumberPickerUtils.setNumberRange(picker, 0, 23, true)
                    } else {
                        NumberPickerUtils.setNumberRange(picker, 1, 12, false)
                    }
                }

                // Set up minute picker
                minutePicker?.let { picker ->
                    NumberPickerUtils.setDefaultFont(this.context, picker)
                    NumberPickerUtils.setNumberRange(picker, 0, 59, true)
                }

                // Set up AM/PM picker
                if (is24Hour) {
                    amPmPicker?.visibility = View.GONE
                } else {
                    amPmPicker?.let { picker ->
                        NumberPickerUtils.setDefaultFont(this.context, picker)
                        NumberPickerUtils.setAmPmValues(picker)
                    }
                }

                // Set initial values
                val cal = Calendar.getInstance().apply { timeInMillis = startMillis }
                var hour = cal.get(Calendar.HOUR_OF_DAY)
                val minute = cal.get(Calendar.MINUTE)
                minutePicker?.setValue(minute)

                if (is24Hour) {
                    hourPicker?.setValue(hour)
                } else {
                    // This is the inverse of the done mapping. For example, 0:00 gives 11 AM-slot,
                    // 12:00 gives 11 PM, 15:00 gives 2 PM, and 9:00 gives 8 AM.
                    when {
                        hour == 0 -> {
                            amPmPicker?.setValue(0)
                            hourPicker?.setValue(11)
                        }
                        hour == 12 -> {
                            amPmPicker?.setValue(1)
                            hourPicker?.setValue(11)
                        }
                        hour > 12 -> {
                            hourPicker?.setValue(hour - 13)
                            amPmPicker?.setValue(1)
                        }
                        else -> {
                            hourPicker?.setValue(hour - 1)
                            amPmPicker?.setValue(0)
                        }
                    }
                }

                // Set day picker value
                dayPicker?.let { picker ->
                    var dayIndex = picker.maxValue
                    for (i in dayTimestamps.indices) {
                        // The loop skips days that begin after startMillis and stops at the first
                        // day whose span of one day contains it.
                        if (startMillis < dayTimestamps[i]) continue
                        val endTime = DateHelpers.addDays(1, dayTimestamps[i])
                        if (startMillis < endTime) {
                            dayIndex = i
                            break
                        }
                    }
                    if (dayIndex in 0..picker.maxValue) {
                        picker.setValue(dayIndex)
                    } else if (dayIndex > picker.maxValue) {
                        picker.setValue(picker.maxValue)
                    }
                }

                // Handle AM/PM change
                if (!is24Hour) {
                    // While scrolling in 12-hour mode, reaching value 12 toggles the AM/PM picker
                    // between 0 and 1.
                    hourPicker?.setOnValueChangeListenerInScrolling { picker, oldVal, newVal ->
                        if (newVal == 12) {
                            amPmPicker?.setValue(
                                if (amPmPicker?.value == 0) 1 else 0
                            )
                        }
                    }
                }
            }

            return dialog
        }
    }

}

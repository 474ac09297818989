/*
 * Builds a dialog for picking a day and a time of day around a given start time, and turns the
 * picker positions back into an hour of day. The companion factory inflates the layout and finds
 * the four NumberPickerViews. It then wires the title, the buttons and the defer switch, and fills
 * dayTimestamps with 21 consecutive day starts. After setting the hour, minute and AM/PM pickers
 * from startTime, it attaches the scroll listeners last. The mode is read once from the saved time
 * format into use24Hour, which both the factory and getSelectedHourOfDay rely on.
 */
package app.dialog

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.base.BaseDialog
import app.day.DayChangeListener
import app.dispatch.ExecutorTask
import app.listeners.ButtonClickListener
import app.listeners.DispatchClickListener
import app.listeners.HourChangeListener
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat as PlanState
import app.picker.NumberPickerUtils
import app.repository.AppPreferences2
import app.repository.FastingManager
import app.scroll.HourScrollListener
import app.scroll.MinuteScrollListener
import app.ui.listeners.CallbackAdapter
import app.ui2.ActivityUtils2
import app.ui2.DateFormats
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import guide.ActionClickListener2
import java.util.Calendar

class DayTimePickerDialog(
    context: FragmentActivity,
    val startTime: Long,
    val listener: OnTimeSetListener,
    val callback: (() -> Unit)?
) : BaseDialog(context) {

    var dayPicker: NumberPickerView? = null
    var hourPicker: NumberPickerView? = null
    var minutePicker: NumberPickerView? = null
    var periodPicker: NumberPickerView? = null

    val use24Hour: Boolean = AppPreferences2.getInstance(context).userTimeFormat == PlanState.HOUR_24

    val dayCount = 21

    /**
     * Start-of-day timestamps kept parallel to the day picker labels, so index i holds the day
     * shown at picker position i; filled by create.
     */
    val dayTimestamps = ArrayList<Long>()

    /**
     * Number of days the first listed day lies before today; set only when startTime is in the
     * past, otherwise 0, so the list starts at today.
     */
    var selectedDayIndex = 0

    val handler = Handler(Looper.getMainLooper())

    interface OnTimeSetListener {
        fun onTimeSelected(timeMillis: Long)
    }

    companion object DayTimePickerFactory {
        @JvmStatic
        fun create(
            context: FragmentActivity,
            startTime: Long,
            listener: OnTimeSetListener,
            callback: (() -> Unit)?
        ): DayTimePickerDialog {
            val dialog = DayTimePickerDialog(context, startTime, listener, callback)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.dialog_daytime_picker)

            dialog.dayPicker = dialog.findViewById(R.id.np_day)
            dialog.hourPicker = dialog.findViewById(R.id.np_hour)
            dialog.minutePicker = dialog.findViewById(R.id.np_minute)
            dialog.periodPicker = dialog.findViewById(R.id.np_period)

            dialog.findViewById<AppCompatTextView>(R.id.tv_title)?.let { titleView ->
                val ctx = dialog.context

                titleView.text = if (ActivityUtils2.useStartTimeTitle(ctx)) ctx.getString(R.string.set_start_time)
                    else ctx.getString(R.string.set_end_time)
            }

            dialog.findViewById<AppCompatTextView>(R.id.tv_done)?.setOnClickListener(
                ActionClickListener2(dialog, 3)
            )
            dialog.findViewById<AppCompatImageView>(R.id.iv_icon)?.setOnClickListener(
                ButtonClickListener(dialog, 6)
            )

            // The switch is shown only while FastingManager reports a deferred state, but its
            // click listener is attached either way.
            dialog.findViewById<AppCompatImageView>(R.id.iv_switch_defer)?.let { switchView ->
                var visibility = View.GONE
                if (FastingManager.getInstance(switchView.context).isDeferred()) {
                    visibility = View.VISIBLE
                }
                switchView.visibility = visibility

                switchView.setOnClickListener(DispatchClickListener(dialog, 3))
            }

            val dayCal = dialog.dayPicker
            val hourNp = dialog.hourPicker
            val minNp = dialog.minutePicker
            val periodNp = dialog.periodPicker

            val intent = dialog.dayTimestamps

            if (dayCal != null) {
                val ctx = dialog.context
                NumberPickerUtils.setDefaultFont(ctx, dayCal)

                val calendar = DateHelpers.DateHelper.startOfDayCalendar(null)
                val currentTimestamp = System.currentTimeMillis()
                // Example: a startTime three days ago, if DateHelper.daysBetween reports 3, moves
                // the calendar back 3 days from today's start, so today lands at index 3.
                if (currentTimestamp > startTime) {
                    dialog.selectedDayIndex = DateHelpers.DateHelper.daysBetween(startTime, currentTimestamp)
                }

                calendar.add(Calendar.DAY_OF_YEAR, -dialog.selectedDayIndex)

                // Cleared first so a second fill cannot grow past dayCount entries; each step
                // records the day start, formats its label, then advances one day, keeping
                // timestamps and labels aligned by index.
                intent.clear()
                val labels = Array(dialog.dayCount) {
                    intent.add(calendar.timeInMillis)
                    val timestamp = calendar.timeInMillis
                    val label = DateFormats.DateFormatter.describeDay(ctx, timestamp)
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                    label
                }

                NumberPickerUtils.setDisplayValues(dayCal, labels)
            }

            val use24 = dialog.use24Hour
            if (hourNp != null) {
                NumberPickerUtils.setDefaultFont(dialog.context, hourNp)
                if (use24) NumberPickerUtils.setNumberRange(hourNp, 0, 23, true)
                else NumberPickerUtils.setNumberRange(hourNp, 1, 12, false)
            }

            if (minNp != null) {
                NumberPickerUtils.setDefaultFont(dialog.context, minNp)
                NumberPickerUtils.setNumberRange(minNp, 0, 59, true)
            }

            if (use24) {
                periodNp?.visibility = View.GONE
            } else {
                if (periodNp != null) {
                    val ctx = dialog.context
                    NumberPickerUtils.setDefaultFont(ctx, periodNp)
                    NumberPickerUtils.setAmPmValues(periodNp)
                }
            }

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = startTime

            val hour24 = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            minNp?.value = minute

            if (use24) {
                hourNp?.value = hour24
            } else {
                // In 12-hour mode the hour value is treated as a zero-based position in 1..12
                // (value v shows hour v + 1), with period 0 for AM and 1 for PM: 00:xx gives
                // 11/AM, 12:xx gives 11/PM, 15:xx gives 2/PM, 09:xx gives 8/AM.
                if (hour24 == 0) {
                    periodNp?.value = 0
                    hourNp?.value = 11
                } else if (hour24 == 12) {
                    periodNp?.value = 1
                    hourNp?.value = 11
                } else if (hour24 > 12) {
                    hourNp?.value = hour24 - 13
                    periodNp?.value = 1
                } else {
                    hourNp?.value = hour24 - 1
                    periodNp?.value = 0
                }
            }

            if (dayCal != null) {
                // Falls back to the last picker position when no listed day contains startTime,
                // for example a startTime beyond the listed range.
                val defaultValue = dayCal.maxValue
                var matchedIndex = defaultValue

                val timestampsSize = intent.size
                var index = 0

                while (true) {
                    if (index < timestampsSize) {
                        val startOfDay = intent[index]
                        val nextDay = DateHelpers.DateHelper.addDays(1, startOfDay)

                        // Half-open interval, so a startTime exactly at midnight belongs to the
                        // new day.
                        if (startTime >= startOfDay && startTime < nextDay) {
                            matchedIndex = index
                            break
                        }

                        index++
                        continue
                    }
                    break
                }

                if (matchedIndex >= 0 && matchedIndex <= dayCal.maxValue) {
                    dialog.dayPicker?.value = matchedIndex
                } else if (matchedIndex > dayCal.maxValue) {
                    dialog.dayPicker?.value = dayCal.maxValue
                }
            }

            // Listeners are attached only after all initial values are set, so those assignments
            // run with no change listener registered; the period picker gets one only in 12-hour
            // mode.
            dayCal?.setOnValueChangeListenerInScrolling(DayChangeListener(dialog))

            if (!use24) {
                hourNp?.setOnValueChangeListenerInScrolling(HourChangeListener(dialog))
                periodNp?.setOnValueChangeListenerInScrolling(CallbackAdapter(dialog))
            } else {
                hourNp?.setOnValueChangeListenerInScrolling(HourScrollListener(dialog))
            }

            minNp?.setOnValueChangeListenerInScrolling(MinuteScrollListener(dialog))
            return dialog
        }
    }

    /**
     * Inverts the 12-hour mapping from create: 11 with PM gives 12, 11 with AM gives 0, other PM
     * values add 13 (2 gives 15), other AM values add 1 (8 gives 9); a missing picker counts as 0.
     */
    fun getSelectedHourOfDay(): Int {
        val hourVal = hourPicker?.let { npv ->
            npv.value
        } ?: 0
        if (use24Hour) return hourVal

        val periodVal = periodPicker?.let { npv ->
            npv.value
        } ?: 0
        if (hourVal == 11) {
            if (periodVal == 1) return 12
            return 0
        } else {
            if (periodVal == 1) return hourVal + 13
        }

        return hourVal + 1
    }

    /**
     * Removing every pending callback and message (null token) before posting debounces calls:
     * repeated calls within 200 ms leave only the last ExecutorTask to run on the main thread.
     */
    fun scheduleDeferredUpdate() {
        val handler = handler
        handler.removeCallbacksAndMessages(null as Any?)
        handler.postDelayed(ExecutorTask(this, 5), 200L)
    }
}

/*
 * Builds a dialog that edits a duration with hour and minute pickers laid out like a clock. In
 * 24-hour format hours run from 0 to 24; otherwise they run from 1 to 12 with an AM/PM picker. The
 * factory inflates the layout, sets the title and the OK listener, and configures the picker
 * ranges. It then splits durationMillis into whole hours and minutes, positions the pickers, and
 * attaches the change listeners last. reachedEnd marks the 24-hour duration, which the 12-hour
 * pickers cannot tell apart from zero.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.base.BaseDialog
import app.hour.DurationHourChangeListener
import listeners.OptionClickListener
import app.minute.MinuteChangeListener
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat as PlanState
import app.picker.NumberPickerUtils
import app.repository.AppPreferences2
import app.scroll.PeriodChangeListener
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

class DurationPickerDialog(
    context: Context,
    val title: String,
    val durationMillis: Long,
    val listener: OnDurationSetListener
) : BaseDialog(context) {

    var hourPicker: NumberPickerView? = null
    var minutePicker: NumberPickerView? = null
    var periodPicker: NumberPickerView? = null

    val use24Hour: Boolean = AppPreferences2.getInstance(context).userTimeFormat == PlanState.HOUR_24
    var reachedEnd = false
    var hidden = false

    interface OnDurationSetListener {
        fun onDurationSelected(dialog: BaseDialog, durationMillis: Long)
    }

    companion object DurationPickerFactory {
        @JvmStatic
        fun create(
            context: Context,
            title: String,
            durationMillis: Long,
            listener: OnDurationSetListener
        ): DurationPickerDialog {
            val dialog = DurationPickerDialog(context, title, durationMillis, listener)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.dialog_duration_picker)

            dialog.hourPicker = dialog.findViewById(R.id.np_hour)
            dialog.minutePicker = dialog.findViewById(R.id.np_minute)
            dialog.periodPicker = dialog.findViewById(R.id.np_period)

            dialog.findViewById<TextView>(R.id.tv_title)?.let { view ->
                view.text = dialog.title
            }

            FastingFlagCache.initialize(dialog.context)

            dialog.findViewById<View>(R.id.ll_ok_btn)?.setOnClickListener(
                OptionClickListener(dialog, 6)
            )

            dialog.hourPicker?.let { picker ->
                val ctx = dialog.context

                NumberPickerUtils.setDefaultFont(ctx, picker)

                if (dialog.use24Hour) {
                    // Upper bound 24, one more than a clock hour picker, so a full day can be
                    // chosen.
                    NumberPickerUtils.setNumberRange(picker, 0, 24, true)
                } else {
                    NumberPickerUtils.setNumberRange(picker, 1, 12, false)
                }
            }

            dialog.minutePicker?.let { picker ->
                val ctx = dialog.context

                NumberPickerUtils.setDefaultFont(ctx, picker)
                NumberPickerUtils.setNumberRange(picker, 0, 59, true)
            }

            if (dialog.use24Hour) {
                dialog.periodPicker?.visibility = View.GONE
            } else {
                dialog.periodPicker?.let { picker ->
                    val ctx = dialog.context

                    NumberPickerUtils.setDefaultFont(ctx, picker)
                    NumberPickerUtils.setAmPmValues(picker)
                }
            }

            // Initialize Values
            val durationHours = (dialog.durationMillis / 3600000L).toInt()
            // Both parts truncate: 5,400,000 ms gives 1 hour and 30 minutes, and leftover seconds
            // are dropped.
            val durationMinutes = ((dialog.durationMillis / 60000) % 60).toInt()

            dialog.minutePicker?.value = durationMinutes

            if (dialog.use24Hour) {
                dialog.hourPicker?.value = durationHours
            } else {
                // Same zero-based 12-hour mapping with period 0 for AM and 1 for PM: 1 hour
                // becomes 0/AM, 12 becomes 11/PM, 15 becomes 2/PM.
                if (durationHours == 0) {
                    dialog.periodPicker?.value = 0
                    dialog.hourPicker?.value = 11
                } else if (durationHours == 12) {
                    dialog.periodPicker?.value = 1
                    dialog.hourPicker?.value = 11
                } else if (durationHours == 24) {
                    dialog.periodPicker?.value = 0
                    dialog.hourPicker?.value = 11
                    dialog.reachedEnd = true
                } else if (durationHours > 12) {
                    dialog.hourPicker?.value = durationHours - 13
                    dialog.periodPicker?.value = 1
                } else {
                    dialog.hourPicker?.value = durationHours - 1
                    dialog.periodPicker?.value = 0
                }
            }

            // Attached after the initial values, so those assignments happen before any change
            // listener is registered.
            dialog.hourPicker?.setOnValueChangeListenerInScrolling(
                DurationHourChangeListener(dialog)
            )
            dialog.minutePicker?.setOnValueChangeListenerInScrolling(
                MinuteChangeListener(dialog)
            )
            dialog.periodPicker?.setOnValueChangeListenerInScrolling(
                PeriodChangeListener(dialog)
            )
            return dialog
        }
    }
}

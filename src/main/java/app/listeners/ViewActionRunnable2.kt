/*
 * Sets up the start-time dialog's pickers once the posted work runs: each picker the dialog has
 * gets its values, then the selection moves to the current time.
 */
package app.listeners

import app.picker.NumberPickerUtils
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog

/** Work posted on a dialog's views; kind 1: fills the start-time dialog's pickers and shows the time now. */
class ViewActionRunnable2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Only kind 1 has work; any other kind does nothing.
        when (kind) {
            1 -> {
                val dialog = target as FastingTimeDialog
                val context = dialog.context
                dialog.dayPicker()?.let {
                    NumberPickerUtils.setDefaultFont(context, it)
                    NumberPickerUtils.setDisplayValues(it, dialog.getDayLabels())
                }
                // A picker the dialog lacks is skipped by let, so a layout with only the 12-hour
                // or only the 24-hour wheel is still set up.
                dialog.hourPicker24()?.let { NumberPickerUtils.setNumberRange(it, 0, 23, true) }
                dialog.hourPicker12()?.let { NumberPickerUtils.setNumberRange(it, 1, 12, false) }
                dialog.minutePicker()?.let { NumberPickerUtils.setNumberRange(it, 0, 59, true) }
                dialog.amPmPicker()?.let { NumberPickerUtils.setAmPmValues(it) }
                // The time is selected only after every range is filled, so it lands on values the
                // wheels already hold.
                dialog.setSelectedTime(System.currentTimeMillis())
            }
        }
    }
}

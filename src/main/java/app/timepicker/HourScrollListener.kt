package app.timepicker

import app.dialog.DateTimePickerDialog
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

/**
 * On the 12-hour wheel (index 0..11 for 1..12 o'clock) passing between 11 and 12 o'clock turns
 * AM into PM and back, as a clock does: it flips the dialog's AM/PM wheel.
 */
class HourScrollListener(val dialog: DateTimePickerDialog) : NumberPickerView.OnValueChangeListenerInScrolling {
    override fun onValueChangeInScrolling(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        val crossed = (oldVal == 10 && newVal == 11) || (oldVal == 11 && newVal == 10)
        if (!crossed) return
        val amPm = dialog.amPmPicker ?: return
        amPm.value = if (amPm.value == 0) 1 else 0
    }
}

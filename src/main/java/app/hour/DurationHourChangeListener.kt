package app.hour

import app.dialog.DurationPickerDialog
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

/**
 * The duration picker's hour wheel moved: the time is no longer the end of the day (24:00), and on a
 * 12-hour wheel passing between 11 and 12 (rows 10 and 11) turns AM into PM and back, as a clock does.
 */
class DurationHourChangeListener(val dialog: DurationPickerDialog) : NumberPickerView.OnValueChangeListenerInScrolling {
    override fun onValueChangeInScrolling(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        dialog.reachedEnd = false
        if (dialog.use24Hour) return
        if ((oldVal == 10 && newVal == 11) || (oldVal == 11 && newVal == 10)) {
            dialog.periodPicker?.let { it.value = 1 - it.value }
        }
    }
}

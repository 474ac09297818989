package app.listeners

import app.dialog.DayTimePickerDialog
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

/** The 12-hour wheel moved: passing between 11 and 12 o'clock flips AM/PM, as a clock does; update shortly. */
class HourChangeListener(val dialog: DayTimePickerDialog) : NumberPickerView.OnValueChangeListenerInScrolling {
    override fun onValueChangeInScrolling(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        if ((oldVal == 10 && newVal == 11) || (oldVal == 11 && newVal == 10)) {
            dialog.periodPicker?.let { it.value = if (it.value == 0) 1 else 0 }
        }
        dialog.scheduleDeferredUpdate()
    }
}

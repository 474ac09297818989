package app.scroll

import app.dialog.DurationPickerDialog
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

/** The duration picker's AM/PM wheel moved: the time is no longer the end of the day (24:00). */
class PeriodChangeListener(val dialog: DurationPickerDialog) : NumberPickerView.OnValueChangeListenerInScrolling {
    override fun onValueChangeInScrolling(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        dialog.reachedEnd = false
    }
}

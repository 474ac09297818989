package app.day

import app.dialog.DayTimePickerDialog
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

/** The day wheel of the day-and-time picker moved: remember the day and update shortly. */
class DayChangeListener(val dialog: DayTimePickerDialog) : NumberPickerView.OnValueChangeListenerInScrolling {
    override fun onValueChangeInScrolling(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        dialog.selectedDayIndex = newVal
        dialog.scheduleDeferredUpdate()
    }
}

/*
 * Forwards each step of the hour wheel's scroll to the dialog's deferred update; neither the
 * picker nor the old and new values are read.
 */
package app.scroll

import app.dialog.DayTimePickerDialog
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

/** The 24-hour wheel moved: update shortly. */
class HourScrollListener(val dialog: DayTimePickerDialog) : NumberPickerView.OnValueChangeListenerInScrolling {
    override fun onValueChangeInScrolling(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        dialog.scheduleDeferredUpdate()
    }
}

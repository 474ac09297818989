/*
 * Forwards in-scroll value changes of a number picker wheel to the day-time dialog, which
 * schedules a deferred update.
 */
package app.ui.listeners

import app.dialog.DayTimePickerDialog
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

/** The AM/PM wheel moved: update shortly. */
class CallbackAdapter(val dialog: DayTimePickerDialog) : NumberPickerView.OnValueChangeListenerInScrolling {
    /**
     * The picker and both values are ignored; only the fact that the wheel moved is passed on.
     */
    override fun onValueChangeInScrolling(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        dialog.scheduleDeferredUpdate()
    }
}

package app.core

import app.dialog.StartTimePickerDialog
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

/** A wheel of the start-time picker moved: check whether the picked time reached the plan's end. */
class PickerValueListener(val dialog: StartTimePickerDialog) : NumberPickerView.OnValueChangeListenerInScrolling {
    override fun onValueChangeInScrolling(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        StartTimePickerDialog.checkPlanEnd(dialog)
    }
}

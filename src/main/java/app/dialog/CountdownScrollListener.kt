package app.dialog

import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

/** Moving a running fast's start: when the wheels stop past [maxTime] they go back to it. */
class CountdownScrollListener(val dialog: StartTimePickerDialog, val maxTime: Long) : NumberPickerView.OnScrollListener {
    override fun onScrollStateChange(view: NumberPickerView?, scrollState: Int) {
        if (scrollState != NumberPickerView.OnScrollListener.SCROLL_STATE_IDLE) return
        if (dialog.selectedTime > maxTime) dialog.selectTime(maxTime)
        StartTimePickerDialog.checkPlanEnd(dialog)
    }
}

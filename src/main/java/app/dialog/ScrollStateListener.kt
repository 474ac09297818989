package app.dialog

import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

/** A new fast's start: a time in the future is not allowed, the wheels fall back to now when they stop there. */
class ScrollStateListener(val dialog: StartTimePickerDialog) : NumberPickerView.OnScrollListener {
    override fun onScrollStateChange(view: NumberPickerView?, scrollState: Int) {
        if (scrollState != NumberPickerView.OnScrollListener.SCROLL_STATE_IDLE) return
        val now = System.currentTimeMillis()
        if (dialog.selectedTime > now) dialog.selectTime(now)
    }
}

/*
 * Lets one object serve as both a number-picker listener and a scroll callback, casting the same
 * target to a different type for each. Picker changes need the target to be a
 * CreateFastRecordlActivity and post a delayed message 2 to its handler. Scroll callbacks need the
 * target to be a View and switch its visibility.
 */
package app.fasting.handlers

import android.view.KeyEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

class PickerScrollListener(
    private val target: KeyEvent.Callback
) : NumberPickerView.PickerValueListener, NestedScrollView.d_2 {
    override fun onPickerValueChanged(npv: NumberPickerView?, value: Int) {
        target.let { activity ->
            val fastingMode = activity as CreateFastRecordlActivity
            // While the activity is busy, value changes are dropped and nothing is queued.
            if (!fastingMode.isBusy) {
                fastingMode.handler.apply {
                    // Removing the pending message before re-posting it means a quick run of
                    // changes yields one message, 200 ms after the last one.
                    removeMessages(2)
                    sendEmptyMessageDelayed(2, 200L)
                }
            }
        }
    }

    override fun f(scrollView: NestedScrollView, visibility: Int) {
        val fadeTarget = target as View
        // A positive value shows the view. Zero or less makes it INVISIBLE, which keeps its space
        // in the layout.
        if (visibility > 0) {
            fadeTarget.visibility = View.VISIBLE
        } else {
            fadeTarget.visibility = View.INVISIBLE
        }
    }

}

/*
 * Adapts one source object to three callbacks, casting it differently in each: to a time-select
 * dialog for picker scrolling, to a view shown once a scroll view leaves the top, and to a value
 * holder for get(). A source of the wrong type makes the callback throw ClassCastException.
 */
package app.ui

import android.view.View
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import app.dialog.StartTimePickerDialog as TimeSelectDialog
import holder.ValueHolder
import supply.ValueSource

class ViewListener (@JvmField val source:Any):NestedScrollView.OnScrollChangeListener,
    ValueSource, NumberPickerView.OnValueChangeListenerInScrolling{

    override fun onValueChangeInScrolling(view: NumberPickerView, picker: Int, newVal: Int) {
        val dialog = source as TimeSelectDialog
        // When picker and newVal are 11 and 10 in either order, the period picker flips: 0 becomes
        // 1, and any other value becomes 0.
        if (picker == 11 && newVal == 10 || picker == 10 && newVal == 11) {
            dialog.periodPicker?.setValue(if (dialog.periodPicker?.getValue() == 0) 1 else 0)
        }
        // A finished dialog that is not pending is put back to its idle state, showing idleLayout
        // and hiding activeLayout.
        if (!dialog.pending && dialog.isFinished) {
            dialog.isFinished = false
            dialog.lastTime = null
            dialog.idleLayout?.visibility = View.VISIBLE
            dialog.activeLayout?.visibility = View.INVISIBLE
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val target = source as View
        // Any positive scrollY shows the view; scrolling back to exactly 0 removes it from layout.
        if (scrollY > 0) {
            target.visibility = View.VISIBLE
        } else {
            target.visibility = View.GONE
        }
    }

    override fun get(): Any? {
        return (source as ValueHolder).value
    }
}

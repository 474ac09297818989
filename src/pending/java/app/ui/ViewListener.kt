package app.ui

import android.view.View
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import app.dialog.TimeSelectDialog
import holder.ValueHolder
import supply.ValueSource

class ViewListener (@JvmField val source:Any):NestedScrollView.d_2,
    ValueSource, NumberPickerView.PickerValueListener{

    override fun onPickerValueChanged(picker: Int, newVal: Int) {
        val dialog = source as TimeSelectDialog
        if (picker == 11 && newVal == 10 || picker == 10 && newVal == 11) {
            dialog.periodPicker?.setValue(if (dialog.periodPicker?.getValue() == 0) 1 else 0)
        }
        if (!dialog.pending && dialog.isFinished) {
            dialog.isFinished = false
            dialog.lastTime = null
            dialog.idleLayout?.visibility = View.VISIBLE
            dialog.activeLayout?.visibility = View.INVISIBLE
        }
    }

    override fun f(v: NestedScrollView, scrollY: Int) {
        val target = source as View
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

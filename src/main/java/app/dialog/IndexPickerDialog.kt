/*
 * Holds the start index, the Int option array and the change listener for a BaseDialog picker;
 * picker is lateinit and must be assigned before any read.
 */
package app.dialog

import android.content.Context
import app.base.BaseDialog
import app.water.listeners.IndexChangeListener
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

class IndexPickerDialog(
    context: Context,
    private val selectedIndex: Int,
    private val options: Array<Int>,
    val listener: IndexChangeListener
) : BaseDialog(context) {
    lateinit var picker: NumberPickerView

    companion object {
        private const val INITIAL_VALUE = 0
    }
}

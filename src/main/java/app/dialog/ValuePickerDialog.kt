/*
 * Holds the gender and value callback for a BaseDialog picker; picker and tipView stay null until
 * something assigns them.
 */
package app.dialog

import android.content.Context
import android.widget.TextView
import app.base.BaseDialog
import app.click.handlers.ValueCallback
import model.GenderType as Gender
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

class ValuePickerDialog(
    context: Context,
    val gender: Gender,
    val callback: ValueCallback
) : BaseDialog(context) {
    var picker: NumberPickerView? = null
    var tipView: TextView? = null

    companion object {
        private const val INITIAL_VALUE = 0
    }
}

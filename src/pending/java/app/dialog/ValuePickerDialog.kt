package app.dialog

import android.content.Context
import android.widget.TextView
import app.base.BaseDialog
import app.click.handlers.ValueCallback
import app.model.FastingPlan
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

class ValuePickerDialog(
    context: Context,
    private val source: FastingPlan,
    private val callback: ValueCallback
) : BaseDialog(context) {
    private lateinit var pickerView: NumberPickerView
    private lateinit var labelView: TextView

    companion object {
        private const val INITIAL_VALUE = 0
    }
}

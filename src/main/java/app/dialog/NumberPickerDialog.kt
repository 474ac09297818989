/*
 * Lets the user pick one string from a list on a number-picker wheel and passes the choice to a
 * listener on confirm. The string-list factory inflates the layout, stores the views in fields,
 * wires the buttons, styles the picker and updates unit as the wheel moves. The numeric factory
 * turns a range of doubles into such a list and parses the choice back. The unit field is the
 * shared state: it starts as the preselected value and is what confirm reports.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseDialog
import app.picker.NumberPickerUtils
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import androidx.core.graphics.Insets

class NumberPickerDialog(
    context: Context,
    var unit: String,
    val unitList: List<String>,
    val listener: OnUnitSelectedListener,
    val showWideLayout: Boolean
) : BaseDialog(context) {

    interface OnUnitSelectedListener {
        fun onValueSelected(unit: String)
    }

    companion object Factory {
        /**
         * A picker of an amount between [min] and [max] (whole steps, [value] preselected): the chosen
         * amount goes to [listener] as (amount, false, false).
         */
        fun create(
            context: Context,
            value: Double,
            min: Double,
            max: Double,
            listener: (Double, Boolean, Boolean) -> Any?
        ): NumberPickerDialog {
            // Steps by 1.0 from min while the amount is at most max; for example, min 1.0 and max
            // 3.0 give "1.0", "2.0", "3.0". When min exceeds max, the list starts empty.
            val values = ArrayList<String>()
            var amount = min
            while (amount <= max) {
                values.add(amount.toString())
                amount += 1.0
            }
            // A value off the step grid, such as 2.5 with the list above, is appended at the end;
            // the list is then unsorted, but the preselection can still be found.
            if (!values.contains(value.toString())) values.add(value.toString())
            return create(context, value.toString(), values, object : OnUnitSelectedListener {
                override fun onValueSelected(unit: String) {
                    listener(unit.toDouble(), false, false)
                }
            }, false)
        }

        fun create(
            context: Context,
            unit: String,
            unitList: List<String>,
            mSaveListener: OnUnitSelectedListener,
            showWideLayout: Boolean
        ): NumberPickerDialog {
            val dialog = NumberPickerDialog(context, unit, unitList, mSaveListener, showWideLayout)

            dialog.let {
                // The content view is set first so the lookups that follow can find the views that
                // fill these fields.
                it.setContentView(R.layout.dialog_number_picker_common)
                it.confirmButton = it.findViewById(R.id.tvDone)
                it.cancelButton = it.findViewById(R.id.cancelChoiceTextView)
                it.closeButton = it.findViewById(R.id.imgClose)
                it.numberPicker = it.findViewById(R.id.number_picker)
                it.pickerContainer = it.findViewById(R.id.clContainer)
            }

            dialog.setCancelable(true)

            dialog.confirmButton?.setOnClickListener {
                // Reports unit, which holds the last entry the wheel moved to, or the preselection
                // if the wheel never moved.
                dialog.listener.onValueSelected(dialog.unit)
                dialog.dismiss()
            }

            dialog.cancelButton?.setOnClickListener {
                dialog.dismiss()
            }

            dialog.closeButton?.setOnClickListener {
                dialog.dismiss()
            }

            // An exception while styling or preselecting is printed, and the dialog is still
            // returned.
            try {
                dialog.numberPicker?.run {
                    NumberPickerUtils.setupStyle(
                        dialog.context,
                        this,
                        2131822654,
                        2131822653
                    )
                    NumberPickerUtils.setDisplayedValues(this, unitList.toTypedArray())
                    // If the preselected unit is not in the list, indexOf gives −1, so the wheel
                    // shows the first entry while unit keeps its old value until the wheel moves.
                    value = unitList.indexOf(dialog.unit).takeIf { it >= 0 } ?: 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The index is used directly on unitList, so the displayed values must match unitList
            // entry for entry.
            dialog.numberPicker?.setOnValueChangeListenerInScrolling { _, index, _ ->
                dialog.unit = unitList[index]
            }

            if (showWideLayout) {
                val container = dialog.pickerContainer
                if (container != null) {
                    // The cast throws if the container's params are not ConstraintLayout params;
                    // assigning the params back makes the new bias take effect.
                    val containerLp = container.layoutParams as ConstraintLayout.LayoutParams
                    containerLp.verticalBias = 0.676f
                    container.layoutParams = containerLp
                }
            }

            return dialog
        }
    }

    /**
     * Returns false to the base-class hook; the top inset is handled instead by sizing the
     * status-bar view below.
     */
    override fun shouldAdjustPadding(): Boolean = false

    override fun onApplyWindowInsets(view: View, systemBars: Insets, ime: Insets) {
        val statusBarHeight = systemBars.top
        val statusBarView = view.findViewById<View>(R.id.statusBarView)
        // The spacer's height is set to the system-bar top inset; for example, a 24 px status bar
        // gives a 24 px view.
        statusBarView.layoutParams.height = statusBarHeight
    }

    /**
     * These view fields are filled by the factory from the inflated layout; each is null before
     * that, or when its ID is absent.
     */
    var confirmButton: View? = null
    var cancelButton: View? = null
    var closeButton: View? = null
    var numberPicker: NumberPickerView? = null
    var pickerContainer: View? = null
}

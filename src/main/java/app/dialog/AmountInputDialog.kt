package app.dialog

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import priritix.zero.fastingtracker.weightloss.R
import kotlin.math.roundToLong

/**
 * Asks for an amount (of a scanned food): a number from 0 to [maxValue] in steps of [step]. On OK the
 * callback gets (amount, false, true): the amount, not a live change, and a forced update.
 */
object AmountInputDialog {

    fun create(
        context: Context,
        amount: Double,
        step: Double,
        maxValue: Double,
        onAmount: (Double, Boolean, Boolean) -> Any?,
    ): Dialog {
        val input = EditText(context)
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        input.setText(if (step >= 1.0) amount.roundToLong().toString() else amount.toString())
        input.setSelection(input.text.length)
        return AlertDialog.Builder(context)
            .setView(input)
            .setPositiveButton(R.string.confirm) { _, _ ->
                val typed = input.text.toString().trim().toDoubleOrNull() ?: return@setPositiveButton
                val steps = (typed.coerceIn(0.0, maxValue) / step).roundToLong()
                onAmount(steps * step, false, true)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}

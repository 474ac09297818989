package priritix.zero.fastingtracker.weightloss.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.settings.AppSettings
import priritix.zero.fastingtracker.weightloss.data.unit.PropertyAccess
import priritix.zero.fastingtracker.weightloss.data.unit.UnitSystem

/**
 * Written for the weight page's dialogs (WeightSaveDialog, EditWeightDialog, WeightDialogFactory's goal dialog): asks
 * for one weight in the user's unit, starting at [startKg] (kilograms, none when 0 or less); [onWeight] gets the
 * unit and the value typed in it, [onCancel] a cancel.
 */
open class WeightInputDialog : BaseDialogFragment() {
    var titleRes = R.string.new_weight
    var startKg = 0f
    var onWeight: (UnitSystem, Float) -> Unit = { _, _ -> }
    var onCancel: () -> Unit = {}

    /** The field the weight is typed in. */
    lateinit var field: EditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val unit = AppSettings.settings(context).unitSystem(context)
        field = EditText(context)
        field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        field.hint = getString(if (unit == UnitSystem.KG) R.string.kg else R.string.lbs)
        if (startKg > 0f) {
            field.setText(PropertyAccess.format(if (unit == UnitSystem.KG) startKg else startKg * 2.2046f))
        }
        return AlertDialog.Builder(context)
            .setTitle(titleRes)
            .setView(field)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                field.text.toString().toFloatOrNull()?.takeIf { it > 0f }?.let { onWeight(unit, it) }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .create()
    }
}

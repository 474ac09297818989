package app.dialog

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.model.WeightUnit

/**
 * Picks the unit system of the personal data (and the height in cm that goes with it): its unit
 * buttons hand the chosen [userUnit] and the typed value to [listener], then close.
 * Gap of the first commit, written from its caller (ScreenActionListener kind 2, PersonalDataActivity).
 */
class WeightPickerDialog : DialogFragment() {

    var userUnit: WeightUnit = WeightUnit.KG

    /** The value shown in the field (the height in cm). */
    var weight: Float = 0f

    var listener: InputHost.UnitChangeListener? = null

    fun showDialog(manager: FragmentManager) {
        if (!manager.isStateSaved) show(manager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            if (weight > 0f) setText(weight.toString())
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(input)
        }
        for (unit in WeightUnit.values()) {
            root.addView(TextView(context).apply {
                text = unit.name.lowercase()
                gravity = Gravity.CENTER
                setPadding(pad, pad, pad, pad)
                isSelected = unit == userUnit
                setOnClickListener {
                    userUnit = unit
                    val value = input.text?.toString()?.replace(',', '.')?.toFloatOrNull() ?: weight
                    listener?.onUnitChanged(unit, value)
                    dismiss()
                }
            })
        }
        return root
    }

    companion object {
        private const val TAG = "weight_picker_dialog"
    }
}

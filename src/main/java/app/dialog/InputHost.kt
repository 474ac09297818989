package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.model.WeightUnit
import app.ui.lookup.ClickHandler

/**
 * The dialog that asks for a weight (in [unit]): its confirm button checks the value (ClickHandler
 * kind 8) and hands it to [listener]. Gap of the first commit, written from its callers
 * (app.ui.lookup.ClickHandler, app.jalribex.ClickDispatcher2, app.fasting.dispatch.ViewClickAction,
 * app.click.handlers.PersonalDataUnitListener).
 */
class InputHost : DialogFragment() {

    /** Told the confirmed weight and its unit. */
    interface Listener {
        fun onConfirm(unit: WeightUnit, weight: Float)
    }

    /** Told a change of the unit system (and the height in cm). */
    interface UnitChangeListener {
        fun onUnitChanged(userUnit: WeightUnit, heightCm: Float)
    }

    var listener: Listener? = null
    var unit: WeightUnit = WeightUnit.KG

    /** The weight typed so far (0 when the field holds no number). */
    val weight: Float
        get() = editText.text?.toString()?.replace(',', '.')?.toFloatOrNull() ?: 0f

    lateinit var editText: EditText
    lateinit var errorText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        editText = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = unit.name.lowercase()
        }
        errorText = TextView(context).apply { visibility = View.GONE }
        val confirm = TextView(context).apply {
            text = context.getString(android.R.string.ok)
            gravity = Gravity.END
            setPadding(pad, pad, pad, pad)
            setOnClickListener(ClickHandler(this@InputHost, 8))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(editText)
            addView(errorText)
            addView(confirm)
        }
    }

    /** The value of [input] is confirmed: the same check as the confirm button. */
    fun onInputConfirm(input: EditText) {
        ClickHandler(this, 8).onClick(input)
    }

    fun hideKeyboard() {
        val view = if (this::editText.isInitialized) editText else return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

package dialog

import android.app.Activity
import android.app.Dialog
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import model.UnitSystem

/**
 * Asks for a water amount ([mode]: the daily goal or one cup) in [unitSystem];
 * the confirm button (ClickActionListener kind 2) checks the range and hands it to [listener].
 */
class WaterInputDialog(
    activity: Activity,
    @JvmField val mode: WaterInputType,
    @JvmField val unitSystem: UnitSystem,
    @JvmField var listener: Listener?
) : Dialog(activity) {

    fun interface Listener {
        fun onValueSet(unitSystem: UnitSystem, value: Int)
    }

    @JvmField val input: EditText = EditText(activity).apply { inputType = InputType.TYPE_CLASS_NUMBER }
    @JvmField val rangeText: TextView = TextView(activity)

    init {
        setOwnerActivity(activity)
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(rangeText)
        })
    }

    /** The amount typed in, 0 if none. */
    val value: Int
        get() = input.text.toString().trim().toIntOrNull() ?: 0

    fun hideKeyboard() {
        val manager = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        manager.hideSoftInputFromWindow(input.windowToken, 0)
    }

    /** The activity the dialog shows over, if still there. */
    fun l(): Activity? = ownerActivity
}

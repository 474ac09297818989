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
import app.jalribex.ClickDispatcher2
import app.model.WeightUnit

/**
 * The dialog that edits the weight of a day ([selectedWeight]: the time of the weight record, in
 * [weightUnit]): its confirm button (ClickDispatcher2 kind 7) checks the value and hands it to
 * [weightChangeListener]. Gap of the first commit, written from its callers (ClickDispatcher2,
 * guide.ActionClickListener).
 */
class BaseFastingFragment : DialogFragment() {

    /** Told the confirmed weight of the kind [type] in [unit]. */
    interface WeightChangeListener {
        fun onWeightChanged(type: Int, unit: WeightUnit, weight: Float)
    }

    var weightChangeListener: WeightChangeListener? = null

    /** Which weight is edited (the caller's own code, handed back to the listener). */
    var weightType: Int = 0
    var weightUnit: WeightUnit = WeightUnit.KG

    /** The time of the weight record the dialog edits. */
    var selectedWeight: Long = 0L

    /** The number read from the input by [readInput] (null when it holds none). */
    var inputValue: Float? = null

    lateinit var inputView: EditText
    lateinit var errorView: TextView

    /** The weight row, shown while the day has a weight record (app/dialog/WeightFieldListener). */
    lateinit var weightContainer: LinearLayout

    /** The weight input that app/dialog/WeightFieldListener fills with the day's weight. */
    val weightInput: EditText get() = inputView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        inputView = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = weightUnit.name.lowercase()
        }
        weightContainer = LinearLayout(context).apply { addView(inputView) }
        errorView = TextView(context).apply { visibility = View.GONE }
        val confirm = TextView(context).apply {
            text = context.getString(android.R.string.ok)
            gravity = Gravity.END
            setPadding(pad, pad, pad, pad)
            setOnClickListener(ClickDispatcher2(this@BaseFastingFragment, 7))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(weightContainer)
            addView(errorView)
            addView(confirm)
        }
    }

    /** Reads the typed number into [inputValue]. */
    fun readInput() {
        inputValue = inputView.text?.toString()?.replace(',', '.')?.toFloatOrNull()
    }
}

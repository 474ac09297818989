package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.base.BaseDialogFragment
import app.fasting.plans.ActionClickListener
import app.fasting.plans.DispatchingClickListener
import app.fasting.plans.DailyDataClickListener
import app.model.WeightUnit
import app.ui.callbacks.GoalWeightDialogCoroutine
import formatting.WeightFormatter
import priritix.zero.fastingtracker.weightloss.R

/**
 * The weight input dialog of the plan pages (the goal weight): a number and its unit (kg or lb).
 * The weight is kept in kilograms; switching the unit shows the same weight in the other one.
 */
class FastingPlanFragment : BaseDialogFragment() {
    var userUnit: WeightUnit = WeightUnit.KG
    var titleResId: Int = 0

    /** The weight entered, in kilograms (0: none). */
    var weightKg: Float = 0f

    /** The goal weight that the dialog opens with, in kilograms (the weight entered). */
    var goalWeight: Float
        get() = weightKg
        set(value) {
            weightKg = value
        }

    /** The weight entered, in kilograms, as the save button reads it. */
    val weight: Float
        get() = weightKg

    /** The body-data page that keeps the goal weight saved here. */
    var listener: GoalWeightDialogCoroutine.GoalWeightListener? = null
    val goalWeightListener: GoalWeightDialogCoroutine.GoalWeightListener?
        get() = listener

    lateinit var editText: EditText
    private lateinit var kgView: TextView
    private lateinit var lbView: TextView
    lateinit var errorText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_fasting_plan_weight, container, false)
        val title = root.findViewById<TextView>(R.id.tv_title)
        if (titleResId != 0) title.setText(titleResId)
        editText = root.findViewById(R.id.et_weight)
        kgView = root.findViewById(R.id.tv_unit_kg)
        lbView = root.findViewById(R.id.tv_unit_lb)
        kgView.setOnClickListener(DispatchingClickListener(this, 4))
        lbView.setOnClickListener(ActionClickListener(this, 4))
        errorText = root.findViewById(R.id.tv_weight_error)
        root.findViewById<View>(R.id.tv_save).setOnClickListener(DailyDataClickListener(this, 1))
        refreshUnitViews()
        refreshWeightInput()
        return root
    }

    /** Reads the number typed (in the unit shown) into [weightKg]. */
    fun syncWeightFromInput() {
        val value = editText.text.toString().trim().toFloatOrNull() ?: return
        weightKg = if (userUnit == WeightUnit.LB) value / LB_PER_KG else value
    }

    /** Marks the unit in use. */
    fun refreshUnitViews() {
        kgView.isSelected = userUnit == WeightUnit.KG
        lbView.isSelected = userUnit == WeightUnit.LB
        kgView.alpha = if (userUnit == WeightUnit.KG) 1f else 0.5f
        lbView.alpha = if (userUnit == WeightUnit.LB) 1f else 0.5f
    }

    /** Shows [weightKg] in the unit in use. */
    fun refreshWeightInput() {
        if (weightKg <= 0f) {
            editText.setText("")
            return
        }
        val shown = if (userUnit == WeightUnit.LB) weightKg * LB_PER_KG else weightKg
        editText.setText(WeightFormatter.format(shown))
        editText.setSelection(editText.text.length)
    }

    /** The weight input, as the keyboard's close (ActionClickListener3 kind 5) names it. */
    val inputField: EditText
        get() = editText

    /** Hides the keyboard that [view] typed into. */
    fun dismissKeyboard(view: View) {
        val manager = view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        private const val LB_PER_KG = 2.2046225f
    }
}

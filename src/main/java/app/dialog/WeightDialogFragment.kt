/*
 * Dialog for entering a body weight, which is stored in kilograms and shown in the chosen unit.
 * parseWeight converts pounds to kilograms on the way in, and refreshWeightText converts back on
 * the way out. newInstance fills the fields before showing. onCreateView then binds the lateinit
 * views, wires the buttons and a RangeTextWatcher, and calls updateUnitLabels and
 * refreshWeightText to fill the UI. updateWeight reads the field back into weight. The UI methods
 * need onCreateView to have assigned the views first, or the lateinit access throws.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R
import guide.UnitClickListener
import app.listeners.ActionClickListener2
import app.listeners.HungerClickListener
import listeners.OptionClickListener
import app.ui.lookup.TargetClickListener
import app.repository.UserProfileStore
import app.model.ThemeType
import app.model.WeightUnit
import app.ui2.DateFormats
import app.ui2.ThemeResources
import app.ui2.ViewUtils
import app.ui2.clearText
import app.ui2.formatTwoDecimals
import app.ui2.parseFloatValue
import kotlin.math.abs

class WeightDialogFragment : BaseDialogFragment() {

    /**
     * Holds the ThemeType read from UserProfileStore, which picks the themed resources for the
     * unit buttons.
     */
    var unitSystem = ThemeType.LIGHT

    var unit = WeightUnit.KG
    /**
     * Always kilograms, whatever unit is shown.
     */
    var weight = 0F

    /**
     * When null, the date line is hidden.
     */
    var dateMillis: Long? = null
    var listener: WeightListener? = null

    lateinit var titleText: TextView
    lateinit var weightInput: EditText
    lateinit var firstUnitButton: TextView
    lateinit var secondUnitButton: TextView
    lateinit var plusButton: View
    lateinit var minusButton: View
    lateinit var hintText: TextView
    lateinit var clearButton: View
    lateinit var unitLabel: TextView
    lateinit var dateView: TextView

    var title = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_weight_dialog_layout, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        val activity = activity
        if (activity != null) {
            unitSystem = UserProfileStore.getInstance(activity).themeType
        }
        // If inflation returned null, the lateinit views stay unassigned and the next titleText
        // access throws.
        if (rootView != null) {
            dateView = rootView.findViewById(R.id.dateText)
            weightInput = rootView.findViewById(R.id.inputField)
            firstUnitButton = rootView.findViewById(R.id.firstUnitBtn)
            secondUnitButton = rootView.findViewById(R.id.secUnitBtn)
            plusButton = rootView.findViewById(R.id.addBtn)
            minusButton = rootView.findViewById(R.id.backButton)
            hintText = rootView.findViewById(R.id.hintText)
            clearButton = rootView.findViewById(R.id.clearBtn)
            unitLabel = rootView.findViewById(R.id.unitLabel)
            titleText = rootView.findViewById(R.id.contentText)
        }
        // An empty title leaves the layout's own text in place.
        if (title.length > 0) {
            titleText.text = title
        }

        val date = dateMillis
        if (date == null) {
            dateView.visibility = View.GONE
        } else {
            dateView.visibility = View.VISIBLE
            val activity2 = activity
            // With no activity, the date view is made visible but its text is left unset.
            if (activity2 != null) {
                dateView.text = DateFormats.describeDateShort(
                    activity2,
                    date
                )
            }
        }
        clearButton.setOnClickListener(HungerClickListener(this, 3))
        firstUnitButton.setOnClickListener(UnitClickListener(this, 3))
        secondUnitButton.setOnClickListener(ActionClickListener2(this, 4))
        plusButton.setOnClickListener(TargetClickListener(this, 5))
        minusButton.setOnClickListener(OptionClickListener(this, 4))

        // The watcher is added before refreshWeightText calls setText, so the initial value also
        // reaches it.
        weightInput.addTextChangedListener(RangeTextWatcher(this))
        updateUnitLabels()
        refreshWeightText()
        // The field is focused and selected only while attached to an activity.
        if (activity != null) {
            ViewUtils.focusAndSelectAll(weightInput)
        }
        return rootView
    }

    /** Clears [input] and puts the cursor in it with the keyboard up. */
    fun focusInput(input: android.widget.EditText) {
        // Clearing the text also notifies any attached text watcher with an empty string.
        input.setText("")
        input.requestFocus()
        val imm = input.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.showSoftInput(input, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    fun parseWeight(weight: String?): Float {
        // Empty or null input yields 0, which refreshWeightText treats as no value and clears.
        if (weight == null || weight.length == 0) {
            return 0F
        }
        val unit = unit
        // For example, "150" in pounds becomes 150 × 0.45359236 ≈ 68.04 kg, and any exception from
        // parsing reaches updateWeight.
        var value = parseFloatValue(weight)
        if (unit != WeightUnit.KG) {
            // pounds to kilograms
            value *= 0.45359236F
        }
        return value
    }

    fun updateWeight() {
        // If parsing throws, the exception is printed and weight keeps its previous value.
        try {
            val parsedWeight = parseWeight(weightInput.text.toString())
            weight = parsedWeight
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface WeightListener {
        fun onWeightChanged(unit: WeightUnit, weight: Float)
    }

    companion object {
        /**
         * weight is expected in kilograms, as it is displayed through refreshWeightText.
         */
        fun newInstance(userUnit: WeightUnit, weight: Float, dateMillis: Long?, listener: WeightListener, title: String): WeightDialogFragment {
            val fragment = WeightDialogFragment()
            fragment.unit = userUnit
            fragment.weight = weight
            fragment.dateMillis = dateMillis
            fragment.listener = listener
            fragment.title = title
            return fragment
        }
    }

    fun updateUnitLabels() {
        // Kilograms give the first button the overlay background with link colour and the second
        // the footer with highlight colour. Pounds swap in shadow/highlight and header/link, so
        // the active unit's button carries the link colour, and the hint text follows the unit.
        if (unit == WeightUnit.KG) {
            firstUnitButton.setBackgroundResource(ThemeResources.getOverlayResId(unitSystem))
            firstUnitButton.setTextColor(requireContext().getColor(ThemeResources.getLinkResId(unitSystem)))
            secondUnitButton.setBackgroundResource(ThemeResources.getFooterResId(unitSystem))
            secondUnitButton.setTextColor(requireContext().getColor(ThemeResources.getHighlightResId(unitSystem)))
            hintText.text = requireContext().getString(R.string.string_dialog_hint_kg)
        } else {
            firstUnitButton.setBackgroundResource(ThemeResources.getShadowResId(unitSystem))
            firstUnitButton.setTextColor(requireContext().getColor(ThemeResources.getHighlightResId(unitSystem)))
            secondUnitButton.setBackgroundResource(ThemeResources.getHeaderResId(unitSystem))
            secondUnitButton.setTextColor(requireContext().getColor(ThemeResources.getLinkResId(unitSystem)))
            hintText.text = requireContext().getString(R.string.string_dialog_hint_lb)
        }
    }

    public fun refreshWeightText() {
        // Values within 1e-5 of zero clear the field instead of being formatted.
        val isZero = abs((weight).toDouble()) < 1.0E-5
        if (isZero) {
            clearText(weightInput)
        } else if (unit == WeightUnit.KG) {
            val formatTwoDecimals = formatTwoDecimals(weight)
            weightInput.setText(formatTwoDecimals)
        } else {
            // kilograms to pounds
            val formatTwoDecimals2 = formatTwoDecimals(weight * 2.2046225f)
            weightInput.setText(formatTwoDecimals2)
        }
    }
}

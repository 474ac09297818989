/*
 * Shows a dialog for choosing a number either with two wheel pickers (a whole part from 0 to 10000
 * plus a fractional step) or by typing into a text field. The companion's show builds the dialog,
 * binds the views, wires the listeners, seeds both the pickers and the text from the initial
 * value, and opens the starting mode. Every edit clears the error state through
 * resetConfirmButton, while confirmValue checks the current value against min and max and disables
 * the confirm button when it falls outside. The isUpdating flag suppresses those resets while
 * values are set in code, and a single shared animator drives the picker panel as it expands or
 * collapses between the two modes.
 */
package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import app.picker.NumberPickerUtils
import app.ui2.hide
import app.ui2.requestFocusWhenReady
import app.ui2.show
import app.base.BaseDialog
import fasting.FastingTaskUtils
import app.format.TextFormatter
import app.util.ErrorMessages
import androidx.core.graphics.Insets as b_2
import app.text.Strings
import text.TextViews

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

import java.math.BigDecimal
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

/**
 * onConfirm is only called from the confirm button and only after the value passes the range
 * check, so callers never receive an out-of-range number from it.
 */
class NumberEntryState(
    private val dialogContext: Context,
    private val initialValue: Double,
    private val min: Double,
    private val max: Double,
    private val onConfirm: (Double, Boolean, Boolean) -> Unit
) : BaseDialog(dialogContext, R.style.Dialog) {

    // UI elements
    private var titleText: TextView? = null
    /**
     * The anchor's click runs confirmValue(false), which only validates and shows or clears the
     * error, and its bounds are excluded from the tap-outside test in dispatchTouchEvent.
     */
    var anchorView: View? = null
    private var integerTabButton: ShapeTextView? = null
    private var decimalTabButton: ShapeTextView? = null
    private var panelLayout: LinearLayout? = null
    private var dividerView: View? = null
    var integerPicker: NumberPickerView? = null
    var decimalPicker: NumberPickerView? = null
    var inputEditText: AppCompatEditText? = null
    var errorText: TextView? = null
    private var confirmButton: ShapeTextView? = null
    private var actionBackground: View? = null

    // State
    private var isPickerMode = true
    /**
     * Set to true around programmatic updates to the pickers and text so their change listeners do
     * not reset the confirm button.
     */
    var isUpdating = false
    /**
     * Only one panel animation runs at a time; each mode switch and dismiss cancels the previous
     * one.
     */
    private var animator: ValueAnimator? = null
    /**
     * Picks the pattern formatValue uses for non-whole numbers and only ever holds 1 or 2.
     */
    private var decimalPlaces = 1
    private val isDark = lazy {
        (dialogContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
    }

    companion object {
        // Labels shown by the fraction picker, one per step
        val FRACTION_LABELS = arrayOf(
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", "")
        )
        
        /**
         * Fractional amounts matched index by index with FRACTION_LABELS; getSelectedValue adds
         * the chosen entry to the whole part, and findNearestStepIndex maps a fraction back to an
         * index.
         */
        val FRACTION_VALUES = doubleArrayOf(
            0.0, 0.125, 0.25, 0.333, 0.375, 0.5, 0.625, 0.667, 0.75, 0.875
        )
        
        val ONE_DECIMAL_VALUES = doubleArrayOf(
            0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9
        )

        fun show(
            context: Context,
            initialValue: Double,
            min: Double,
            max: Double,
            onConfirm: (Double, Boolean, Boolean) -> Unit
        ): NumberEntryState {
            val state = NumberEntryState(context, initialValue, min, max, onConfirm)
            // Chooses between picker mode and text mode from FastingTaskUtils.isEnabled.
            state.isPickerMode = FastingTaskUtils.getInstance(context).isEnabled(context)
            
            // Picker mode uses one decimal place; otherwise count the decimals of the initial value
            state.decimalPlaces = if (state.isPickerMode) {
                1
            } else {
                // Counts the decimals of the initial value as written by Float.toString, so 72.25
                // gives "72.25" (2 places), 72.5 gives 1 place, and 72.0 becomes "72" (0 places),
                // which is then raised to 1.
                val strVal = state.initialValue.toFloat().toString()
                val dec = strVal.toBigDecimal()
                // A zero value is rebuilt with scale 0 so it prints as "0" instead of carrying a
                // trailing ".0"; nonzero values have their trailing zeros stripped before the
                // decimals are counted.
                val plain = (if (dec.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else dec.stripTrailingZeros())
                    .toPlainString()
                val dot = plain.indexOf('.')
                val places = if (dot < 0) 0 else plain.length - dot - 1
                // normalize to 1 or 2
                places.coerceIn(1, 2)
            }

            // Turns on inset delivery in BaseDialog so that applyWindowInsets can size the bottom
            // spacer above the system bars or the keyboard.
            state.insetsEnabled = true

            // The soft-input mode is set before the content so that the window resizes for the
            // keyboard instead of panning, and opening the dialog does not change whether the
            // keyboard is already showing.
            state.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
            )
            
            state.setCancelable(true)
            state.setCanceledOnTouchOutside(true)
            state.setContentView(R.layout.capacity_picker_dialog)

            // Bind views
            state.titleText = state.findViewById(R.id.titleText)
            state.anchorView = state.findViewById(R.id.anchor)
            state.integerTabButton = state.findViewById(R.id.integerTabButton)
            state.decimalTabButton = state.findViewById(R.id.decimalTabButton)
            state.panelLayout = state.findViewById(R.id.panelLayout)
            state.dividerView = state.findViewById(R.id.dividerView)
            state.integerPicker = state.findViewById(R.id.integerPicker)
            state.decimalPicker = state.findViewById(R.id.decimalPicker)
            state.inputEditText = state.findViewById(R.id.inputEditText)
            state.errorText = state.findViewById(R.id.errorTextView)
            state.confirmButton = state.findViewById(R.id.confirmButton)
            state.actionBackground = state.findViewById(R.id.actionBackground)

            // Setup listeners
            state.anchorView?.setOnClickListener { state.confirmValue(false) }
            state.findViewById<View>(R.id.closeButton)?.setOnClickListener { state.dismiss() }
            state.integerTabButton?.setOnClickListener { state.showPickerMode() }
            state.decimalTabButton?.setOnClickListener { state.showInputMode() }

            // Setup NumberPickerView
            val integers = Array(10001) { it.toString() }
            
            state.integerPicker?.setOnValueChangedListener(NumberPickerView.OnValueChangeListener { _, _, _ -> if (!state.isUpdating) state.resetConfirmButton() })
            state.decimalPicker?.setOnValueChangedListener(NumberPickerView.OnValueChangeListener { _, _, _ -> if (!state.isUpdating) state.resetConfirmButton() })
            
            state.integerPicker?.let {
                NumberPickerUtils.applyStyle(context, it, 2131822654, 2131822653)
                NumberPickerUtils.setDisplayedValues(it, integers)
            }
            state.decimalPicker?.let {
                NumberPickerUtils.applyStyle(context, it, 2131822654, 2131822653)
                NumberPickerUtils.setDisplayedValues(it, FRACTION_LABELS)
            }

            state.inputEditText?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            state.inputEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (!state.isUpdating) state.resetConfirmButton()
                }
            })
            // confirmValue(true) parses even an empty field (as 0.0) and disables the button if
            // the value is out of range; the clickable check that follows is what stops onConfirm
            // and dismiss in that case.
            state.confirmButton?.setOnClickListener {
                state.confirmValue(true)
                if (state.confirmButton?.isClickable == true) {
                    val value = if (state.isPickerMode) {
                        state.getSelectedValue()
                    } else {
                        state.inputEditText?.text?.toString()?.trim()?.toDoubleOrNull() ?: 0.0
                    }
                    state.onConfirm(value, false, true)
                    state.dismiss()
                }
            }

            if (state.isDark.value) {
                (state.actionBackground as? ShapeTextView)?.setSolidColor(-14273465)
            }

            // Initialize values
            val isUnbounded = state.isUnbounded
            val maxVal = state.max
            // isUnbounded is always true, so the initial value is only floored at 0 and never
            // clamped to max; an initial value above max is instead flagged by the confirmValue
            // call at the end.
            val safeValue = if (isUnbounded) {
                initialValue.coerceAtLeast(0.0)
            } else {
                initialValue.coerceIn(0.0, maxVal)
            }
            val safeIntegerPart = Math.floor(safeValue).toInt().coerceIn(0, 10000)
            // Example: 80.7 gives a whole part of 80 and a fraction of about 0.7, which
            // findNearestStepIndex maps to index 7 (0.667, off by 0.033) ahead of index 8 (0.75,
            // off by 0.05).
            val decimalPart = safeValue - Math.floor(safeValue)
            
            val safeDecimalIndex = findNearestStepIndex(decimalPart)

            // Guards the three programmatic writes below so their listeners do not reset the
            // confirm button during setup.
            state.isUpdating = true
            if (safeIntegerPart <= (state.integerPicker?.maxValue ?: 10000)) {
                state.integerPicker?.value = safeIntegerPart
            }
            state.decimalPicker?.value = safeDecimalIndex
            state.inputEditText?.setText(state.formatValue(safeValue))
            state.isUpdating = false

            // Runs after the values are set; showInputMode hides the panel at once when it is not
            // yet laid out, instead of animating it.
            if (state.isPickerMode) state.showPickerMode() else state.showInputMode()
            state.isInitialized = true

            // Shows the range error straight away when the starting value already exceeds max, so
            // the button opens disabled.
            if (isUnbounded && initialValue > maxVal) {
                state.confirmValue(false)
            }

            return state
        }

        /**
         * Linear search for the closest entry in FRACTION_VALUES; ties keep the lower index
         * because the comparison is strict, and values of zero or below return 0. Example: 0.3
         * picks index 3 (0.333, off by 0.033) over index 2 (0.25, off by 0.05); 0.95 picks index 9
         * (0.875), since the fraction never rounds up into the next whole number.
         */
        fun findNearestStepIndex(value: Double): Int {
            if (value <= 0.0) return 0
            var bestIdx = 0
            var bestDiff = Double.MAX_VALUE
            FRACTION_VALUES.forEachIndexed { i, step ->
                val diff = abs(value - step)
                if (diff < bestDiff) {
                    bestDiff = diff
                    bestIdx = i
                }
            }
            return bestIdx
        }
    }
    
    private var isInitialized = false
    private val isUnbounded = true
    private var lastUpdateTime = 0L
    private var previousUpdateTime = 0L
    var inputText = ""

    /**
     * Cancels the running panel animation before closing so its update listener stops resizing the
     * panel afterward.
     */
    override fun dismiss() {
        animator?.cancel()
        animator = null
        super.dismiss()
    }

    fun showPickerMode() {
        isPickerMode = true
        // The highlighted tab gets a solid fill that depends on the theme, and the other tab is
        // cleared to transparent.
        integerTabButton?.setSolidColor(if (isDark.value) -15260618 else -1)
        decimalTabButton?.setSolidColor(0)
        
        // Hide keyboard first
        hideKeyboard()
        
        val pl = panelLayout
        if (pl != null) {
            animator?.cancel()
            // The panel starts at height 1 and is made visible on the next frame; the measured
            // WRAP_CONTENT height, taken at the parent's exact width, becomes the target of the
            // 0-to-full expansion.
            pl.layoutParams.height = 1
            pl.post { pl.visibility = View.VISIBLE }
            
            // measure correct height
            val parent = pl.parent as View
            pl.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            
            animator = ValueAnimator.ofInt(0, pl.measuredHeight).apply {
                duration = 250
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    val value = it.animatedValue as Int
                    pl.layoutParams.height = value
                    pl.requestLayout()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // At the end the fixed height is swapped back to WRAP_CONTENT so that
                        // later content changes can resize the panel normally.
                        pl.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        pl.requestLayout()
                    }
                })
                start()
            }
        }
    }

    private fun showInputMode() {
        isPickerMode = false
        integerTabButton?.setSolidColor(0)
        decimalTabButton?.setSolidColor(if (isDark.value) -15260618 else -1)
        
        inputEditText?.requestFocus()
        
        val pl = panelLayout
        if (pl != null) {
            animator?.cancel()
            // A panel that is already GONE needs no collapse.
            if (pl.visibility != View.GONE) {
                if (!pl.isLaidOut) {
                    pl.hide()
                } else {
                    // The panel goes invisible at once while keeping its space, and the collapse
                    // to height 1 starts from its current height on the next message loop.
                    pl.visibility = View.INVISIBLE
                    pl.postDelayed({
                        val startHeight = pl.height
                        animator = ValueAnimator.ofInt(startHeight, 1).apply {
                            duration = 250
                            interpolator = DecelerateInterpolator()
                            addUpdateListener {
                                val value = it.animatedValue as Int
                                pl.layoutParams.height = value
                                pl.requestLayout()
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // After the collapse the panel is removed from layout, and its
                                    // height returns to WRAP_CONTENT so that the next expansion
                                    // measures its natural size.
                                    pl.visibility = View.GONE
                                    pl.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            })
                            start()
                        }
                    }, 0L)
                }
            }
        }
        
        dividerView?.show()
        // Selecting all of the text lets a typed number replace the current value instead of being
        // appended to it.
        inputEditText?.selectAll()
        inputEditText?.requestFocusWhenReady()
    }

    /**
     * Whole-part picker value plus the fraction at the decimal picker's index; for example 72 and
     * index 2 give 72.25. The index is clamped into the table, and any exception yields 0.0.
     */
    private fun getSelectedValue(): Double {
        return try {
            val intPart = integerPicker?.value?.toDouble() ?: 0.0
            val steps = FRACTION_VALUES
            val decPart = steps[(decimalPicker?.value ?: 0).coerceIn(0, steps.size - 1)]
            intPart + decPart
        } catch (e: Exception) {
            0.0
        }
    }

    @SuppressLint("")
    private fun confirmValue(force: Boolean) {
        val value = if (isPickerMode) {
            getSelectedValue()
        } else {
            val num = inputEditText?.text?.toString()?.trim() ?: ""
            if (!force && (num.isEmpty() || num == Strings.decode("", ""))) {
                resetConfirmButton()
                return
            }
            num.toDoubleOrNull() ?: 0.0
        }

        // Written as two negated comparisons, so a value equal to min or max counts as in range.
        if (!(value < min) && !(value > max)) {
            resetConfirmButton()
            return
        }

        val minStr = DecimalFormat(Strings.decode("", "")).format(min)
        val maxStr = DecimalFormat(Strings.decode("", "")).format(max)
        val msg = dialogContext.getString(R.string.enter_number_range, minStr, maxStr)
        showError(msg)
    }

    /**
     * Clears the error text and restores the button's full opacity, its clickability and its
     * normal fill; every value change calls it, so any edit re-enables confirming until the next
     * check.
     */
    fun resetConfirmButton() {
        errorText?.text = ""
        errorText?.visibility = View.INVISIBLE
        confirmButton?.isClickable = true
        confirmButton?.alpha = 1f
        confirmButton?.setSolidColor(dialogContext.getColor(R.color.inputPlaceholder))
    }

    @SuppressLint("")
    private fun showError(msg: String) {
        // An empty message falls back to the normal state rather than showing a blank error.
        if (msg.isNotEmpty()) {
            errorText?.let { TextViews.setJoinedText("", "", StringBuilder(), msg, it) }
            errorText?.show()
            confirmButton?.alpha = 0.6f
            confirmButton?.isClickable = false
        } else {
            resetConfirmButton()
        }
    }

    private fun formatValue(value: Double): String {
        // Whole numbers skip DecimalFormat and are formatted through ErrorMessages.get with the
        // integer value.
        if (value == Math.floor(value)) {
            return TextFormatter.join("", "", ErrorMessages.get(value.toInt()))
        }
        // Use the decimal places chosen when the dialog was created
        val pattern = if (decimalPlaces >= 2) Strings.decode("", "") else Strings.decode("", "")
        return DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).format(value)
    }

    override fun isDragEnabled(): Boolean = false

    override fun isFullScreen(): Boolean = false
    
    override fun applyWindowInsets(view: View, systemBars: b_2, ime: b_2) {
        // The spacer takes whichever bottom inset is larger, the navigation bar or the keyboard,
        // so the dialog content sits above both.
        val bottom = kotlin.math.max(systemBars.bottom, ime.bottom)
        val spacer = view.findViewById<View>(R.id.systemSpacer)
        spacer?.let {
            it.layoutParams.height = bottom
            it.requestLayout()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only in text mode with the field focused: a press that lands outside the field, the
        // confirm button, the action background and the anchor hides the keyboard. The event is
        // still passed on either way.
        if (ev.action == MotionEvent.ACTION_DOWN && !isPickerMode) {
            val et = inputEditText
            if (et != null && et.isFocused) {
                val outRect = Rect()
                et.getGlobalVisibleRect(outRect)
                
                val confirmRect = Rect()
                confirmButton?.getGlobalVisibleRect(confirmRect)
                
                val actionBgRect = Rect()
                actionBackground?.getGlobalVisibleRect(actionBgRect)
                
                val anchorRect = Rect()
                anchorView?.getGlobalVisibleRect(anchorRect)
                
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt()) && 
                    !confirmRect.contains(ev.rawX.toInt(), ev.rawY.toInt()) &&
                    !actionBgRect.contains(ev.rawX.toInt(), ev.rawY.toInt()) &&
                    !anchorRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    // Tap outside -> hide keyboard
                    hideKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    
    private fun hideKeyboard() {
        // Focus is cleared first so that the field does not bring the keyboard back up, and any
        // failure while looking up or calling the input manager is only logged.
        inputEditText?.clearFocus()
        try {
            val imm = dialogContext.getSystemService(Strings.decode("", "")) as? InputMethodManager
            imm?.hideSoftInputFromWindow(inputEditText?.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

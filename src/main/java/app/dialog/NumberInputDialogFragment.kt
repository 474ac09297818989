/*
 * Dialog fragment for entering a whole number, which can be typed or changed with minus, plus and
 * reset views, and reported through ValueChangeListener on confirm. Callers set mode, unitType and
 * value before the view is created, because onCreateView reads them for the title, button colors
 * and range text. value is the shared state: the buttons change it, and updateText mirrors it into
 * the EditText. On confirm, readInput takes the typed text, updateText(true) clamps it to a range
 * chosen by mode and unit, and the listener receives the clamped number.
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
import kotlin.NoWhenBranchMatchedException as NoWhenBranchException
import lanredor.util.ValueFormatter
import app.model.ThemeType
import app.model.WeightUnit
import app.repository.UserProfileStore
import app.text.Strings
import app.ads2.TextBuilder as StringAppender
import app.ui2.ThemeResources
import app.ui2.ViewUtils
import app.ui2.clearText
import priritix.zero.fastingtracker.weightloss.R

class NumberInputDialogFragment : BaseDialogFragment() {

    var themeType = ThemeType.DEFAULT
    var mode = DailyDataCallback.TOTAL
    var unitType = WeightUnit.METRIC
    /**
     * Zero or less is shown as an empty input rather than as a number.
     */
    var value = 0

    lateinit var input: EditText
    lateinit var titleView: TextView
    lateinit var rangeText: TextView
    lateinit var cancelButton: TextView
    lateinit var confirmButton: TextView
    lateinit var minusButton: View
    lateinit var plusButton: View
    lateinit var resetButton: View

    /**
     * Declared as a fun interface so callers can assign a lambda to listener.
     */
    fun interface ValueChangeListener {
        fun onValueChanged(unit: WeightUnit, value: Int)
    }

    var listener: ValueChangeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_number_input, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true

        activity?.let {
            // Overwrites any themeType the caller set, since it is re-read from the stored profile
            // on every view creation.
            themeType = UserProfileStore.storeProvider.getInstance(it).getThemeType2()
        }

        root?.apply {
            input = findViewById(R.id.bmiInput)
            titleView = findViewById(R.id.dailyRecordTitle)
            rangeText = findViewById(R.id.dailyRecordRange)
            cancelButton = findViewById(R.id.button_negative)
            confirmButton = findViewById(R.id.button_positive)
            minusButton = findViewById(R.id.plusBg)
            plusButton = findViewById(R.id.scheduleRl)
            resetButton = findViewById(R.id.text_view)
        }

        // Modes other than TOTAL and SINGLE keep whatever title the layout has.
        when (mode) {
            DailyDataCallback.TOTAL -> titleView.setText(getString(R.string.number_input_title_total))
            DailyDataCallback.SINGLE -> titleView.setText(getString(R.string.number_input_title_single))
            else -> {}
        }

        cancelButton.setText(getString(R.string.number_input_negative))
        confirmButton.setText(getString(R.string.number_input_positive))

        resetButton.setOnClickListener {
            value = 0
            updateText(false)
        }

        cancelButton.setOnClickListener {
            dismiss()
        }

        // Order matters: readInput lets typed text override the last button value,
        // updateText(true) clamps it and writes it back, and only then does the listener get the
        // final number.
        confirmButton.setOnClickListener {
            readInput()
            updateText(true)
            listener?.onValueChanged(unitType, value)
            dismiss()
        }

        minusButton.setOnClickListener {
            // Stops at zero, so pressing minus at 0 keeps 0 and leaves the input cleared.
            value = (value - 1).coerceAtLeast(0)
            updateText(false)
        }

        plusButton.setOnClickListener {
            // Plus has no upper bound here; ranges are applied only on confirm.
            value += 1
            updateText(false)
        }

        applyTheme()
        // Shows the starting value without clamping, so a caller-set value outside the range is
        // displayed as is.
        updateText(false)

        activity?.let {
            ViewUtils.focusAndSelectAll(input)
        }

        return root
    }

    /**
     * Empty text gives 0. Text that is not a valid Int, such as "abc" or an overflowing number,
     * throws NumberFormatException, which is caught, so value keeps its previous number.
     */
    fun readInput() {
        try {
            value = if (input.text.isNullOrEmpty()) 0 else input.text.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * hasInput only decides whether to clamp. For example, TOTAL metric 6000 becomes 5000, TOTAL
     * imperial 20 becomes 33, and SINGLE metric 30 becomes 50.
     */
    fun updateText(hasInput: Boolean) {
        // A zero or negative value skips clamping, so confirming an empty field reports 0 rather
        // than the range minimum.
        if (value <= 0) {
            clearText(input)
        } else {
            if (hasInput) {
                value = when (mode) {
                    DailyDataCallback.TOTAL -> {
                        if (unitType != WeightUnit.METRIC) {
                            value.coerceIn(33, 169)
                        } else {
                            value.coerceIn(1000, 5000)
                        }
                    }
                    DailyDataCallback.SINGLE -> {
                        if (unitType != WeightUnit.METRIC) {
                            value.coerceIn(1, 33)
                        } else {
                            value.coerceIn(50, 1000)
                        }
                    }
                    else -> value
                }
                input.setText(value.toString())
            } else {
                input.setText(value.toString())
            }
        }
    }

    /**
     * Metric and non-metric swap which theme resources color the buttons; for example, the link
     * color goes to cancel in metric and to confirm otherwise. The range text is built from a
     * mode-specific label plus a unit text.
     */
    fun applyTheme() {
        if (unitType == WeightUnit.METRIC) {
            cancelButton.setBackgroundResource(ThemeResources.instance.getOverlayResId(themeType))
            cancelButton.setTextColor(resources.getColor(ThemeResources.instance.getLinkResId(themeType)))
            confirmButton.setBackgroundResource(ThemeResources.instance.getFooterResId(themeType))
            confirmButton.setTextColor(resources.getColor(ThemeResources.instance.getHighlightResId(themeType)))
        } else {
            cancelButton.setBackgroundResource(ThemeResources.instance.getShadowResId(themeType))
            cancelButton.setTextColor(resources.getColor(ThemeResources.instance.getHighlightResId(themeType)))
            confirmButton.setBackgroundResource(ThemeResources.instance.getHeaderResId(themeType))
            confirmButton.setTextColor(resources.getColor(ThemeResources.instance.getLinkResId(themeType)))
        }
        activity?.let { ctx ->
            when (mode) {
                DailyDataCallback.TOTAL -> {
                    val unitText = if (unitType == WeightUnit.METRIC) {
                        ValueFormatter.metricUnit(ctx, Strings.decode("", ""))
                    } else {
                        ValueFormatter.imperialUnit(ctx, Strings.decode("", ""))
                    }
                    val label = getString(R.string.number_input_range_total)
                    val builder = StringBuilder()
                    StringAppender.append("", "", label, builder)
                    StringAppender.append("", "", unitText, builder)
                    rangeText.text = builder.append(Strings.decode("", "")).toString()
                }
                DailyDataCallback.SINGLE -> {
                    val unitText = if (unitType == WeightUnit.METRIC) {
                        ValueFormatter.metricUnit(ctx, Strings.decode("", ""))
                    } else {
                        ValueFormatter.imperialUnit(ctx, Strings.decode("", ""))
                    }
                    val label = getString(R.string.number_input_range_single)
                    val builder = StringBuilder()
                    StringAppender.append("", "", label, builder)
                    StringAppender.append("", "", unitText, builder)
                    rangeText.text = builder.append(Strings.decode("", "")).toString()
                }
                else -> {}
            }
            // Reads the theme from the profile store again rather than using the themeType field;
            // both come from the same source.
            val uiMode =
                UserProfileStore.storeProvider.getInstance(ctx).getThemeType2()
            val colorRes =
                when (StringHelper.getThemeIndex(ThemeResources.instance, uiMode, "themeType")) {
                0 -> R.color.app_text_secondary
                1 -> R.color.app_text_secondary_light
                else -> throw NoWhenBranchException()
            }
            rangeText.setTextColor(ctx.resources.getColor(colorRes))
        }
    }

}

package app.picker

import android.content.Context
import android.graphics.Typeface
import app.util2.FontManager
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import java.text.DateFormatSymbols
import java.util.Locale

/** Sets up the app's wheel pickers: their font, their range and the labels they show. */
object NumberPickerUtils {

    @JvmStatic
    fun setDefaultFont(context: Context, picker: NumberPickerView) {
        picker.setContentTextTypeface(FontManager.getInstance().regular)
    }

    /** Shows the wheel in the font family named by [selectedFontRes] ([normalFontRes] names the plain one). */
    @JvmStatic
    fun applyStyle(context: Context, picker: NumberPickerView, selectedFontRes: Int, normalFontRes: Int) {
        picker.setContentTextTypeface(Typeface.create(context.getString(selectedFontRes), Typeface.NORMAL))
    }

    @JvmStatic
    fun applyStyle(context: Context, picker: NumberPickerView) {
        setDefaultFont(context, picker)
    }

    @JvmStatic
    fun setupStyle(context: Context, picker: NumberPickerView, selectedFontRes: Int, normalFontRes: Int) {
        applyStyle(context, picker, selectedFontRes, normalFontRes)
    }

    /** Makes the wheel show [values], one step each. */
    @JvmStatic
    fun setDisplayedValues(picker: NumberPickerView, values: Array<String>) {
        picker.minValue = 0
        picker.maxValue = values.size - 1
        picker.displayedValues = values
    }

    @JvmStatic
    fun setDisplayValues(picker: NumberPickerView, values: Array<String>) {
        setDisplayedValues(picker, values)
    }

    /**
     * Makes the wheel show [min] to [max]; [twoDigits] shows 0-9 as 00-09. The wheel's value is the
     * row's index from 0 (as the pickers read it: a 12-hour wheel's 0 is "1" and its 11 is "12").
     */
    @JvmStatic
    fun setNumberRange(picker: NumberPickerView, min: Int, max: Int, twoDigits: Boolean) {
        val labels = Array(max - min + 1) { i ->
            if (twoDigits) String.format(Locale.getDefault(), "%02d", min + i) else (min + i).toString()
        }
        setDisplayedValues(picker, labels)
    }

    @JvmStatic
    fun setIntRange(picker: NumberPickerView, min: Int, max: Int) {
        setNumberRange(picker, min, max, false)
    }

    /** Makes the wheel offer the locale's AM and PM. */
    @JvmStatic
    fun setAmPmValues(picker: NumberPickerView) {
        setDisplayedValues(picker, DateFormatSymbols.getInstance().amPmStrings)
    }
}

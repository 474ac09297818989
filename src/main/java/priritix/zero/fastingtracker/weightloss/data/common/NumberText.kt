package priritix.zero.fastingtracker.weightloss.data.common

import android.widget.EditText
import java.math.BigDecimal
import java.math.RoundingMode

/** The number that a typed text holds; a comma counts as the decimal point. Throws if it holds none. */
fun String.asFloat(): Float = trim().replace(',', '.').toFloat()

/** The value as the guide's input fields show it: one decimal. */
fun Float.asFloatString(): String = formatDecimal(this, 1)

/** The value with [scale] decimals, rounded half up. */
fun formatDecimal(value: Float, scale: Int): String =
    BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toPlainString()

/** The number that a typed text holds, or 0 if it holds none. */
fun parseFloatSafe(text: String): Float = try {
    text.asFloat()
} catch (e: NumberFormatException) {
    0f
}

/** Clears the field. */
fun EditText.emptyText() = setText("")

fun clearText(editText: EditText) = editText.emptyText()

package priritix.zero.fastingtracker.weightloss.data.common

import android.widget.EditText
import java.math.BigDecimal
import java.math.RoundingMode

/** The number that a typed text holds; a comma counts as the decimal point. Throws if it holds none. */
fun String.asFloat(): Float = trim().replace(',', '.').toFloat()

/** The value as the guide's input fields show it: one decimal. */
fun Float.asFloatString(): String = BigDecimal(toDouble()).setScale(1, RoundingMode.HALF_UP).toPlainString()

/** Clears the field. */
fun EditText.emptyText() = setText("")

package formatting

import java.math.BigDecimal
import java.math.RoundingMode

/** Weights as text: one decimal, no trailing zero. */
object WeightFormatter {
    @JvmStatic
    fun format(value: Float): String =
        BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}

package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/** Numbers as shown on the screens. */
object UiUtils {
    /** [value] rounded half up to [decimals] places. */
    @JvmStatic
    fun roundTo(decimals: Int, value: Double): Double =
        BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}

package numbers

import kotlin.math.roundToInt

object DoubleRounder {
    /** The value rounded to the nearest whole number. */
    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()

    /** The value rounded to the nearest whole number. */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}

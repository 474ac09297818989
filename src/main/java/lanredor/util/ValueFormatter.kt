package lanredor.util

import android.content.Context
import kotlin.math.roundToInt

/** Water volumes in millilitres (metric, unit 0) and fluid ounces (imperial, unit 1). */
object ValueFormatter {
    private const val ML_PER_OZ = 29.5735

    @JvmStatic
    fun formatMetric(context: Context, value: String): String = "$value ml"

    @JvmStatic
    fun formatImperial(context: Context, value: String): String = "$value fl oz"

    /** Fluid ounces to millilitres. */
    @JvmStatic
    fun toMetric(oz: Int): Int = (oz * ML_PER_OZ).roundToInt()

    /** Millilitres to fluid ounces. */
    @JvmStatic
    fun toImperial(ml: Int): Int = (ml / ML_PER_OZ).roundToInt()
}

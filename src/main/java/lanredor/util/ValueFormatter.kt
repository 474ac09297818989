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

    /** The timeline's water rows: [value] in millilitres, and in fluid ounces. */
    fun formatMl(context: Context, value: String): String = formatMetric(context, value)

    fun formatOz(context: Context, value: String): String = formatImperial(context, value)

    /**
     * A metric volume (millilitres) in fluid ounces: the water store converts a record or goal of unit 0 with it
     * (`WaterHistoryRepository.getDailyGoal`, `convertAmount`, `resolveCapacity`, the default goal of 2000 ml).
     */
    @JvmStatic
    fun toMetric(ml: Int): Int = (ml / ML_PER_OZ).roundToInt()

    /** An imperial volume (fluid ounces) in millilitres (the store's goal of unit 1 read in ml, at least 1000). */
    @JvmStatic
    fun toImperial(oz: Int): Int = (oz * ML_PER_OZ).roundToInt()

    /** A volume of the imperial unit in the metric one (the water history's first unit). */
    @JvmStatic
    fun toFirstUnit(oz: Int): Int = toImperial(oz)

    /** A volume of the metric unit in the imperial one (the water history's second unit). */
    @JvmStatic
    fun toSecondUnit(ml: Int): Int = toMetric(ml)

    /** [value] with the metric unit ("" gives the unit alone). */
    @JvmStatic
    fun firstUnitLabel(context: Context, value: String): String = formatMetric(context, value).trim()

    /** [value] with the imperial unit ("" gives the unit alone). */
    @JvmStatic
    fun secondUnitLabel(context: Context, value: String): String = formatImperial(context, value).trim()

    /** [value] with the metric unit, under the name the number input dialog calls. */
    @JvmStatic
    fun metricUnit(context: Context, value: String): String = firstUnitLabel(context, value)

    /** [value] with the imperial unit, under the name the number input dialog calls. */
    @JvmStatic
    fun imperialUnit(context: Context, value: String): String = secondUnitLabel(context, value)
}

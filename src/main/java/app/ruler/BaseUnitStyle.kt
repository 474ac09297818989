package app.ruler

import android.content.Context
import app.model.WeightUnit
import priritix.zero.fastingtracker.weightloss.R

/**
 * How a kind of value (weight, a range of body sizes) is shown on the weight chart: its colours,
 * marker icon and layout, the chart's side margins, the value range and the value text.
 */
abstract class BaseUnitStyle {

    abstract fun color(): Int

    abstract fun iconRes(): Int

    abstract fun labelSize(): Float

    abstract fun formatValue(context: Context, numString: String, userUnit: WeightUnit): String

    abstract fun toPounds(kgValue: Float): Float

    open fun backgroundColor(): Int = color()

    open fun layoutRes(): Int = R.layout.layout_distance_ruler_item

    open fun marginStart(): Float = 0f

    open fun marginEnd(): Float = 0f

    open fun minValue(): Long = 0L

    open fun maxValue(): Long = Long.MAX_VALUE

    /** Colour of the goal line and its label. */
    open val goalLineColor: Int get() = color()

    /** The y axis never starts below this value. */
    open val minLabelValue: Float get() = minValue().toFloat()

    /** A fixed start of the chart's time range, or -1 to take it from the data. */
    open fun fixedStartMillis(): Long = -1L

    /** A fixed end of the chart's time range, or -1 to take it from the data. */
    open fun fixedEndMillis(): Long = -1L
}

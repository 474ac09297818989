/*
 * Ruler unit style for a range, using the distance ruler item layout, a violet colour for both
 * background and text, and the range icon. The ruler's bounds come from the constructor. Margins
 * come from dimension resources converted through DisplayUtils, which needs the stored context.
 */
package app.fasting.ui

import android.content.Context
import app.ruler.BaseUnitStyle
import insight.DisplayUtils
import app.model.WeightUnit
import priritix.zero.fastingtracker.weightloss.R

class RangeUnitStyle(
  val context: Context,
  val minStored: Long,
  val maxStored: Long
) : BaseUnitStyle() {

  override fun backgroundColor(): Int {
    return 0xff767afa.toInt()
  }

  override fun layoutRes(): Int {
    return R.layout.layout_distance_ruler_item
  }

  /**
   * The dimension is already in pixels from getDimension and is then passed through DisplayUtils,
   * so start and end margins scale the same way.
   */
  override fun marginStart(): Float {
    return DisplayUtils.toDisplayPixelSize(
        context, context.resources.getDimension(R.dimen.unit_margin_2)
    )
  }

  override fun marginEnd(): Float {
    return DisplayUtils.toDisplayPixelSize(context, context.resources.getDimension(R.dimen.unit_margin))
  }

  override fun color(): Int {
    return 0xff767afa.toInt()
  }

  override fun iconRes(): Int {
    return R.drawable.ic_range
  }

  override fun labelSize(): Float {
    return 10f
  }

  /**
   * Returns the constructor value unchanged. Nothing here checks that minStored is not above
   * maxStored, so the caller must supply them in order.
   */
  override fun minValue(): Long {
    return minStored
  }

  override fun maxValue(): Long {
    return maxStored
  }

  /**
   * Any unit other than KG falls through to the imperial string.
   */
  override fun formatValue(context: Context, numString: String, userUnit: WeightUnit): String {
    return if (userUnit == WeightUnit.KG) {
      context.getString(R.string.ruler_format_kg, numString)
    } else {
      context.getString(R.string.ruler_format_imperial, numString)
    }
  }

  /**
   * Same factor as KgUnitStyle: 5 kg becomes 11.0231125 lb.
   */
  override fun toPounds(kgValue: Float): Float {
    return kgValue * 2.2046225f
  }
}

/*
 * Ruler unit style for weight: a 10f label, the weight icon and an orange colour. Values are
 * formatted with the kg string for KG users and the imperial string for everyone else.
 */
package app.fasting.ui

import android.content.Context
import app.ruler.BaseUnitStyle
import app.model.WeightUnit
import priritix.zero.fastingtracker.weightloss.R

class KgUnitStyle : BaseUnitStyle() {
  override fun labelSize(): Float {
    return 10f
  }

  override fun iconRes(): Int {
    return R.drawable.ic_weight
  }

  override fun color(): Int {
    return 0xffffbc55.toInt()
  }

  override fun formatValue(context: Context, numString: String, userUnit: WeightUnit): String {
    return if (userUnit == WeightUnit.KG) {
      context.getString(R.string.ruler_format_kg, numString)
    } else {
      context.getString(R.string.ruler_format_imperial, numString)
    }
  }

  /**
   * 1 kg equals 2.2046225 lb, so 10 kg gives 22.046225.
   */
  override fun toPounds(kgValue: Float): Float {
    return kgValue * 2.2046225f
  }
}

/*
 * Saves a chosen weight unit through FeatureFlags, using the held activity as context.
 */
package app.mine

import app.model.WeightUnit
import app.data.FeatureFlags
import androidx.fragment.app.FragmentActivity

class UnitPreferenceSaver(private val fragment: FragmentActivity) {

    fun saveUserUnit(userUnit: WeightUnit) {
        val context = fragment
        FeatureFlags.getInstance(context).setWeightUnit(context, userUnit)
    }
}

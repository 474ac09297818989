/*
 * Callback for the latest weight: it shows or hides the weight block, fills the input to two
 * decimals in the fragment's unit and then runs onDone.
 */
package app.dialog

import android.view.View
import app.model.WeightModel
import app.ui2.clearText
import app.ui2.formatTwoDecimals
import app.model.WeightUnit
import kotlin.math.abs

class WeightFieldListener(val fragment: BaseFastingFragment, val onDone: () -> Unit) : Function1<WeightModel?, Unit> {
    override fun invoke(weightModel: WeightModel?) {
        fragment.weightContainer.visibility = if (weightModel != null) View.VISIBLE else View.GONE

        // A null model or a weight within 0.00001 of zero clears the input, yet a non-null zero
        // weight still leaves the block visible. In pounds, 70 kg becomes 70 × 2.2046225 ≈ 154.32.
        if (weightModel != null && !(abs(weightModel.weightKG) < 0.00001)) {
            if (fragment.weightUnit == WeightUnit.KG) {
                fragment.weightInput.setText(formatTwoDecimals(weightModel.weightKG))
            } else {
                // Kilograms to pounds
                fragment.weightInput.setText(formatTwoDecimals(weightModel.weightKG * 2.2046225f))
            }
        } else {
            fragment.weightInput.clearText()
        }
        onDone()
    }
}

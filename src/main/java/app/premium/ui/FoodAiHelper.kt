/*
 * Tracks the screen's current CloudRecipeTab, starting at DEFAULT, and maps an index to a decoded
 * label, where indexes other than 1 and 2 get the fallback.
 */
package app.premium.ui

import app.text.Strings
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity

class FoodAiHelper(val activity: PremiumYFoodAiActivity) {

    var currentState: CloudRecipeTab = CloudRecipeTab.DEFAULT

    companion object {
        fun getLabel(index: Int): String {
            return when (index) {
                1 -> Strings.decode("", "")
                2 -> Strings.decode("", "")
                else -> Strings.decode("", "")
            }
        }
    }
}

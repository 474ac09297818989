/*
 * Supplies an initial value on demand: invoke reads the long stored under pl_lfftp_ad in
 * PreferenceStore2, passing 0L as the default.
 */
package priritix.zero.fastingtracker.weightloss.views

import android.content.Context
import app.ui2.PreferenceStore2

/** Initial value of AppPreferences2.lastFoodFastingTestPeopleAnalyticsDate. */
class FoodFastingTestDateInitializer(private val context: Context) : () -> Any? {
    override fun invoke(): Any? = PreferenceStore2.getInstance(context).getLong("pl_lfftp_ad", 0L)
}

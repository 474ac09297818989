/*
 * A callback whose mode chooses both the target's type and the action. Mode 0 applies the meal
 * type on a barcode food details screen, then either launches a chat session coroutine or logs an
 * event and plays a click animation. Mode 1 runs a deferred lookup on an ingredient screen. Any
 * other mode switches a water-learn tabs fragment to tab 1.
 */
package app.galnevel

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.CoreEventAnalyticsHelper
import app.jalribex.ViewFinderLambda
import app.repository.AppSettings
import app.strings.Strings
import app.ui.callbacks.ViewLookup
import app.ui2.clickAnimate
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity
import kotlinx.coroutines.launch

class MultiActionLambda(private val target: Any, private val mode: Int) : Function1<Any?, kotlin.Unit> {
    override fun invoke(it: Any?) {
        val self = target
        // A non-null argument that is not a View makes this cast throw.
        val view = it as View?
        when (mode) {
            0 -> {
                val activity = self as BarcodeFoodDetailsActivity
                // The chosen meal type is copied to the food entry only for pro users when the
                // type is not locked. A null selection leaves the entry unchanged.
                if (AppSettings.isPro(activity) && !activity.isMealTypeLocked) {
                    val identity = activity.selectedMealType.value as Int?
                    if (identity != null) {
                        activity.foodEntry?.mealType = identity.toInt()
                    }
                }
                val barcodeValue = activity.getBarcode()
                if (barcodeValue == Strings.decode("", "")) {
                    // The coroutine runs in the activity's lifecycleScope, so it is cancelled when
                    // the activity is destroyed.
                    activity.lifecycleScope.launch(block = BarcodeFoodDetailsActivity.ChatSessionModel(activity, null))
                } else {
                    CoreEventAnalyticsHelper.getInstance(activity).logGalneVelPeople()
                    // With no view to animate, this branch only logs the event.
                    if (view != null) {
                        view.clickAnimate(false, activity, ViewFinderLambda(activity, 26))
                    }
                }
            }
            1 -> {
                val activity = self as CaloriesAddIngredientActivity
                // Skips the work when the activity is finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.runWhenReady(ViewLookup(activity, 24))
                }
            }
            else -> {
                // The shared selectedTab is set before selectTab and showTab run, so any code
                // reading it during those calls already sees tab 1.
                WaterLearnTabsFragment.selectedTab = 1
                val fragment = self as WaterLearnTabsFragment
                fragment.selectTab(1)
                fragment.showTab(1)
            }
        }
    }
}

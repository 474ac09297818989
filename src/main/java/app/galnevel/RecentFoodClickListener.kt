/*
 * Handles a tap on a recent-food row by launching a RecentFoodLoad coroutine for the clicked
 * DiaryEntry in the host activity's lifecycle scope.
 */
package app.galnevel

import android.view.View
import androidx.lifecycle.lifecycleScope
import priritix.zero.fastingtracker.weightloss.page.galnevel.RecentFoodLoad
import kotlinx.coroutines.launch
import app.model.DiaryEntry

class RecentFoodClickListener internal constructor(
    private val host: FoodRecentAdapter,
    position: Int,
    private val foodData: DiaryEntry
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The tap is ignored when the adapter has no callback or the callback has no activity.
        val activity = host.callback?.activity ?: return
        activity.lifecycleScope.launch(block = RecentFoodLoad(null, activity, foodData))
    }
}

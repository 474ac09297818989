package app.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.PopupWindow
import app.jalribex.FoodSearchAddedAdapter

/**
 * The food-log dialog of the search page: the food logs picked there ([adapter], its list `recycler_view`)
 * and their timestamps ([selectedTimestamps]); [popupWindow] is its meal-type popup while it shows.
 * Gap of the first commit, written from its callers (`ClickDispatcher2`, `DeleteLogFoodContinuation`,
 * `MealTypeUpdateContinuation`).
 */
open class ActivityHolder(val activity: Activity) : Dialog(activity) {
    var popupWindow: PopupWindow? = null

    /** The picked food logs that the dialog lists. */
    val adapter = FoodSearchAddedAdapter()

    /** The timestamps of the food logs still picked. */
    val selectedTimestamps = HashSet<Long>()

    /** Lists again only the food logs still picked. */
    fun refreshList() {
        adapter.items.removeAll { it.timestamp !in selectedTimestamps }
        adapter.notifyDataSetChanged()
    }
}

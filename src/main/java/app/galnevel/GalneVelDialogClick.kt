/*
 * Click handler for a recent-food row. When the adapter has a callback, it shows an InfoDialog on
 * the callback's activity with the confirm-to-delete text and a RecentItemConfirmListener for this
 * entry.
 */
package app.galnevel

import android.view.View
import app.dialog.InfoDialog
import app.model.DiaryEntry
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.RecentItemConfirmListener

class GalneVelDialogClick(
    val foodRecentAdapter: FoodRecentAdapter,
    position: Int,
    entry: DiaryEntry,
    holder: FoodRecentAdapter.FoodViewHolder
) : (View) -> Unit {
    val diaryEntry: DiaryEntry = entry
    val foodViewHolder: FoodRecentAdapter.FoodViewHolder = holder

    override fun invoke(view: View) {
        val callback = foodRecentAdapter.callback
        if (callback != null) {
            val activity = callback.activity
            val string = activity.getString(R.string.confirm_to_delete)
            val listener = RecentItemConfirmListener(activity, diaryEntry)
            val dialog = InfoDialog()
            dialog.content = string
            dialog.listener = listener
            dialog.showDialog(activity.supportFragmentManager)
        }
        // Runs whether or not a dialog was shown, so the row's offset always returns to 0 after a
        // click.
        foodViewHolder.setOffset(0.0f)
    }
}

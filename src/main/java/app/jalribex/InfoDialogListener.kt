/*
 * Handles a row's delete tap by closing the row's swipe. If the adapter has a delete listener, it
 * then shows an InfoDialog whose confirm action is built from that listener's activity and the
 * row's diary entry. With no listener set, the tap only closes the swipe.
 */
package app.jalribex

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchConfirmListener
import app.dialog.InfoDialog

class InfoDialogListener(
    val holder: FoodSearchAdapter2.FoodViewHolder,
    val adapter: FoodSearchAdapter2,
    val item: FoodSearchAdapter2.FoodSearchItem
): (View) -> Unit {
    override fun invoke(it: View) {
        holder.slideTo(0f)
        adapter.deleteListener?.run {
            val data = item.item
            val content = activity.getString(2131821110)
            val confirmListener = JalriBexSearchConfirmListener(activity, data)
            val dialog = InfoDialog()
            dialog.content = content
            dialog.listener = confirmListener
            dialog.showDialog(activity.supportFragmentManager)
        }
    }
}

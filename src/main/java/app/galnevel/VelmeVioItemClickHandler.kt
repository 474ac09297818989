/*
 * Click callback that asks for confirmation before deleting a feed record. It logs an event, then,
 * only when the owner has an item listener and a model is present, builds a DeleteConfirmDialog.
 * The dialog's confirm action is a FoodLogActionRunnable bound to the fragment, model, feed
 * adapter and position. The dialog is stored as the fragment's confirmDialog and shown on the
 * child fragment manager.
 */
package app.galnevel

import android.view.View
import app.analytics.EventLogger2
import codec.StringCodec
import app.dialog.DeleteConfirmDialog
import priritix.zero.fastingtracker.weightloss.R
import app.model.BodyPartModel
import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodLogActionRunnable

class VelmeVioItemClickHandler(
    val model: BodyPartModel?,
    val holder: FeedHolder.ItemHolder,
    val owner: FeedHolder,
) : Function1<View?, Unit> {
    override fun invoke(actionView: View?) {
        val context = holder.itemView.context
        EventLogger2.reportSimple(context, StringCodec.decode("", ""))
        val listener = owner.itemListener
        if (listener != null) {
            // The position is captured when the click happens, so the delete action keeps this
            // value even if the list shifts while the dialog is open.
            val position = holder.getAdapterPosition()
            if (model != null) {
                val fragment = listener.fragment
                val content = fragment.getString(R.string.delete_record_tip)
                val feedAdapter = listener.feedAdapter
                val deleteAction = FoodLogActionRunnable(fragment, model, feedAdapter, position)
                val dialog = DeleteConfirmDialog()
                dialog.content = content
                dialog.confirmListener = deleteAction
                fragment.confirmDialog = dialog
                // The dismiss action goes to a VelmeVioFragmentAction of kind 1, separate from the
                // confirm path.
                val dismissAction = VelmeVioFragmentAction(fragment, 1)
                dialog.dismissListener = dismissAction
                val shownDialog = fragment.confirmDialog
                if (shownDialog != null) {
                    shownDialog.showDialog(fragment.childFragmentManager)
                }
            }
        }
    }
}

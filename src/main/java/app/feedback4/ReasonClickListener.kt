package app.feedback4

import android.view.View

/**
 * A tap on a reason of the feedback page: ticks or unticks it, shows the row's label for that state and tells the
 * adapter's listener (the page, which checks whether it may be sent). Gap of the first commit, written from its
 * caller (FeedbackReasonAdapter, which hands each bound row its reason, itself and the row's holder).
 */
class ReasonClickListener(
    private val reason: FeedbackReason,
    private val adapter: FeedbackReasonAdapter,
    private val holder: FeedbackReasonAdapter.ReasonViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        reason.selected = !reason.selected
        holder.selectedLabel.visibility = if (reason.selected) View.VISIBLE else View.INVISIBLE
        holder.unselectedLabel.visibility = if (reason.selected) View.INVISIBLE else View.VISIBLE
        adapter.changeListener(holder.bindingAdapterPosition)
    }
}

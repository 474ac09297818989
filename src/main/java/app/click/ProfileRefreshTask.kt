package app.click

import app.adapter.ProfileViewHolder

/**
 * Redraws the profile card after one of its entries changed something. Gap of the first commit, written from
 * its caller (`app/mine/ClickHandler` kind 0 posts kind 1 on the card's root view).
 */
class ProfileRefreshTask(private val holder: ProfileViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        // kind 1: the card's stored values changed; its list binds the card again.
        val position = holder.bindingAdapterPosition
        if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            holder.bindingAdapter?.notifyItemChanged(position)
        }
    }
}

package app.mine

import app.adapter.ProfileViewHolder
import androidx.recyclerview.widget.RecyclerView

/**
 * Redraws the profile card's avatar once a picture was saved. Gap of the first commit, written from its caller
 * (`SaveResultHandler` posts kind 0 on the card's avatar view).
 */
class AvatarUpdateTask(private val holder: ProfileViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        // kind 0: the card binds again, which loads its avatar.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            holder.bindingAdapter?.notifyItemChanged(position)
        }
    }
}

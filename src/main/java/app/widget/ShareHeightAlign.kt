package app.widget

import priritix.zero.fastingtracker.weightloss.views.ShareCardViewHolder

/**
 * Runs once a share card is laid out. Kind 2: a card shorter than the screen's card area is
 * stretched to fill it, so every card of the list shows at the same height.
 */
class ShareHeightAlign(private val holder: ShareCardViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val card = holder.layoutShareCard
                val available = holder.itemView.height
                if (available > 0 && card.height < available) {
                    card.minHeight = available
                }
            }
        }
    }
}

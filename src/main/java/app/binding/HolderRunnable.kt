package app.binding

/** Work posted on a challenge card's views; kind 0: lays the card out again once the badge is measured. */
class HolderRunnable(private val holder: ChallengeDailyViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> holder.rootLayout?.requestLayout()
        }
    }
}

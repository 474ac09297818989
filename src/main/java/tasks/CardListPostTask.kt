package tasks

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** Posted to the card list of the fasting processing page: kind 1 lays the page out for the list's new size. */
class CardListPostTask(private val fragment: FastingProcessingFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> fragment.activity?.let { fragment.updateLayoutMargins(it) }
            else -> {}
        }
    }
}

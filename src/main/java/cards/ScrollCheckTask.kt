package cards

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** Posted to the fasting processing page's scroll view: kind 0 checks which cards are in view. */
class ScrollCheckTask(private val fragment: FastingProcessingFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val scrollView = fragment.scrollView ?: return
                fragment.checkTipsVisible(scrollView.scrollY, scrollView.height)
                fragment.trackTipsImpression(scrollView)
                fragment.trackProgressImpression(scrollView.scrollY, scrollView.height)
            }
            else -> {}
        }
    }
}

package app.listeners

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment

/** Posted to the processing home page's scroll view: kind 0 checks the cards in view after the scroll settled. */
class ScrollRunnable(private val fragment: ProcessingHomeFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val scrollView = fragment.scrollView ?: return
                fragment.updateWidgetExposure(scrollView.scrollY, scrollView.height)
                fragment.trackInsightShown(scrollView)
            }
            else -> {}
        }
    }
}

package app.listeners

/** Posted on the fasting page's views: checks which of the page's cards are on screen now. */
class ScrollCheckTask(val fragment: FastingPageFragment, val kind: Int) : Runnable {
    override fun run() {
        val scroll = fragment.scrollView ?: return
        fragment.checkWidgetCardExposure(scroll.scrollY, scroll.height)
        fragment.checkPromoExposure(scroll.scrollY, scroll.height)
        fragment.checkEditPeriodExposure(scroll)
        fragment.checkInsightExposure(scroll)
    }
}

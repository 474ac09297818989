package app.listeners

/** Posted on the fasting page's views: checks which of the page's cards are on screen after a scroll. */
class ScrollStateTask(val fragment: FastingPageFragment, val kind: Int) : Runnable {
    override fun run() {
        val scroll = fragment.scrollView ?: return
        fragment.checkWidgetCardExposure(scroll.scrollY, scroll.height)
        fragment.checkEditPeriodExposure(scroll)
    }
}

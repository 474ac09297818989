package app.listeners

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** After the keyboard opened and the spacer grew by [height], scrolls the feedback page by as much so the input stays in sight. */
class AdMarkupWrapper(private val height: Int, private val activity: FastingNewFeedBackActivity) : Runnable {
    override fun run() {
        activity.scrollView.smoothScrollBy(0, height)
    }
}

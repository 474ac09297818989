package feedback

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** Scrolls the feedback page to its end (kind 0). */
class ScrollToBottomRunnable(private val activity: FastingNewFeedBackActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) activity.scrollView.fullScroll(View.FOCUS_DOWN)
    }
}

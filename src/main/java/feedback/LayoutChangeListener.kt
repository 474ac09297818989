package feedback

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** When the text box grows while the user types in it, keeps its end in sight. */
class LayoutChangeListener(private val activity: FastingNewFeedBackActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (bottom - top > oldBottom - oldTop && oldBottom != 0 && v.hasFocus()) {
            activity.scrollView.post(ScrollToBottomRunnable(activity, 0))
        }
    }
}

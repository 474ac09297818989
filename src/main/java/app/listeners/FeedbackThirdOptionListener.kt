package app.listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** The photo options are cancelled: no photo stays picked for replacing. Gap of the first commit. */
class FeedbackThirdOptionListener(private val position: Int, private val activity: FastingNewFeedBackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.selectedIndex == position) activity.selectedIndex = -1
    }
}

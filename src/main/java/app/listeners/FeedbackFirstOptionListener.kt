package app.listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** The photo at [position] of the feedback is replaced: the picker opens for it. Gap of the first commit. */
class FeedbackFirstOptionListener(private val position: Int, private val activity: FastingNewFeedBackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectedIndex = position
        activity.pickImage()
    }
}

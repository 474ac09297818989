package app.listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** The photo at [position] of the feedback is deleted. Gap of the first commit. */
class FeedbackSecondOptionListener(private val position: Int, private val activity: FastingNewFeedBackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (position in activity.selectedUris.indices) {
            val removed = activity.selectedUris.removeAt(position)
            if (removed == activity.primaryUri) activity.primaryUri = null
            activity.photoAdapter.setImages(activity.selectedUris)
            activity.updateDoneButton()
        }
    }
}

package feedback

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** Photo access refused (kind 0): nothing is being replaced any more. */
class FeedbackPhotoCallback(private val activity: FastingNewFeedBackActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) activity.selectedIndex = -1
    }
}

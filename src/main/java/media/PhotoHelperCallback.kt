package media

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** Photo access granted: open the picker (kind 1). */
class PhotoHelperCallback(private val activity: FastingNewFeedBackActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) activity.pickImage()
    }
}

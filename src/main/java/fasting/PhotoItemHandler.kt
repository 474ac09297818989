package fasting

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** A tap on photo [position] (kind 1): pick another photo in its place. */
class PhotoItemHandler(private val activity: FastingNewFeedBackActivity, private val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (kind == 1) {
            activity.selectedIndex = position
            activity.mPermissionUtil.request(activity)
        }
    }
}

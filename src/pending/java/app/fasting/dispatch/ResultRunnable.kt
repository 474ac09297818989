package app.fasting.dispatch

import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import base.ScreenActivityBase
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import feedback.CloseReason

class ResultRunnable(
    val activity: ScreenActivityBase,
    val kind: Int,
) : Runnable {
    /**
     * Kind 0 expects a FastingPlanListActivity and advances its pager with argument 3. Any other
     * kind casts the activity to FeedbackActivity.
     */
    override fun run() {
        when (kind) {
            0 -> with((activity as FastingPlanListActivity)) {
                onlyLunchVP.currentItem = getNextFastingIndex(3, onlyLunchVP)
            }
            else -> with((activity as FeedbackActivity)) {
                setResult(602)
                w(false, CloseReason.SUCCESS_DIALOG)
            }
        }
    }
}

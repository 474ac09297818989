/*
 * Runs one action picked by kind: 0 moves the FastingPlanListActivity pager, any other kind closes
 * a FeedbackActivity with result 602.
 */
package app.fasting.dispatch

import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import base.BaseActivity as ScreenActivityBase
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity

class ResultRunnable(
    val activity: ScreenActivityBase,
    val kind: Int,
) : Runnable {
    /**
     * A kind paired with the wrong activity class throws ClassCastException only when run.
     */
    override fun run() {
        when (kind) {
            0 -> with((activity as FastingPlanListActivity)) {
                getOnlyLunchPager().currentItem = toPagerIndex(3, getOnlyLunchPager())
            }
            else -> with((activity as FeedbackActivity)) {
                setResult(602)
                finishFeedback(false)
            }
        }
    }
}

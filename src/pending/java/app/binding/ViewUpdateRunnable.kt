/*
 * Runs one UI update chosen by kind, casting target to what that kind needs. The updates are:
 * animating a layout back to full scale over 250 ms, moving a pager, starting a water action at
 * most once, requesting a list relayout, or centering a floating view on an anchor.
 */
package app.binding

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.recyclerview.widget.RecyclerView
import app.water.listeners.WaterActionListener
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import ca.O2_2
import ca.r_2
import com.inmobi.media.M2_2

class ViewUpdateRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as LinearLayout).animate().scaleX(1f).scaleY(1f).setDuration(250).start()
            1 -> {
                val activity = target as FastingPlanListActivity
                activity.skipDinnerVP.setCurrentItem(activity.getPagePosition(1, activity.skipDinnerVP))
            }
            2 -> M2_2.a(target as ArrayList<*>)
            3 -> {
                val activity = target as WaterActivity
                // actionStarted stops performAction from running a second time if this runnable is
                // run again.
                if (!activity.actionStarted) {
                    activity.actionStarted = true
                    activity.performAction(WaterActionListener(activity, true))
                }
            }
            4 -> O2_2.b(target as Context).c("sdk_flags", r_2.a)
            5 -> ((target as FeedbackActivity).g.value as RecyclerView).requestLayout()
            else -> {
                val activity = target as ChallengeResultActivity
                // Example: anchor y 100, anchor height 40 and floating height 20 give translationY
                // 100 + 20 - 10 = 110, which lines up the two vertical centers. Both halves use
                // integer division.
                activity.getFloatingView().translationY =
                    activity.getAnchorView().y + activity.getAnchorView().height / 2 - activity.getFloatingView().height / 2
            }
        }
    }
}

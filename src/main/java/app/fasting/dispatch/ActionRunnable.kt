/*
 * Runs one of several deferred UI actions, chosen by actionId, against a target passed as Any.
 * Each case casts target to the type it expects, so a mismatched pair fails with
 * ClassCastException when the runnable runs. The cases move a plan list pager, refresh a fasting
 * fragment, hand a Context or interface to library calls, or report a popular item as shown.
 */
package app.fasting.dispatch

import android.content.Context
import priritix.zero.fastingtracker.weightloss.page.challenge.PopularHolder3
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment
import com.inmobi.media.De
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService

class ActionRunnable(val target: Any, val actionId: Int) : Runnable {
    override fun run() {
        val tgt = target
        when (actionId) {
            0 -> {
                (tgt as FastingPlanListActivity).let { act ->
                    val vpActivity = act.getOnlyBreakfastPager()
                    val vpNested = act.getOnlyBreakfastPager()
                    // Sets the pager to the index that toPagerIndex derives from page 1 for this
                    // pager.
                    vpActivity.setCurrentItem(act.toPagerIndex(1, vpNested))
                }
            }
            1 -> {
                val fastingFragment = tgt as FastingProcessingFragment

                fastingFragment.refreshFastingState(true)
            }
            2 -> {
                val icon = tgt as Context

                De.d(icon)
            }
            3 -> {
                (tgt as InMobiUnifiedIdInterface).let { installer ->

                    InMobiUnifiedIdService.b(installer)
                }
            }
            else -> {
                // Any actionId other than 0 to 3 lands here, so the target must then be a
                // PopularHolder3.
                val holder = tgt as PopularHolder3

                val itemView = holder.itemView

                // Report the item only once, and only while it is on screen
                if (itemView.isAttachedToWindow && !holder.showReported) {
                    holder.showCallback.onShown()
                    // The flag is set after the callback, so later runs on this holder skip the
                    // report even if the item is shown again.
                    holder.showReported = true
                }
            }
        }
    }
}

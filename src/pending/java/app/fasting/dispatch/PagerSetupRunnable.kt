/*
 * Defers passing a new PlanViewHolder, built from the page index, the pager, the plan-list
 * activity and a shared timestamp reference, to the pager's b method.
 */
package app.fasting.dispatch

import androidx.viewpager.widget.ViewPager
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import kotlin.jvm.internal.Ref

class PagerSetupRunnable(
    private val index: Int,
    private val pager: ViewPager,
    private val activity: FastingPlanListActivity,
    private val timestampRef: Ref.LongRef,
) : Runnable {
    override fun run() {
        pager.b(
            PlanViewHolder(
                index,
                pager,
                activity,
                timestampRef
            )
        )
    }
}

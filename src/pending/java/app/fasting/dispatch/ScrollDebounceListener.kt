/*
 * Throttles scroll callbacks so the plan list's title bar and exposure checks run at most once per
 * 100 ms, measured against a caller-supplied shared timestamp.
 */
package app.fasting.dispatch

import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import kotlin.jvm.internal.Ref

class ScrollDebounceListener(
    private val lastScrollTime: Ref.LongRef,
    private val activity: FastingPlanListActivity,
) : NestedScrollView.d_2 {
    override fun f(nestedScrollView: NestedScrollView, i: Int) {
        val now = System.currentTimeMillis()
        // Refresh at most once every 100 ms while scrolling
        if (now - lastScrollTime.element > 100L) {
            activity.updateTitleBar()
            activity.checkPlanExposure()
            activity.checkSectionExposure()
            // The time is only saved after a refresh, so skipped callbacks do not push the window
            // forward.
            lastScrollTime.element = now
        }
    }
}

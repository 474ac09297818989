/*
 * Runs the plan-list screen's deferred setup in order: lists, then tabs, then title bar. It then
 * installs a scroll listener that shares the last-scroll-time ref. The null check makes later runs
 * keep the first listener.
 */
package app.fasting.dispatch

import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import kotlin.jvm.internal.Ref

class ScrollSetupRunnable(
    val activity: FastingPlanListActivity,
    val scrollView: NestedScrollView,
    val lastScrollTime: Ref.LongRef,
) : Runnable {

    override fun run() {
        activity.initPlanLists()
        activity.initTabs()
        activity.initTitleBar()
        if (activity.scrollListener == null) {
            val listener = PlanScrollListener(lastScrollTime, activity)
            activity.scrollListener = listener
            scrollView.setOnScrollChangeListener(listener)
        }
    }
}

/*
 * One class serves four callbacks, each casting the shared target to the type its method needs, so
 * target must match whichever callback is registered.
 */
package app.listeners

import android.content.Context
import android.view.View
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView

class ScrollClickCallback(val target: Any) : FastingCountdownView.OnStatusClickListener, NestedScrollView.OnScrollChangeListener, com.my.target.r_2.a_2, com.my.target.X_2.b_2 {
    /**
     * The status screen opens with 12 only while the fragment has an activity.
     */
    override fun onStatusClick() {
        (target as GuideQuickPlanProcessingFragment).activity?.let { activity ->
            FastingStatusActivity.start(12, activity)
        }
    }

    override fun b(context: Context) {
        val ad = target as com.my.target.E_2
        ad.j?.h()
        ad.l()
        // Uses the context of the ad's own view, not the one passed in
        val viewContext = ad.d.context
        ad.c.c(ad.a, viewContext)
    }

    override fun d(item: ca.x2_2, info: ca.f1_2) {
        (target as da.a_2).a(item as ca.t2_2, info)
    }

    /**
     * The target view is shown only when the vertical scroll position is above 0: at scrollY 0 it
     * becomes GONE, and at 40 it becomes VISIBLE.
     */
    override fun onScrollChange(nestedScrollView: NestedScrollView, i: Int, i2: Int, i3: Int, i4: Int) {
        (target as View).visibility = if (i2 > 0) View.VISIBLE else View.GONE
    }
}

/*
 * Click action that logs the same timeline-card event as the add-fast button, then opens
 * TimeLineActivity from the anchor view's context.
 */
package app.mine

import android.view.View
import android.widget.TextView
import app.analytics.AnalyticsHelper
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineActivity

class OpenTimeLineClick(
    val holder: TimelineHolder,
    val anchorView: View
) : (View) -> Unit
{
    override fun invoke(view: View) {
        val context = (holder.tv_add_fast as TextView).context
        AnalyticsHelper.logClick(context, AnalyticsHelper.Event.TIMELINE_CARD)
        TimeLineActivity.start(3, anchorView.context)
    }

}

/*
 * Click action that logs a timeline-card click, then opens the create-fast screen with a date code
 * taken from the current time at the moment of the click.
 */
package app.mine

import android.view.View
import android.widget.TextView
import app.analytics.AnalyticsHelper
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity

class OpenCreateFastClick(
    val holder: TimelineHolder,
    val anchorView: View
) : (View) -> Unit
{
    override fun invoke(view: View) {
        val context = (holder.tv_add_fast as TextView).context
        AnalyticsHelper.logClick(context, AnalyticsHelper.Event.TIMELINE_CARD)
        CreateFastRecordlActivity.start(anchorView.context, DateHelpers.DateHelper.toDateCode(System.currentTimeMillis()), false, 2)
    }

}

/*
 * Fills a WidgetState from buildWidgetData in service context, with a fixed blue ring and icon.
 */
package app.fasting.widget

import android.content.Context
import app.progress.FastingState
import priritix.zero.fastingtracker.weightloss.R

/** Shows the plan's time and prompt; progress only for custom and weekly plans. */
class PlanProgressAction(
    private val context: Context,
    private val fastingState: FastingState,
) : (WidgetState) -> Unit {
    override fun invoke(widgetState: WidgetState) {
        val state = widgetState
        val data = buildWidgetData(context, isServiceContext = true)
        val time = data.time
        val progress = data.progress
        val isCustomPlan = data.isCustomPlan
        val isWeeklyPlan = data.isWeeklyPlan
        state.setFastingType(fastingState)
        state.iconRes = R.drawable.ic_plus
        state.colorPrimary = intArrayOf(context.getColor(R.color.fastingElapsedTimeTextLight))
        state.ringColorRes = R.drawable.progress_blue
        // In service context buildWidgetData never sets isWeeklyPlan. As a result, only weekly
        // plans (flagged isCustomPlan) get the computed progress and the 2131821237 status. Every
        // other plan gets 100f and the quick-fasting info text.
        state.progressPercent = if (!isCustomPlan && !isWeeklyPlan) 100f else progress
        state.setTimeText(time)
        val statusText = context.getString(
            if (!isCustomPlan && !isWeeklyPlan) R.string.DailyFast_QuickFastingInfo else 2131821237
        )
        state.setStatusText(statusText)
    }
}

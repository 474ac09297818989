/*
 * Fills a WidgetState for a running fast from non-service buildWidgetData, with a stage ring from
 * getProgressValue.
 */
package app.fasting.widget

import android.content.Context
import app.progress.FastingState
import priritix.zero.fastingtracker.weightloss.R

/** Shows the running fast's time, progress and stage ring. */
class FastingProgressAction(
    private val context: Context,
    private val showElapsed: Boolean,
    private val fastingState: FastingState,
) : (WidgetState) -> Unit {
    override fun invoke(widgetState: WidgetState) {
        val state = widgetState
        val data = buildWidgetData(context, showElapsed)
        val time = data.time
        val progress = data.progress
        val isCustomPlan = data.isCustomPlan
        val isWeeklyPlan = data.isWeeklyPlan
        state.setFastingType(fastingState)
        state.iconRes = R.drawable.ic_plus
        state.colorPrimary = intArrayOf(context.getColor(2131034496))
        // Ring input depends on isWeeklyPlan, which buildWidgetData sets only on its non-service
        // OTHER/QUICK path.
        state.ringColorRes = getProgressValue(context, isWeeklyPlan)
        // Weekly plans (flagged isCustomPlan) get an empty ring and the 2131821237 status
        // regardless of showElapsed.
        state.progressPercent = if (isCustomPlan) 0f else progress
        state.setTimeText(time)
        val statusText = if (isCustomPlan) {
            context.getString(2131821237)
        } else {
            context.getString(if (!showElapsed) 2131822621 else 2131821237)
        }
        state.setStatusText(statusText)
        state.enabled = showElapsed
    }
}

/*
 * Shows how far a fast has run past its plan, with full progress and a ring based on fasted time.
 */
package app.fasting.widget

import android.content.Context
import app.progress.FastingState
import priritix.zero.fastingtracker.weightloss.R

/** Shows the time fasted past the plan. */
class OverfastingAction(
    private val context: Context,
    private val fastingState: FastingState,
) : (WidgetState) -> Unit {
    override fun invoke(widgetState: WidgetState) {
        val state = widgetState
        val timeText = formatRemainingTime(context)
        state.setFastingType(fastingState)
        state.iconRes = 2131165726
        state.colorPrimary = intArrayOf(context.getColor(2131034496))
        state.ringColorRes = getProgressValue(context, false)
        state.progressPercent = 1.0f
        state.setTimeText(timeText)
        state.setStatusText(context.getString(2131821255))
        // Layout 2 is chosen when formatRemainingTime returned its completed message, that is, up
        // to 30 minutes past the plan. Layout 3 is chosen once the overrun is shown.
        state.layoutRes = if (timeText == context.getString(R.string.Fasting_Complete) + "!") 2 else 3
    }
}

/*
 * Sets a WidgetState to a fixed completed look, with no FastingManager reads.
 */
package app.fasting.widget

import android.content.Context
import app.progress.FastingState
import priritix.zero.fastingtracker.weightloss.R

/** Puts the widget into its completed state with a zeroed timer. */
class ResetWidgetAction(
    private val fastingState: FastingState,
    private val context: Context,
) : (WidgetState) -> Unit {
    override fun invoke(widgetState: WidgetState) {
        val state = widgetState
        state.setFastingType(fastingState)
        state.iconRes = R.drawable.ic_results
        state.colorPrimary = intArrayOf(context.getColor(R.color.fastingElapsedTimeTextDark))
        state.ringColorRes = 2131166138
        state.progressPercent = 100f
        // The zero timer is written straight to elapsedText. Unlike the other actions, this one
        // leaves setTimeText and layoutRes untouched.
        state.elapsedText = "00:00:00"
        state.setStatusText(context.getString(R.string.Progress_FastingCompleted))
    }
}

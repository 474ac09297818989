/*
 * Puts a WidgetState into a fixed finished look: fasting type, icon, light colour, blue ring, full
 * progress, the Fasting_Complete text, a status string and layout 1. No fasting data is read, so
 * the result depends only on the given FastingState and the resources.
 */
package app.fasting.widget

import android.content.Context
import app.progress.FastingState
import priritix.zero.fastingtracker.weightloss.R

class WidgetStartFastAction(
    private val fastingState: FastingState,
    private val context: Context,
) : (WidgetState) -> Unit {
    override fun invoke(widgetState: WidgetState) {
        val state = widgetState
        state.setFastingType(fastingState)
        state.iconRes = 2131165720
        state.colorPrimary = intArrayOf(context.getColor(R.color.fastingElapsedTimeTextLight))
        state.ringColorRes = R.drawable.progress_blue
        state.progressPercent = 100f
        state.setTimeText(context.getString(R.string.Fasting_Complete))
        state.setStatusText(context.getString(2131821505))
        state.layoutRes = 1
    }
}

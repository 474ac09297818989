package app.fasting.widget

import android.content.Context
import priritix.zero.fastingtracker.weightloss.R
import types.FastingState

/** The medium widget's state while the fast has passed its goal. */
class PlanStateUpdater(val context: Context, val progress: FastingState) : (WidgetState) -> Unit {
    override fun invoke(update: WidgetState) {
        applyRingState(context, update, progress, true, R.color.widget_ring_over, R.string.widget_status_over)
    }
}

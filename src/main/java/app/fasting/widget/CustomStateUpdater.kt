package app.fasting.widget

import android.content.Context
import priritix.zero.fastingtracker.weightloss.R
import types.FastingState

/** The medium widget's state while the eating window has passed its end. */
class CustomStateUpdater(val context: Context, val progress: FastingState) : (WidgetState) -> Unit {
    override fun invoke(update: WidgetState) {
        applyRingState(context, update, progress, true, R.color.widget_ring_eating, R.string.widget_status_eating)
    }
}

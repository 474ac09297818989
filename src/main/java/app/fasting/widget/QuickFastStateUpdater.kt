package app.fasting.widget

import android.content.Context
import priritix.zero.fastingtracker.weightloss.R
import types.FastingState

/** The medium widget's state while fasting: the fast runs; the ring counts it up (or down when [isFasting] is off). */
class QuickFastStateUpdater(val context: Context, val isFasting: Boolean, val progress: FastingState) : (WidgetState) -> Unit {
    override fun invoke(update: WidgetState) {
        applyRingState(context, update, progress, isFasting, R.color.widget_ring_fasting, R.string.widget_status_fasting)
    }
}

package challenge.ui

import android.app.Activity
import app.fasting.ui.ProgressAdapter

/** Creates the day adapter of a challenge's week progress view. */
class InsightSource(
    private val activity: Activity,
    private val item: WeekProgressItem,
) : () -> ProgressAdapter {
    override fun invoke(): ProgressAdapter = ProgressAdapter(activity)
}

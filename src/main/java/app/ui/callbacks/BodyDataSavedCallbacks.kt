package app.ui.callbacks

import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity

/** A weigh-in of day [timeInMillis] was saved: the body-data page shows the latest weight again. */
class AdMarkupWrapper(
    private val isGoal: Boolean,
    private val activity: DailyBodyDataActivity,
    private val timeInMillis: Long
) : () -> Unit {
    override fun invoke() {
        if (!activity.isFinishing) {
            activity.loadLatestWeight()
        }
    }
}

/** A weigh-in was deleted: the body-data page shows the latest weight again. */
class ChartRange(private val activity: DailyBodyDataActivity, private val isGoal: Boolean) : () -> Unit {
    override fun invoke() {
        if (!activity.isFinishing) {
            activity.loadLatestWeight()
        }
    }
}

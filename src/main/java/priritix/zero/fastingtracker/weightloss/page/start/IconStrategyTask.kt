package priritix.zero.fastingtracker.weightloss.page.start

import android.app.Activity
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope

/** Run off the main thread once the strategy step changed: reports the step the user reached. */
class IconStrategyTask(val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsLogger.logEvent(activity.applicationContext, "icon_strategy", "step_" + StartPageHelper.redPointState, false)
    }
}

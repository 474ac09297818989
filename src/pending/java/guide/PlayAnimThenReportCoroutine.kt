/*
 * Runs a fixed sequence when the coroutine starts: it completes keep-alive timing, records the
 * launch, logs two guide events, sends the guide notification and logs the screen entry. It then
 * opens the health report screen and finishes the current activity. Every step runs in that order
 * on the calling context, with no suspension in between.
 */
package guide

import app.analytics.EventLogger
import app.analytics.NotifyHelper
import analytics.ScreenLogger
import android.content.Intent
import priritix.zero.fastingtracker.weightloss.page.start.YGuideDataAnalyzeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHealthReportActivity
import keepalive.KeepAliveHelper
import kotlinx.coroutines.CoroutineScope
import strings.Strings
import tracking.LaunchTracker

class PlayAnimThenReportCoroutine(
    private val activity: YGuideDataAnalyzeActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = this.activity
        KeepAliveHelper.completeManualTiming(activity)
        LaunchTracker.onActivityLaunched(activity)
        EventLogger.trackNewUserNextPage(activity, Strings.decode("", ""))
        EventLogger.trackGuideFeedback(activity, Strings.decode("", ""))
        NotifyHelper.notifyGuideForActivity(activity)
        ScreenLogger.onScreenEntered(activity)
        val intent = Intent(activity, YGuideHealthReportActivity::class.java)
        // The report screen receives false under a decoded extra key.
        intent.putExtra(Strings.decode("", ""), false)
        activity.startActivity(intent)
        // Finishing here removes the analyze screen, so Back from the report does not return to
        // it.
        activity.finish()
    }
}

/*
 * Sends one analytics event named plan_choice through AnalyticsLogger whenever onPick runs.
 */
package planchoice

import android.content.Context
import app.analytics.AnalyticsLogger

/** Reports the user's plan choice. */
object PlanChoiceTracker {
    @JvmStatic
    fun onPick(context: Context) {
        AnalyticsLogger.logEvent(context, "plan_choice", "", true)
    }
}

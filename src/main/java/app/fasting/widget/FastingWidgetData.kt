/*
 * Mutable holder that buildWidgetData fills and the widget actions read: time text, progress
 * fraction, prompt and plan flags.
 */
package app.fasting.widget

import android.app.PendingIntent

data class FastingWidgetData(
    var time: String = "",
    var progress: Float = 0f,
    var prompt: String = "",
    var pendingIntent: PendingIntent? = null,
    var readyToFast: Boolean = false,
    var isCustomPlan: Boolean = false,
    var isWeeklyPlan: Boolean = false,
    var isQuickFastingPage: Boolean = false,
)

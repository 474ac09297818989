/*
 * Writes a fixed appearance into a WidgetState: progress at 100 percent, with the elapsed,
 * subtitle and status texts all read from string resources. The open intent uses request code 110,
 * and only the fasting state passed in varies between calls.
 */
package app.fasting.widget

import android.content.Context
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider
import app.model.FastingState

class VelmeVioWidgetStateUpdater(
  val context: Context, val progress: FastingState
) : (WidgetState) -> Unit {

  override fun invoke(update: WidgetState) {
    update.hours = 2131165718
    update.appWidgetIds = intArrayOf(context.getColor(2131035303))
    update.minutes = 2131165993
    update.progressPercent = 100.0f
    update.elapsedText = context.getString(2131821035)
    update.subtitle = context.getString(2131822645)
    update.statusText = context.getString(2131821507)
    update.iconRes = context.getColor(2131035358)
    update.colorRes = 2131166954
    // Among the updaters shown, only this one sets buttonStyle. The others leave it at whatever
    // value it already had.
    update.buttonStyle = 1
    update.pendingIntent = FastingProgressMediumWidgetProvider.createOpenIntent(context, 110)
    update.fastingType = progress
  }
}

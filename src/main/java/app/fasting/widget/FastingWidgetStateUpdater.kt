/*
 * Writes a fixed appearance into a WidgetState: progress at 100 percent, elapsed text reset to
 * zeros, and an open intent built with request code 110. Only the fasting state passed in changes
 * from one call to the next, so every call yields the same look.
 */
package app.fasting.widget

import android.content.Context
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider
import app.model.FastingState

class FastingWidgetStateUpdater(
  val context: Context, val progress: FastingState
) : (WidgetState) -> Unit {

  override fun invoke(update: WidgetState) {
    update.hours = 2131165734
    update.appWidgetIds = intArrayOf(context.getColor(2131035377))
    update.minutes = 2131166138
    update.progressPercent = 100.0f
    update.elapsedText = "00:00:00"
    update.subtitle = context.getString(2131822551)
    update.statusText = context.getString(2131822824)
    update.iconRes = context.getColor(2131035358)
    update.colorRes = 2131166954
    update.pendingIntent = FastingProgressMediumWidgetProvider.createOpenIntent(context, 110)
    update.fastingType = progress
  }
}

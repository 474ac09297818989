package app.fasting.widget

import android.content.Context
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider
import model.FastingState

class FastingWidgetStateUpdater(
  val context: Context, val progress: FastingState
) : (WidgetState) -> Unit {

  override fun invoke(update: WidgetState) {
    update.layoutRes = 2131165734
    update.appWidgetIds = intArrayOf(context.getColor(2131035377))
    update.iconRes = 2131166138
    update.progress = 100.0f
    update.timeText = "00:00:00"
    update.setButtonText(context.getString(2131822551))
    update.setSubtitle(context.getString(2131822824))
    update.buttonTextColor = context.getColor(2131035358)
    update.buttonBgRes = 2131166954
    update.pendingIntent = FastingProgressMediumWidgetProvider.createLaunchIntent(context, 110)
    update.setFastingType(progress)
  }
}

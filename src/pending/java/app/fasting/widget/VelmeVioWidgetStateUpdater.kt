package app.fasting.widget

import android.content.Context
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider
import model.FastingState

class VelmeVioWidgetStateUpdater(
  val context: Context, val progress: FastingState
) : (WidgetState) -> Unit {

  override fun invoke(update: WidgetState) {
    update.layoutRes = 2131165718
    update.appWidgetIds = intArrayOf(context.getColor(2131035303))
    update.iconRes = 2131165993
    update.progress = 100.0f
    update.setMainText(context.getString(2131821035))
    update.setButtonText(context.getString(2131822645))
    update.setSubtitle(context.getString(2131821507))
    update.buttonTextColor = context.getColor(2131035358)
    update.buttonBgRes = 2131166954
    update.buttonStyle = 1
    update.pendingIntent = FastingProgressMediumWidgetProvider.createLaunchIntent(context, 110)
    update.setFastingType(progress)
  }
}

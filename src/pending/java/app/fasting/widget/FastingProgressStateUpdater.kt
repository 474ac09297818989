package app.fasting.widget

import android.content.Context
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider
import data.AppConstants
import app.repository.FastingManager
import icons.PlanIconMapper
import model.FastingState

class FastingProgressStateUpdater(
  val context: Context,
  val isFasting: Boolean,
  val progress: FastingState
) : (WidgetState) -> Unit {

  override fun invoke(update: WidgetState) {
    val fastingProgress =
      FastingProgressMediumWidgetProvider.progressInfo(4, context, isFasting)
    val string = fastingProgress.time
    val value = fastingProgress.progress
    val value2 = fastingProgress.pendingIntent
    val value3 = fastingProgress.isCustomPlan
    val value4 = fastingProgress.isWeeklyPlan
    update.layoutRes = 2131165715
    update.appWidgetIds = intArrayOf(context.getColor(2131034496))
    update.iconRes = PlanIconMapper.iconRes(
      PlanIconMapper.toPlanType(
        if (!value4) FastingManager.getInstance(context).fastedMillis
        else FastingManager.getInstance(context).elapsedMillis
      )
    )
    update.progress = if (value3) 0.0f else value
    update.setMainText(string)
    val label = context.getString(
      if (!isFasting && !value3) 2131822621 else 2131821237
    )
    update.setButtonText(label)
    update.setSubtitle(context.getString(2131821255))
    update.buttonTextColor = context.getColor(2131035367)
    update.buttonBgRes = 2131166950
    update.pendingIntent = value2
    update.setFastingType(progress)
    if (AppConstants.supportsRunningState(context)) {
      update.isRunning = isFasting
    }
  }
}

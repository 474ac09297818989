/*
 * Fills a WidgetState for the fasting progress widget from a state freshly built by
 * FastingProgressMediumWidgetProvider.buildState, plus timings from FastingManager. As a
 * (WidgetState) -> Unit function object, it can be passed wherever such an update is expected. The
 * chosen icon depends on whether the plan is weekly, and custom plans always show zero progress.
 */
package app.fasting.widget

import android.content.Context
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider
import app.repository.AppConstants
import app.repository.FastingManager
import icons.PlanIconMapper
import app.model.FastingState

class FastingProgressStateUpdater(
  val context: Context,
  val isFasting: Boolean,
  val progress: FastingState
) : (WidgetState) -> Unit {

  override fun invoke(update: WidgetState) {
    val fastingProgress =
      FastingProgressMediumWidgetProvider.buildState(context, isFasting)
    val string = fastingProgress.time
    val value = fastingProgress.progress
    val value2 = fastingProgress.pendingIntent
    val value3 = fastingProgress.isCustomPlan
    val value4 = fastingProgress.isWeeklyPlan
    update.hours = 2131165715
    update.appWidgetIds = intArrayOf(context.getColor(2131034496))
    // Weekly plans take their icon from elapsedMillis and other plans from fastedMillis. The
    // millis are mapped to a plan type and then to an icon resource.
    update.minutes = PlanIconMapper.iconRes(
      PlanIconMapper.toPlanType(
        if (!value4) FastingManager.getInstance(context).fastedMillis
        else FastingManager.getInstance(context).elapsedMillis
      )
    )
    // A custom plan shows 0.0 here, whatever progress buildState computed.
    update.progressPercent = if (value3) 0.0f else value
    update.elapsedText = string
    val label = context.getString(
      if (!isFasting && !value3) 2131822621 else 2131821237
    )
    update.subtitle = label
    update.statusText = context.getString(2131821255)
    update.iconRes = context.getColor(2131035367)
    update.colorRes = 2131166950
    update.pendingIntent = value2
    update.fastingType = progress
    // enabled is set only when supportsRunningState is true. Otherwise it keeps the value it had
    // before invoke.
    if (AppConstants.supportsRunningState(context)) {
      update.enabled = isFasting
    }
  }
}

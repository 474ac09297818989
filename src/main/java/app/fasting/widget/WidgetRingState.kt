package app.fasting.widget

import android.content.Context
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider
import types.FastingState

/**
 * Fills [update] for the progress ring of the medium widget: the ring in [ringColor], the phase
 * [statusRes] as title, the time and prompt that [FastingProgressMediumWidgetProvider.buildState] works out.
 */
internal fun applyRingState(
    context: Context,
    update: WidgetState,
    state: FastingState,
    showElapsed: Boolean,
    ringColor: Int,
    statusRes: Int
) {
    val data = FastingProgressMediumWidgetProvider.buildState(context, showElapsed)
    update.layoutRes = 0
    update.appWidgetIds = intArrayOf(context.getColor(ringColor))
    update.flag = showElapsed
    update.progressPercent = if (data.isCustomPlan) 0f else data.progress
    update.elapsedText = data.time
    update.statusText = context.getString(statusRes)
    update.subtitle = data.prompt
    // The prompt line shows (instead of the reminder line) when the fast is ready to be acted on.
    update.iconRes = if (data.readyToFast) context.getColor(ringColor) else context.getColor(R.color.widget_prompt_normal)
    update.colorRes = R.drawable.color_transparent
    update.hours = R.drawable.color_transparent
    update.minutes = R.drawable.progress_initial_medium
    update.pendingIntent = data.pendingIntent
    update.fastingType = if (state.isFasting()) app.model.FastingState.STARTED else app.model.FastingState.NOT_STARTED
}

package priritix.zero.fastingtracker.weightloss.widgets

import android.app.PendingIntent
import android.content.Context
import app.fasting.widget.FastingProgressStateUpdater
import app.fasting.widget.FastingWidgetStateUpdater
import app.fasting.widget.WidgetState
import app.repository.FastingManager
import app.ui2.WidgetRefreshManager
import priritix.zero.fastingtracker.weightloss.page.start.StartTransitActivity
import widgetkit.WidgetBuilder

/**
 * What the fasting-timer widgets show, as the medium widget works it out: the running fast's
 * progress, or the ready state when no fast runs.
 */
internal fun fastingStateUpdater(context: Context): (WidgetState) -> Unit {
    val manager = FastingManager.get(context)
    val fasting = manager.state.isFasting()
    val state = if (fasting) app.model.FastingState.STARTED else app.model.FastingState.NOT_STARTED
    return if (fasting) FastingProgressStateUpdater(context, manager.isFasting(), state) else FastingWidgetStateUpdater(context, state)
}

/** A tap on a fasting widget opens the app (StartTransitActivity), as the medium widget's does. */
internal fun fastingWidgetIntent(context: Context, builder: WidgetBuilder): PendingIntent {
    WidgetRefreshManager.prepare(context)
    return builder.createPendingIntent(context, StartTransitActivity::class.java, 24576, 110)
}

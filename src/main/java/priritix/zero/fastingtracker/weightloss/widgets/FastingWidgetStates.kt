package priritix.zero.fastingtracker.weightloss.widgets

import android.app.PendingIntent
import android.content.Context
import app.fasting.widget.FastingProgressStateUpdater
import app.fasting.widget.FastingWidgetStateUpdater
import app.fasting.widget.VelmeVioWidgetInfo
import app.fasting.widget.WidgetState
import app.repository.AppDatabase2
import app.repository.FastingManager
import app.ui2.DateHelpers
import app.ui2.WidgetRefreshManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository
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

/** Draws the fasting timer's state into a widget whose layout holds the 4x2 widget's timer views; its ring is kept per [providerClass]. */
internal fun drawFastingState(context: Context, views: android.widget.RemoteViews, providerClass: Class<*>) {
    object : FastingStateWidgetUpdater() {
        override fun getProviderClass(): Class<*> = providerClass
    }.applyLayout(context, views, fastingStateUpdater(context))
}

/** Loads today's water from the water log and draws it into a widget whose layout holds the water widget's views, then hands the views to [done]. */
internal fun drawTodaysWater(context: Context, views: android.widget.RemoteViews, providerClass: Class<*>, done: (android.widget.RemoteViews) -> Unit) {
    object : FastingWaterProgressWidgetUpdater() {
        override fun getProviderClass(): Class<*> = providerClass
    }.loadAndRender(context, views, done)
}

/**
 * Reads today's calories from the food log (its day query) against the user's calorie goal, draws them with
 * FastingVelmeVioWidgetUpdater into a widget whose layout holds the calorie widget's views (its ring kept per
 * [providerClass]), then hands the views to [done].
 */
internal fun drawTodaysCalories(context: Context, views: android.widget.RemoteViews, providerClass: Class<*>, done: (android.widget.RemoteViews) -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        val eaten = AppDatabase2.getInstance(context).getFoodLogsByDay(DateHelpers.toDateCode(System.currentTimeMillis())).sumOf { it.calories }.toInt()
        val goal = UserDataRepository.getInstance(context).getGoalCalories()
        object : FastingVelmeVioWidgetUpdater() {
            override fun getProviderClass(): Class<*> = providerClass
        }.applyLayout(context, views, VelmeVioWidgetInfo(if (goal > 0) eaten.toFloat() / goal else 0f, goal - eaten, false, false, eaten))
        done(views)
    }
}

/** The user's weights as the weight widgets show them: the current and goal weight and the weight lost since the start weight. */
internal fun weightParam(context: Context): WeightProgressSmallWidgetProvider.WeightParam {
    val weights = app.repository.WeightRepository.instance(context)
    val current = weights.currentWeight
    return WeightProgressSmallWidgetProvider.WeightParam(current, weights.goalWeight ?: 0f, if (current == 0f) 0f else (weights.startWeight ?: current) - current)
}

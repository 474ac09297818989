/*
 * Drives a home-screen progress widget. updateWidget picks a state updater from the fasting state
 * and the current phase. applyProgress lets that updater fill a WidgetState and copies the result
 * into RemoteViews, which are then posted through WidgetBroadcaster with the ids recorded in
 * WidgetProviderLookup. The companion caches one ring bitmap along with the rounded percent, first
 * appWidgetIds value and flag it was drawn for, so repeated updates can reuse it; onDisabled
 * resets that cache. buildState separately derives a FastingWidgetData (time text, progress
 * fraction, open intent) from FastingManager's plan and timing values.
 */
package priritix.zero.fastingtracker.weightloss.widgets

import app.fasting.widget.WidgetState
import app.fasting.widget.FastingWidgetData
import app.fasting.widget.ProgressRingBitmap
import app.fasting.widget.WidgetDispatchTask
import app.fasting.widget.WidgetUpdateTask
import app.fasting.widget.FastingWidgetStateUpdater
import app.fasting.widget.VelmeVioWidgetStateUpdater
import app.fasting.widget.FastingProgressStateUpdater
import app.fasting.widget.ElapsedStateUpdater
import app.fasting.widget.PlanStateUpdater
import app.fasting.widget.QuickFastStateUpdater
import app.fasting.widget.CustomStateUpdater
import app.fasting.widget.WidgetUnits

import widgetkit.WidgetBuilder
import widgetkit.WidgetBroadcaster
import widgetkit.WidgetProviderLookup
import widgetkit.WidgetInstalledChecker

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import app.ui2.DateHelpers
import app.ui2.WidgetRefreshManager
import app.ui2.WidgetType

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.base.BaseApplication
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.start.StartTransitActivity

import model.ProgressType
import types.FastingState

import plan.FastingPlanTypeHelper

import app.repository.AppPreferences2
import app.repository.UserProfileStore
import app.repository.FastingManager

/**
 * All state lives in the companion, so it is shared by every instance of this provider and
 * survives between broadcasts while the process lives.
 */
class FastingProgressMediumWidgetProvider : AppWidgetProvider() {
    companion object {
        /**
         * Side length passed to ProgressRingBitmap when the ring is drawn.
         */
        private val bitmapSize = WidgetUnits.dp(60)
        /**
         * Holds value.appWidgetIds[0] from the last ring redraw; 0 plus the -1 below is the reset
         * state that onDisabled restores.
         */
        private var lastProgress = 0
        /**
         * Starts at -1, which no rounded percent can equal, so the first progress update always
         * draws a ring.
         */
        private var lastPercent = -1
        private var lastFlag = true
        /**
         * Cached ring reused across updates; it is rebuilt, not mutated, when the cached inputs
         * change.
         */
        private var progressBitmap: Bitmap? = null
        private val intentFactory = WidgetBuilder()

        /**
         * Builds the complete RemoteViews for the current state and posts one update for all
         * registered ids. It does nothing if no instance of this provider is installed.
         */
        fun updateWidget(context: Context, fastingProcessingState: FastingState) {
            if (!WidgetInstalledChecker.isInstalled(
                    context,
                    FastingProgressMediumWidgetProvider::class.java
                )
            ) {
                return
            }
            val packageName = context.packageName
            val layoutId = WidgetRefreshManager
                .getDailyFragmentLayoutId(context, WidgetType.FASTING_PROGRESS_MEDIUM_WIDGET_PROVIDER)
            val views = RemoteViews(packageName, layoutId)
            // The root click target is bound before the state-specific content, so even a failing
            // updater leaves a clickable widget.
            bindClickIntent(context, views)
            // Collapses the richer FastingState into the two-value model state that the NONE,
            // CUSTOM and phase-0 updaters take.
            val modelState = if (fastingProcessingState.isFasting()) app.model.FastingState.STARTED else app.model.FastingState.NOT_STARTED
            // Read once here and shared by the phase 0 and 1 updaters.
            val fastingEvent = FastingManager.get(context).isFasting()
            when (fastingProcessingState) {
                FastingState.NONE -> {
                    applyProgress(
                        context,
                        views,
                        VelmeVioWidgetStateUpdater(context, modelState)
                    )
                }

                FastingState.CUSTOM -> {
                    applyProgress(
                        context,
                        views,
                        FastingWidgetStateUpdater(context, modelState)
                    )
                }

                else -> {
                    // The updater is chosen by the position of the current phase.
                    when (FastingManager.get(context).phase.ordinal) {
                        // Any phase ordinal outside 0..4 throws, so adding a phase value requires
                        // a new branch here.
                        0 -> {
                            applyProgress(
                                context,
                                views,
                                FastingProgressStateUpdater(context, fastingEvent, modelState)
                            )
                        }

                        1 -> {
                            applyProgress(
                                context,
                                views,
                                QuickFastStateUpdater(context, fastingEvent, fastingProcessingState)
                            )
                        }

                        2 -> {
                            applyProgress(
                                context,
                                views,
                                PlanStateUpdater(context, fastingProcessingState)
                            )
                        }

                        3 -> {
                            applyProgress(
                                context,
                                views,
                                CustomStateUpdater(context, fastingProcessingState)
                            )
                        }

                        4 -> {
                            applyProgress(
                                context,
                                views,
                                ElapsedStateUpdater(context, fastingProcessingState)
                            )
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Targets come from the ids stored by onUpdate, not from the ids of the current
            // broadcast.
            val appWidgetIds = WidgetProviderLookup
                .getWidgetIds(
                    context,
                    FastingProgressMediumWidgetProvider::class.java
                )
                .toIntArray()
            val applicationContext = context.applicationContext
            // With no recorded ids nothing is posted, although the views were still built.
            if (appWidgetIds.isNotEmpty()) {
                WidgetBroadcaster.post(
                    FastingProgressMediumWidgetProvider::class.java,
                    WidgetUpdateTask(applicationContext, appWidgetIds, views)
                )
            }
        }

        /**
         * The factory is called exactly once on a fresh WidgetState; layoutRes then selects among
         * three static images or the drawn ring. The prompt/reminder pair and the two text fields
         * are filled in every case.
         */
        private fun applyProgress(
            context: Context,
            views: RemoteViews,
            factory: (WidgetState) -> Unit
        ) {
            //清除背景色
            views.setInt(R.id.image_progress, "setBackgroundResource", R.drawable.color_transparent)

            val value = WidgetState()
            factory.invoke(value)
            // 1, 2 and 3 select fixed drawables; any other value, including the WidgetState
            // default if the updater never sets it, takes the drawn-ring path.
            when (value.layoutRes) {
                1 -> {
                    views.setImageViewResource(R.id.image_progress, R.drawable.progress_initial_medium_init)
                    views.setViewVisibility(R.id.refresh_button, View.GONE)
                }

                2 -> {
                    views.setImageViewResource(R.id.image_progress, R.drawable.progress_initial_medium_countup)
                    views.setViewVisibility(R.id.refresh_button, View.GONE)
                }

                3 -> {
                    views.setImageViewResource(R.id.image_progress, R.drawable.progress_initial_medium)
                    views.setViewVisibility(R.id.refresh_button, View.VISIBLE)
                    // In this layout, minutes carries a drawable id for the refresh button, not a
                    // count.
                    views.setImageViewResource(R.id.refresh_button, value.minutes)
                }

                else -> {
                    // Converts the fraction to whole percent and rounds down to a multiple of 5,
                    // e.g. 0.437 → 43 → 8 → 40, so small changes within the same 5-point band
                    // reuse the cached ring.
                    val persent = (value.progressPercent * 100).toInt() / 5 * 5
                    // Throws if the updater leaves appWidgetIds empty.
                    val ids = value.appWidgetIds[0]
                    // The ring bitmap is only redrawn when its rounded percent, color or direction changes.
                    if (persent != lastPercent || ids != lastProgress || value.flag != lastFlag || progressBitmap == null) {
                        // The old ring is not recycled: views queued for an earlier update may still hold it.
                        lastPercent = persent
                        lastProgress = ids
                        lastFlag = value.flag
                        // The ring is drawn from the exact percent, not the rounded one, so it
                        // shows the value at the moment of the last redraw until the band changes.
                        progressBitmap = ProgressRingBitmap.createRingBitmap(
                            bitmapSize,
                            value.appWidgetIds,
                            value.progressPercent * 100,
                            lastFlag,
                            context.resources.getDimension(R.dimen.progress_line_width)
                        )
                    }
                    // hours is used here as a background resource id behind the ring.
                    views.setInt(R.id.image_progress, "setBackgroundResource", value.hours)
                    // The !! cannot fail here, because the check above creates the bitmap whenever
                    // it is null.
                    views.setImageViewBitmap(R.id.image_progress, progressBitmap!!)
                    views.setViewVisibility(R.id.refresh_button, View.VISIBLE)
                    views.setImageViewResource(R.id.refresh_button, value.minutes)
                }
            }
            // Compares iconRes against a color value, not a resource id. Only an exact match with
            // the normal prompt color shows the reminder text; anything else shows the prompt
            // text. Exactly one of the two views is visible afterwards.
            if (value.iconRes != context.getColor(R.color.widget_prompt_normal)) {
                views.setViewVisibility(R.id.text_prompt, View.VISIBLE)
                views.setViewVisibility(R.id.text_reminder, View.GONE)
                views.setInt(R.id.text_prompt, "setBackgroundResource", value.colorRes)
                views.setTextViewText(R.id.text_prompt, value.subtitle)
                views.setOnClickPendingIntent(R.id.text_prompt, value.pendingIntent)
            } else {
                views.setViewVisibility(R.id.text_reminder, View.VISIBLE)
                views.setViewVisibility(R.id.text_prompt, View.GONE)
                views.setInt(R.id.text_reminder, "setBackgroundResource", value.colorRes)
                views.setTextViewText(R.id.text_reminder, value.subtitle)
                views.setOnClickPendingIntent(R.id.text_reminder, value.pendingIntent)
            }
            // Both texts are written on every path, so stale values from an earlier layout never
            // remain.
            views.setTextViewText(R.id.text_time, value.elapsedText)
            views.setTextViewText(R.id.text_title, value.statusText)
        }

        /**
         * Sends a tap on the whole widget to ResultActivity if that is the current activity,
         * otherwise to StartTransitActivity. Only the latter path calls
         * WidgetRefreshManager.prepare first.
         */
        private fun bindClickIntent(context: Context, views: RemoteViews) {
            val packageName = BaseApplication.currentActivity
            val appClz: Class<*>
            if (packageName == ResultActivity::class.java.name) {
                appClz = ResultActivity::class.java
            } else {
                appClz = StartTransitActivity::class.java
                WidgetRefreshManager.prepare(context)
            }
            // The flags and request code match createOpenIntent's defaults.
            views.setOnClickPendingIntent(
                R.id.widget_root,
                intentFactory.createPendingIntent(
                    context,
                    appClz,
                    24576,
                    110
                )
            )
        }

        /**
         * Computes widget data without touching RemoteViews. showPercent chooses elapsed versus
         * remaining time in the timed and weekly cases, and ready switches several cases to their
         * ready-to-fast text and intent. Progress is autoStartInMs divided by progressTotalMs, and
         * is 0 when the total is not positive or percent is non-zero.
         */
        fun buildState(
            context: Context,
            showPercent: Boolean = true,
            ready: Boolean = false
        ): FastingWidgetData {
            val state = FastingWidgetData()
            // Default prompt and intent; the finished case and some phases below overwrite them.
            state.prompt = context.getString(R.string.widget_fasting_overtime)
            state.pendingIntent = createOpenIntent(context)
            val prefs = FastingManager.get(context)
            // Custom mode never goes through FastingPlanTypeHelper; it yields only QUICK_CUSTOM or
            // COUNTDOWN.
            val phase = when {
                prefs.isCustomMode() -> {
                    if (FastingPlanType.QUICK_FAST_CUSTOM == prefs.plan.planType) {
                        ProgressType.QUICK_CUSTOM
                    } else {
                        ProgressType.COUNTDOWN
                    }
                }

                else -> FastingPlanTypeHelper.getProgressType(prefs.plan.planType)
            }
            state.isQuickFastingPage = phase == ProgressType.TIMED || phase == ProgressType.QUICK
            var progressTotalMs: Long
            val timeText: String
            val autoStartInMs: Long
            val percent: Int
            when (phase) {
                ProgressType.QUICK_CUSTOM -> {
                    progressTotalMs = prefs.elapsedMillis
                    timeText = DateHelpers.formatDuration(progressTotalMs)
                    // No progress is shown for this type.
                    percent = 1
                    autoStartInMs = progressTotalMs
                }
                ProgressType.COUNTDOWN -> {
                    if (ready) {
                        // When ready, progress is elapsed over the window alone, e.g. 2h of a 6h
                        // window → 0.333. When not ready, the elapsed time is added to the
                        // denominator, giving 2/(6+2) = 0.25.
                        autoStartInMs = prefs.elapsedMillis
                        progressTotalMs = prefs.windowLength
                        timeText = DateHelpers.formatDuration(autoStartInMs)
                    } else {
                        autoStartInMs = prefs.elapsedMillis
                        progressTotalMs = prefs.windowLength + autoStartInMs
                        timeText = DateHelpers.formatDuration(autoStartInMs)
                    }
                    // Set on both ready branches, along with its own request code, so this intent
                    // stays distinct from the default one.
                    val intent = createOpenIntent(context, 106, 24577)
                    state.readyToFast = true
                    state.pendingIntent = intent
                    percent = 0
                }
                ProgressType.QUICK -> {
                    val remain = prefs.remainingMillis
                    autoStartInMs = prefs.elapsedMillis
                    // Total is elapsed plus remaining, so progress is elapsed/(elapsed+remain),
                    // e.g. 1h done with 3h left → 0.25.
                    progressTotalMs = autoStartInMs + remain
                    state.isCustomPlan = true
                    if (ready) {
                        state.readyToFast = true
                        timeText = DateHelpers.formatDuration(remain)
                    } else {
                        timeText = DateHelpers.formatDuration(autoStartInMs)
                        state.pendingIntent = createOpenIntent(context, 111, 24580)
                    }
                    percent = 0
                }
                ProgressType.TIMED -> {
                    autoStartInMs = prefs.elapsedMillis
                    if (ready) {
                        val remain = prefs.remainingMillis
                        timeText = DateHelpers.formatDuration(remain)
                        state.readyToFast = true
                        // Uses the default request code 110 and relies on intentAction to differ
                        // from the plain open intent.
                        state.pendingIntent = createOpenIntent(
                            context,
                            flags = 24579,
                            intentAction = true
                        )
                        percent = 0
                        progressTotalMs = autoStartInMs + remain
                    } else {
                        // Progress here is elapsed against the planned length, while the text
                        // shows elapsed or planned minus elapsed depending on showPercent.
                        progressTotalMs = prefs.plannedMillis
                        timeText = DateHelpers.formatDuration(
                            if (showPercent) autoStartInMs else progressTotalMs - autoStartInMs
                        )
                        state.pendingIntent = createOpenIntent(context, 109, 24578)
                        percent = 0
                    }
                }
                else -> {
                    val fastedMs = prefs.fastedMillis
                    progressTotalMs = prefs.plannedMillis
                    val elapsed = prefs.elapsedMillis
                    var windowTotalMs = prefs.remainingMillis + elapsed
                    // Once fasted time reaches the plan, autoStartInMs is 0, so the ring shows 0
                    // progress alongside the finished prompt.
                    if (fastedMs >= progressTotalMs) {
                        timeText = context.getString(R.string.common_heart) + "!"
                        state.prompt = context.getString(R.string.widget_fasting_finished)
                        autoStartInMs = 0L
                    } else {
                        // Decide which span the elapsed part is measured against.
                        if (progressTotalMs == 0L) {
                            // With no planned length, the final ratio becomes 0/1 = 0.
                            windowTotalMs = 1L
                        } else if (windowTotalMs != 0L && elapsed <= windowTotalMs) {
                            // Stashes elapsed so that the swap below yields
                            // elapsed/(remaining+elapsed), e.g. 3h elapsed and 1h remaining →
                            // 0.75.
                            progressTotalMs = elapsed
                        } else {
                            // Here both numerator and denominator end up as the planned length, so
                            // progress is 1.
                            windowTotalMs = progressTotalMs
                        }
                        if (ready) {
                            state.readyToFast = true
                            // The remaining window time is computed against the wall clock at call
                            // time, so it can be negative once windowEnd has passed.
                            timeText = DateHelpers.formatDuration(prefs.windowEnd - System.currentTimeMillis())
                        } else {
                            state.isWeeklyPlan = true
                            val windowEnd = prefs.windowEnd
                            timeText = DateHelpers.formatDuration(
                                if (!showPercent) windowEnd - System.currentTimeMillis() else elapsed
                            )
                        }
                        // Swaps the pair: the chosen elapsed span becomes the numerator and the
                        // chosen window becomes the denominator.
                        autoStartInMs = progressTotalMs
                        progressTotalMs = windowTotalMs
                    }
                    percent = 0
                }
            }
            val progress = if (percent == 0) {
                // The float conversion avoids integer division of the two Long values.
                if (progressTotalMs > 0) autoStartInMs * 1f / progressTotalMs else 0f
            } else 0f
            state.time = timeText
            state.progress = progress
            return state
        }

        /**
         * Every call runs WidgetRefreshManager.prepare before building the intent. Callers vary
         * the request code so that intents for different phases do not share one PendingIntent
         * slot.
         */
        fun createOpenIntent(
            context: Context,
            requestCode: Int = 110,
            flags: Int = 24576,
            intentAction: Boolean = false
        ): PendingIntent {
            WidgetRefreshManager.prepare(context)
            return intentFactory.createPendingIntent(context, StartTransitActivity::class.java, flags, requestCode, intentAction)
        }
    }

    /**
     * Forgets only the removed ids, so later updateWidget broadcasts no longer target them.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (appWidgetIds?.isNotEmpty() == true)
            WidgetProviderLookup.removeIds(
                context,
                FastingProgressMediumWidgetProvider::class.java,
                appWidgetIds
            )
    }

    /**
     * Runs when the last instance is removed. It unregisters the provider and resets the companion
     * cache to its initial values, so the next progress update always redraws the ring.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        WidgetProviderLookup
            .unregister(context, FastingProgressMediumWidgetProvider::class.java)
        progressBitmap?.recycle()
        progressBitmap = null
        lastPercent = -1
        lastProgress = 0
        lastFlag = true
        intentFactory.reset()
    }

    /**
     * Registers the broadcast's ids first, so the later updateWidget call finds them.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (appWidgetIds?.isNotEmpty() == true)
            WidgetProviderLookup
                .register(context, FastingProgressMediumWidgetProvider::class.java, appWidgetIds)

        // Until the guide page has been shown, only the clickable shell is posted, and on Android
        // R and later nothing is posted at all.
        if (!AppPreferences2.get(context).isShowedGuidePage2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return
            }
            val packageName = context.packageName
            val layoutId = WidgetRefreshManager
                .getDailyFragmentLayoutId(context, WidgetType.FASTING_PROGRESS_MEDIUM_WIDGET_PROVIDER)
            val views = RemoteViews(packageName, layoutId)
            bindClickIntent(context, views)
            // These views carry only the click intent, with no progress content, and are
            // dispatched to the ids of this broadcast.
            WidgetBroadcaster.post(
                FastingProgressMediumWidgetProvider::class.java,
                WidgetDispatchTask(appWidgetManager, appWidgetIds, views)
            )
        } else {
            val appContext = context.applicationContext
            // If FastingManager already has an instance, the update runs at once; otherwise it is
            // deferred to a posted task.
            if (FastingManager.instance != null) {
                val state = FastingManager.get(appContext).state
                updateWidget(appContext, state)
            } else {
                WidgetBroadcaster.post(
                    FastingProgressMediumWidgetProvider::class.java,
                    UpdateTask(appContext)
                )
            }
        }
    }

    /**
     * Deferred update: refreshes through WidgetRefreshManager, then reads the current state and
     * runs updateWidget. Any exception, including the one !! throws for a null context, is caught
     * and printed, so the task never propagates a failure.
     */
    private class UpdateTask(private val context: Context?) : Function0<Unit> {
        override fun invoke() {
            try {
                WidgetRefreshManager.refresh(context!!)
                updateWidget(context, FastingManager.get(context).state)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

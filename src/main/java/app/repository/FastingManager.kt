/*
 * Keeps the in-memory record of the user's fasting run: its state, start and end times, the plan
 * with its periods, and the phase and time figures derived from them. It loads that record from a
 * JSON preference and writes it back, and it drives starting, changing, ending, cancelling and
 * cloud merging of a fast. updatePlanStatus is the hub that several methods call after they change
 * the state or the plan. It recomputes phase, remaining and elapsed time and fasted totals, then
 * schedules reminders through ReminderRepository and posts PlanStatusEvent or phase events on
 * EventBus. Callers reach one process-wide instance through getInstance and read its mutable
 * fields directly, partly through alias properties. Two save methods differ in the enabled flag
 * that loadPlanState uses to pick the restored state, so the choice of save method decides how the
 * app resumes.
 */
package app.repository

import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsLogger2
import analytics.AnalyticsSession
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.ExploreEvents
import app.analytics.GuideEvents
import app.analytics.GuideTracker
import app.analytics.NotificationHelpers
import app.analytics.NotificationTracker
import app.analytics.ReminderSender
import app.analytics.ShownTipsStore
import analytics.SourceTracker
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity as n_2
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.data.repository.CalendarFadeJob
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository as AppContainer
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.start.StartGuideDialog
import priritix.zero.fastingtracker.weightloss.widgets.FastingVelmeVioWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingMealWaterWeightWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingMealWaterWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressSmallWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingWaterProgressWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.FastingWeightProgressWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.VelmeVioMediumWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.VelmeVioSmallWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.Original4x2WidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.WaterProgressSmallWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.WeightProgressSmallWidgetProvider
import app.ads2.TextBuilder
import app.utils.CalendarUtils
import callbacks.ContextAction
import camera.Dummy
import cancelhooks.CancelHook
import cancelreport.CancelReporter
import changehooks.ChangeHook
import changereport.ChangeReporter
import clearhooks.ClearHook
import clearreport.ClearReporter
import com.google.firebase.auth.FirebaseAuth
import endhooks.EndHook
import endreport.FragmentHelper
import events.PhaseChangedEvent
import events.PhaseEvent
import events.PlanStatusEvent
import events.RefreshEvent
import formatting.BuilderFormatter
import java.util.Calendar
import app.feedback3.LogHelper
import app.model.FastingHistory
import app.model.FastingPeriod
import app.model.FastingPlanModel
import app.model.SessionState
import app.model.StreakEntry
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.challenge.FastingPlanHelper
import rating.RateHintStore
import reporting.ReminderAnalytics
import starthooks.StartHook
import startreport.StartReporter
import app.text.Strings
import app.model.ExploreType
import app.type.FastingPhase
import types.FastingState
import app.ui2.DateFormats
import app.ui2.DateHelpers
import app.ui2.PreferenceStore
import app.ui2.PreferenceStore2
import app.ui2.TextSpans
import app.ui2.WidgetRefreshManager

/**
 * Loading happens in init with the given context. Build the manager only through getInstance,
 * since a second instance would hold separate, diverging state.
 */
class FastingManager(context: Context) {

    /**
     * Lifecycle of the record. NONE means idle and ACTIVE means a plan is running. SCHEDULED means
     * every period of a non-quick plan is past but the plan end is not, and EXPIRED means the plan
     * end has passed. CUSTOM is the mode in which updatePlanStatus tracks a feed window. isFasting
     * counts ACTIVE, SCHEDULED and EXPIRED.
     */
    var state: FastingState = FastingState.NONE

    /**
     * startPlan sets this to the clock, and changePlan resets it to the clock while the option is
     * on. It is saved as bytesSent, used as the identity in buildFastingModel and passed to the
     * result page.
     */
    var planStartTime: Long = 0L
    /**
     * The start the user picked, which may lie in the past. updatePlanStatus pulls it back to now
     * when it is later than the clock, and most elapsed and fasted figures count from the later of
     * this time and a period's start.
     */
    var userStartTime: Long = 0L

    /**
     * endFasting sets this to the actual end, capped at the plan end for plans that are not quick
     * fasts. markPlanRestarted sets it to the plan end.
     */
    var endTime: Long = 0L

    /**
     * Epoch millis until which the start is deferred. isDeferred compares it with the clock, and
     * getNextReminderTime prefers it while it lies ahead. It is saved as duration.
     */
    var deferredUntil: Long = 0L

    /**
     * Persisted as active. While it is false, an update that finds the plan newly expired calls
     * markPlanRestarted and posts code 3. startPlan resets it to false.
     */
    var resumed: Boolean = false

    /**
     * Persisted as paused. With a plan that supports feeding mode, loadPlanState and syncFromCloud
     * take a true value as the sign to enter CUSTOM state. clearFasting resets it.
     */
    var reminderSent: Boolean = false

    /**
     * Persisted under pb_icif. changePlan sets it when a plan change happens in CUSTOM state, and
     * startPlan clears it.
     */
    var icifFlag: Boolean = false

    /**
     * The plan being run. startPlan and syncFromCloud replace the reference, while changePlan,
     * addDayBreak, normalizePlan and CUSTOM-state updates edit its fields and period list in
     * place.
     */
    var plan: FastingPlanModel = FastingPlanModel()

    /** The current plan's data, read when asked (GuideStartFastingAction). */
    val fastingData: java.util.function.Supplier<FastingPlanModel> = java.util.function.Supplier { plan }

    /**
     * Derived by updatePlanStatus from the periods and the clock. Each change posts
     * PhaseChangedEvent.
     */
    var phase: FastingPhase = FastingPhase.FEED_WINDOW

    /**
     * Time since the current window began; updatePlanStatus picks the origin by case. It counts
     * from userStartTime before the first period and in CUSTOM state, and from the previous
     * period's end between periods. Inside a period it counts from the later of the period start
     * and userStartTime, and in OVER_FASTING from that period's start.
     */
    var elapsedMillis: Long = 0L

    /**
     * Time left in the current window. It is clamped to zero after each update and is 0 in
     * OVER_FASTING.
     */
    var remainingMillis: Long = 0L

    /**
     * End of the current window. It is 0 in OVER_FASTING and equals the plan end once every period
     * of a non-quick plan is past.
     */
    var windowEnd: Long = 0L

    /**
     * Planned length of the feed window, set only in CUSTOM state. getSubtitleText subtracts it
     * from elapsedMillis to show the overrun.
     */
    var windowLength: Long = 0L

    /**
     * Fasted time so far, summed over fasting periods. It is compared with plannedMillis for the
     * half-way stage and for the meal-shifted texts.
     */
    var fastedMillis: Long = 0L

    /**
     * Planned fasting time summed over fasting periods, counting each from the later of its start
     * and userStartTime.
     */
    var plannedMillis: Long = 0L

    /**
     * Latest end among fasting periods in the last update, or 0 when there are none.
     */
    var lastPeriodEnd: Long = 0L

    var pendingTime: Long = 0L

    /**
     * Longest single finished fasting period seen in the last update.
     */
    var longestFastMillis: Long = 0L

    /**
     * The value isTimeToUpdate last built from the calendar date; it is 0 until the first call.
     */
    var lastUpdateDay: Long = 0L

    /**
     * Fields declared above receive their initial values before this block runs, so loadPlanState
     * overwrites them. A field with an initializer declared below this block would be reset after
     * the load.
     */
    init {
        loadPlanState(context)
    }

    // created after the saved state has been loaded
    val lastUpdateCalendar: Calendar = Calendar.getInstance()

    /**
     * Process-wide flags and the singleton. The flags are plain statics with no locking; pages and
     * this class read and write them.
     */
    companion object {
        @JvmField
        var cleanupFlag = false

        /** Set when the fasting tab must be rebuilt; the tab manager clears it when it lays out the tabs. */
        @JvmField
        var needRefresh = false

        // Set by syncFromCloud when it changed the state. Nothing in this class clears it.
        @JvmField
        var inAppFlag = false

        @JvmField
        var widgetsPending = false

        // Cleared at the top of each startPlan.
        @JvmField
        var startResetFlag = false

        // Read and cleared by startPlan. While it is set, a start whose time is not in the future
        // fires all_switchplan_start.
        @JvmField
        var switchPlanPending = false

        /** Whether the "still fasting" hint was shown in this run. */
        @JvmField
        var stillFastingShown = false

        /** This companion, for callers that reach the manager through it. */
        @JvmField
        val instances: Companion = this

        // Both aliases go through getInstance, so they return the same instance.
        fun get(context: Context): FastingManager = getInstance(context)

        fun forContext(context: Context): FastingManager = getInstance(context)

        @Volatile
        @JvmField
        var instance: FastingManager? = null

        // Double-checked locking on the companion. The volatile read skips the lock once the
        // instance exists, and the second check inside synchronized stops two threads from each
        // building a manager. Only the first caller's context reaches loadPlanState.
        fun getInstance(context: Context): FastingManager {
            return instance ?: synchronized(this) {
                instance ?: FastingManager(context).also {
                    instance = it
                }
            }
        }
    }

    // Names the fasting pages read these by.
    /** Ends the running fast with status [flag] (as the processing pages ask), else starts the current plan from now. */
    fun refresh(flag: Int, context: Context) = if (isFasting()) endFasting(flag, context) else startPlan(context, plan, System.currentTimeMillis(), ExploreType.PROCESSING)

    /**
     * SCHEDULED is set by updatePlanStatus when every period of a non-quick plan has passed but
     * the plan end has not.
     */
    fun isScheduled(): Boolean = state == FastingState.SCHEDULED

    val elapsed: Long get() = elapsedMillis

    val targetTime: Long get() = plan.planEndTimestamp

    val stopTime: Long get() = endTime

    var startTime: Long
        get() = userStartTime
        set(value) { userStartTime = value }

    // Names the fasting timer service reads these by.
    /** Paused while the start is deferred. */
    val status: model.TrackingState
        get() = if (isDeferred()) model.TrackingState.PAUSED else model.TrackingState.RUNNING

    /** The stage of the current phase: eating, fasting (past half way) or past the planned end. */
    val stage: model.FastingStage
        get() = when (phase) {
            // Example: plannedMillis of 16 h and fastedMillis of 8 h gives 16 h >= 16 h, so the
            // stage is HALFWAY_THROUGH; at 7 h it stays FASTING. The plannedMillis check keeps a
            // zero plan from reporting half way.
            FastingPhase.FASTING -> if (plannedMillis > 0L && fastedMillis * 2 >= plannedMillis) model.FastingStage.HALFWAY_THROUGH else model.FastingStage.FASTING
            FastingPhase.OVER_FASTING -> model.FastingStage.EXTENDED
            else -> model.FastingStage.EATING
        }

    /** End of the current window (the next change of phase). */
    val nextTime: Long get() = windowEnd

    val lastEndTime: Long get() = lastPeriodEnd

    val createdTime: Long get() = planStartTime

    fun hasActivePlan(): Boolean = isFasting()

    /**
     * Both names only run updatePlanStatus.
     */
    fun update(context: Context) = updatePlanStatus(context)

    fun refresh(context: Context) = updatePlanStatus(context)

    /** Time fasted past the plan's end (0 before it). */
    val extraDuration: Long get() = maxOf(0L, System.currentTimeMillis() - plan.planEndTimestamp)

    /**
     * Undoes addDayBreak. The plan end moves back one day, the periods parked beyond the old end
     * are put back, and the first ONE_DAY_BREAK period is removed. Every period from the break's
     * start on then moves back one day, and touching periods of the same type are joined. The
     * result is saved and reminders are rebuilt.
     */
    fun normalizePlan(context: Context) {
        val planModel = plan
        planModel.planEndTimestamp = DateHelpers.DateHelper.addDays(-1, planModel.planEndTimestamp)
        // Restored before the shift, so the shift below treats these periods like any other.
        planModel.periodModelList.addAll(planModel.oneDayBreakRemovedPeriodModelList)
        planModel.oneDayBreakRemovedPeriodModelList.clear()

        var oneDayPeriod: FastingPeriod? = null
        val size = planModel.periodModelList.size
        for (index in 0 until size) {
            // Only the first break period is removed. The loop stops at once, so removing inside
            // the index loop cannot skip an element or overrun.
            if (planModel.periodModelList[index].periodType == FastingPhase.ONE_DAY_BREAK) {
                oneDayPeriod = planModel.periodModelList[index]
                planModel.periodModelList.removeAt(index)
                break
            }
        }
        if (oneDayPeriod != null) {
            val oldStart = oneDayPeriod.startTimestamp

            for (period in planModel.periodModelList) {
                val periodStart = period.startTimestamp
                // Example: a break from day 3 00:00 to day 4 00:00 and a fasting period on day 4
                // from 08:00 to 24:00. The period's start is past the break start, so it moves to
                // day 3 from 08:00 to 24:00 and fills the freed day.
                if (periodStart >= oldStart) {
                    period.startTimestamp = DateHelpers.DateHelper.addDays(-1, periodStart)
                    period.endTimestamp = DateHelpers.DateHelper.addDays(-1, period.endTimestamp)
                }
            }

            // merge neighbouring periods of the same type that touch each other
            val maxIndex = planModel.periodModelList.size - 2
            // The size check is needed because each merge removes an element, which shrinks the
            // list below the bound fixed when the loop started. Example: FEED from day 2 20:00 to
            // 24:00 followed by FEED from day 3 00:00 to 08:00 become one FEED from day 2 20:00 to
            // day 3 08:00.
            if (maxIndex >= 0) {
                for (i2 in 0..maxIndex) {
                    if (i2 >= planModel.periodModelList.size - 1) {
                        break
                    }
                    val next = i2 + 1
                    if (planModel.periodModelList[i2].periodType == planModel.periodModelList[next].periodType &&
                        planModel.periodModelList[i2].endTimestamp == planModel.periodModelList[next].startTimestamp
                    ) {
                        planModel.periodModelList[i2].endTimestamp = planModel.periodModelList[next].endTimestamp
                        planModel.periodModelList.removeAt(next)
                    }
                }
            }
        }

        // Persist first, then let ReminderRepository rebuild the reminders from the edited plan.
        savePlanToPrefs(context)
        ReminderRepository.getInstance(context).refresh(context)
        com.google.android.gms.internal.ads.t_2.b(EventBus.getDefault())
    }

    /**
     * Abandons the running fast. state becomes NONE before anything else reads it, so the
     * updatePlanStatus call below only refreshes widgets, and savePlanState then records the idle
     * state. Streak feedback fires only when notifyCancel is true. Within this class, code 7 on
     * PlanStatusEvent is posted only here.
     */
    fun cancelFasting(context: Context, history: FastingHistory?, notifyCancel: Boolean) {
        CancelHook.run(context)
        CancelReporter.run(context)
        AnalyticsSession.refresh(context)
        state = FastingState.NONE
        // Requires both a signed-in Firebase user and a history entry. Otherwise nothing is marked
        // deleted or uploaded.
        if (FirebaseAuth.getInstance().currentUser != null && history != null) {
            history.isDeleted = true
            AppStartupManager.getInstance(context).uploadHistory(context, history, null)
        }
        if (notifyCancel) {
            FastingFeedbackListener.onFastingEvent(context, StreakEntry.StreakType.FASTING_CANCEL)
        }
        AnalyticsLogger2.EventLogger.logStateChange(context, "取消禁食")
        AppStartupManager.getInstance(context).refresh(context)
        updatePlanStatus(context)
        savePlanState(context)
        ReminderRepository.getInstance(context).refresh(context)
        EventBus.getDefault().post(PlanStatusEvent(7, plan.planType))
        com.google.android.gms.internal.ads.t_2.b(EventBus.getDefault())
    }

    /**
     * Resets to NONE and drops the deferral and the paused flag, without touching the plan or
     * uploading anything, then posts code 5. Unlike cancelFasting, it does not recompute the
     * status or refresh reminders.
     */
    fun clearFasting(context: n_2) {
        ClearHook.run(context)
        ClearReporter.run(context)

        state = FastingState.NONE
        deferredUntil = 0L
        reminderSent = false
        // savePlanState marks the record enabled, so the next load cannot come back as ACTIVE.
        savePlanState(context)

        EventBus.getDefault().post(PlanStatusEvent(5, plan.planType))
    }

    /**
     * Switches the running plan to planType while keeping its start. The plan end is recomputed
     * from the start, the first period is stretched to it, and status, reminders and persistence
     * follow. When FastingPlanHelper.canChangePlan refuses the type, the method returns after the
     * two hook calls and changes nothing.
     */
    fun changePlan(context: n_2, planType: FastingPlanType, fromType: ExploreType) {
        ChangeHook.run(context)
        ChangeReporter.run(context)

        if (!FastingPlanHelper.canChangePlan(planType)) {
            return
        }

        // The preference records whether this change came from the feeding or simple entry. For
        // those entries, reminders are posted only when the current phase is a fasting one; that
        // phase was computed before this change.
        if (fromType != ExploreType.FEEDING && fromType != ExploreType.SIMPLE) {
            PreferenceStore.getInstance(context).putBoolean("pref_bool_jiahua_start_from_feeding_or_simple", false)
        } else if (getInstance(context).phase.isFastingPhase()) {
            ReminderSender.SenderActions.postDeduped(context, "fastingstart_people", true)
            ReminderSender.SenderActions.postDeduped(context, "fasting_start", false)
            PreferenceStore.getInstance(context).putBoolean("pref_bool_jiahua_start_from_feeding_or_simple", true)
        } else {
            PreferenceStore.getInstance(context).putBoolean("pref_bool_jiahua_start_from_feeding_or_simple", false)
        }

        LogHelper.logToCategory(context, "changePlan:" + planType)
        // With the option on, the change restarts planStartTime at now, which buildFastingModel
        // uses as the identity. The plan's own start stays as it was.
        if (AppConstants.isEnabled(context)) {
            planStartTime = System.currentTimeMillis()
        }
        plan.planType = planType

        // In CUSTOM state the plan hours describe the fast, so the feed window is the rest of 24
        // hours. Example: a 16-hour plan gives 16 × 3,600,000 = 57,600,000 ms normally and (24 −
        // 16) × 3,600,000 = 28,800,000 ms in CUSTOM state.
        val durationMillis = (if (isCustomMode()) 24 - FastingPlanHelper.getPlanDurationHours(planType) else FastingPlanHelper.getPlanDurationHours(planType)) * 3600000L
        // QUICK_FAST_CUSTOM ignores the plan hours and adds a fixed DateHelpers offset to the plan
        // start.
        val planEndTimeCalculated = if (planType == FastingPlanType.QUICK_FAST_CUSTOM) {
            DateHelpers.DateHelper.toMillisOffset(0, 0, 6) + plan.planStartTimestamp
        } else {
            durationMillis + plan.planStartTimestamp
        }

        plan.planEndTimestamp = planEndTimeCalculated

        // Only the first period follows the new end; the other periods keep their times.
        if (plan.periodModelList.size > 0) {
            plan.periodModelList[0].endTimestamp = plan.planEndTimestamp
        }

        // With the option on, a change from the feeding or simple entry drops the second period.
        if (AppConstants.isEnabled(context) && plan.periodModelList.size > 1 && (fromType == ExploreType.FEEDING || fromType == ExploreType.SIMPLE)) {
            plan.periodModelList.removeAt(1)
        }

        // Order matters here. updatePlanStatus recomputes the figures from the new end before
        // refreshFastingState persists and refreshes reminders, and code 4 is posted only after
        // both.
        updatePlanStatus(context)
        refreshFastingState(context)
        EventBus.getDefault().post(PlanStatusEvent(4, planType))

        if (isCustomMode() && !icifFlag) {
            icifFlag = true
            PreferenceStore2.getInstance(context).putBoolean("pb_icif", icifFlag)
        }

        // This read comes after updatePlanStatus, so it is the phase under the new plan.
        if (getInstance(context).phase.isFastingPhase()) {
            CoreEventAnalyticsHelper.getInstance(context).trackPlanType(planType)
            CoreEventAnalyticsHelper.getInstance(context).trackEvent("fasting_start", true)
            CoreEventAnalyticsHelper.getInstance(context).trackEvent("all_switchplan_start", false)
        }
    }

    // true once per change of the calendar day
    fun isTimeToUpdate(): Boolean {
        // One Calendar is reused instead of allocating one per call, and it is set to now before
        // each read.
        val calendar = lastUpdateCalendar
        calendar.timeInMillis = System.currentTimeMillis()
        val year = calendar.get(Calendar.YEAR).toLong()
        val dayCode = com.google.android.gms.internal.ads.h_2.b(
            calendar.get(Calendar.MONTH) + 1L,
            100,
            year * 10000,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The first call only records the value and returns false, because lastUpdateDay starts at
        // 0. Afterwards the method returns true once each time the value differs from the stored
        // one.
        val lastDay = lastUpdateDay
        if (lastDay > 0L && lastDay != dayCode) {
            lastUpdateDay = dayCode
            return true
        }
        lastUpdateDay = dayCode
        return false
    }

    /**
     * Ends the fast from the user's side. It computes endTime, sends once-only tips analytics and
     * entry analytics, refreshes AppStartupManager, opens the result page with historyId and
     * planStartTime, and posts code 3. The state and the saved record are left as they are.
     */
    fun endFasting(historyId: Int, context: Context) {
        EndHook.run(context)
        FragmentHelper.run(context)

        AnalyticsLogger2.EventLogger.logAction(context, "end fasting")

        var actualEndTime = System.currentTimeMillis()
        // Example: a plan ending at 20:00 and ended at 21:30 records 20:00. A quick fast keeps
        // 21:30, since updatePlanStatus lets quick fasts continue into OVER_FASTING.
        if (!FastingPlanHelper.isQuickFastPlan(plan.planType) && actualEndTime > plan.planEndTimestamp) {
            actualEndTime = plan.planEndTimestamp
        }
        endTime = actualEndTime

        val tipsStore = ShownTipsStore.getInstance(context)
        val planType = plan.planType
        // The flag is set in the tips JSON and saved before the event is sent, so the event goes
        // out at most once while that JSON persists.
        if (tipsStore.isEnabled() && !tipsStore.getAnalyticsJson().optBoolean(Strings.decode("", ""), false)) {
            tipsStore.getAnalyticsJson().put(Strings.decode("", ""), true)
            val tipsContext = tipsStore.applicationContext
            ShownTipsStore.PrefsWriter.getInstance(tipsContext).putString(
                Strings.decode("", ""),
                tipsStore.getAnalyticsJson().toString()
            )
            if (tipsStore.shouldLog()) {
                val planName = planType.name
                val groupName = ShownTipsStore.groupName(tipsStore.getGroup())
                val sb = StringBuilder()
                TextBuilder.append("", "", planName, sb)
                AnalyticsLogger2.EventLogger.sendExperimentEvent(
                    tipsContext,
                    sb.append(Strings.decode("", "")).append(groupName).toString()
                )
            }
        }

        // Entry analytics count only when the matching entry was recorded within the last 60,000
        // ms. The code and time are then cleared, so a second end cannot report it again.
        if ((TextUtils.equals(AnalyticsLogger2.entryCode, "1-4") ||
                TextUtils.equals(AnalyticsLogger2.entryCode, "3-1") ||
                TextUtils.equals(AnalyticsLogger2.entryCode, "3-2")) &&
            System.currentTimeMillis() - AnalyticsLogger2.entryTime <= 60000L
        ) {
            AnalyticsLogger2.EventLogger.sendEntryEvent(
                context,
                "finish_" + AnalyticsLogger2.EventLogger.getEntrySuffix(),
                AnalyticsLogger2.entryCode
            )
            AnalyticsLogger2.entryCode = ""
            AnalyticsLogger2.entryTime = 0L
        }

        AppStartupManager.getInstance(context).refresh(context)
        ResultActivity.Companion.start(context, historyId, planStartTime, 0)
        EventBus.getDefault().post(PlanStatusEvent(3, plan.planType))
    }

    /**
     * Refreshes startup data and reminders, then persists. While the option is on, reminders whose
     * time has passed are flagged expired. A fasting state is saved with savePlanToPrefs and any
     * other state with savePlanState, which marks the record enabled and so keeps loadPlanState
     * from restoring it as ACTIVE.
     */
    fun refreshFastingState(context: Context) {
        AppStartupManager.getInstance(context).refresh(context)
        val reminderManager = ReminderRepository.getInstance(context)
        reminderManager.refresh(context)

        if (AppConstants.isEnabled(context)) {
            val now = System.currentTimeMillis()
            for (reminderInfo in reminderManager.reminders) {
                // The comparison is <=, so a reminder due exactly now counts as expired.
                if (reminderInfo.time <= now) {
                    reminderInfo.isExpired = true
                }
            }
        }

        if (isFasting()) {
            savePlanToPrefs(context)
            com.google.android.gms.internal.ads.t_2.b(EventBus.getDefault())
        } else {
            savePlanState(context)
        }
    }

    /**
     * Persists and reschedules right away so reminders respect the new deferral; isDeferred reads
     * the field directly.
     */
    fun updateDeferredUntil(context: Context, deferredUntil: Long) {
        this.deferredUntil = deferredUntil
        savePlanState(context)
        ReminderRepository.getInstance(context).refresh(context)
    }

    /**
     * Writes the record as ps_fpm JSON. The mapping is bytesSent from planStartTime, bytesReceived
     * from userStartTime, duration from deferredUntil, active from resumed and paused from
     * reminderSent; loadPlanState reads the fields back the same way. enabled is set true here,
     * and loadPlanState never restores an enabled record as ACTIVE.
     */
    fun savePlanState(context: Context) {
        val session = SessionState()
        session.bytesSent = planStartTime
        session.bytesReceived = userStartTime
        session.duration = deferredUntil
        session.config = plan
        session.active = resumed
        session.paused = reminderSent
        // lastUpdate lets mergeCloudProcessingModel pick the newer of the local and cloud records.
        session.lastUpdate = System.currentTimeMillis()
        session.enabled = true
        PreferenceStore2.getInstance(context).putString(
            "ps_fpm",
            session.toJson().toString()
        )
    }

    /**
     * Snapshots the running fast as a history entry that ends now, holding a copy() of the plan
     * and fastedMillis as its total. For QUICK_FAST_CUSTOM, the end of the copy and of its first
     * period become now, which requires a non-empty period list.
     */
    fun buildFastingModel(): FastingHistory {
        val fastingModel = FastingHistory()
        fastingModel.identity = planStartTime
        fastingModel.userStartTimestamp = userStartTime
        fastingModel.userEndTimestamp = System.currentTimeMillis()
        val fastingPlanModel = plan.copy()
        fastingModel.fastingPlanModel = fastingPlanModel
        fastingModel.totalFastingTimestamp = fastedMillis
        if (plan.planType == FastingPlanType.QUICK_FAST_CUSTOM) {
            fastingPlanModel.planEndTimestamp = fastingModel.userEndTimestamp
            fastingPlanModel.periodModelList[0].endTimestamp = fastingModel.userEndTimestamp
        }
        return fastingModel
    }

    /**
     * Returns an empty string when there are no periods.
     */
    fun getFirstPeriodStartText(context: n_2): String {
        return if (plan.periodModelList.isNotEmpty()) {
            DateFormats.formatRelativeDateTime(context, plan.periodModelList[0].startTimestamp)
        } else {
            ""
        }
    }

    /**
     * Starts from a default resource string and replaces it by plan type and phase. While fasting,
     * the cases are QUICK_FAST_CUSTOM, other quick fasts and meal-shifted plans; in CUSTOM state
     * they are QUICK_FAST_CUSTOM and other quick fasts. Any other combination keeps the default.
     * The figures come from the last updatePlanStatus, so call that first for current text.
     */
    fun getTitleText(context: n_2): String {
        var text = context.getString(2131823396)
        if (isFasting()) {
            val planType = plan.planType
            if (planType == FastingPlanType.QUICK_FAST_CUSTOM) {
                text = if (phase == FastingPhase.FEED_WINDOW) {
                    context.getString(2131823307, TextSpans.formatDuration(context, remainingMillis))
                } else {
                    context.getString(2131820998)
                }
            } else if (FastingPlanHelper.isQuickFastPlan(planType)) {
                val currentPhase = phase
                if (currentPhase == FastingPhase.FEED_WINDOW) {
                    text = context.getString(2131823307, TextSpans.formatDuration(context, remainingMillis))
                } else {
                    var endText = ""
                    if (currentPhase == FastingPhase.FASTING) {
                        val duration = TextSpans.formatDuration(context, fastedMillis)
                        if (plan.periodModelList.isNotEmpty()) {
                            endText = DateFormats.formatRelativeDateTime(context, plan.periodModelList[0].endTimestamp)
                        }
                        text = context.getString(2131823396, duration, endText)
                    } else if (currentPhase == FastingPhase.OVER_FASTING) {
                        if (plan.periodModelList.isNotEmpty()) {
                            endText = DateFormats.formatRelativeDateTime(context, plan.periodModelList[0].endTimestamp)
                        }
                        text = context.getString(2131821307, endText)
                    }
                }
            } else if (FastingPlanHelper.isMealShiftedPlan(plan.planType)) {
                text = if (phase.isFastingPhase()) {
                    context.getString(
                        2131823396,
                        TextSpans.formatDuration(context, elapsedMillis),
                        DateFormats.formatTimeWithAmPm(context, windowEnd)
                    )
                } else if (fastedMillis >= plannedMillis) {
                    context.getString(2131823013)
                } else {
                    context.getString(2131823307, TextSpans.formatDuration(context, remainingMillis))
                }
            }
        } else if (isCustomMode()) {
            val planType = plan.planType
            if (planType == FastingPlanType.QUICK_FAST_CUSTOM) {
                text = context.getString(2131822826)
            } else if (FastingPlanHelper.isQuickFastPlan(planType)) {
                text = context.getString(2131821881, TextSpans.formatDuration(context, elapsedMillis))
            }
        }
        return text
    }

    /**
     * Follows the same branches as getTitleText for the second line, and keeps the default
     * resource string for unmatched cases.
     */
    fun getSubtitleText(context: n_2): String {
        var text = context.getString(2131823410)
        if (isFasting()) {
            val planType = plan.planType
            if (planType == FastingPlanType.QUICK_FAST_CUSTOM) {
                text = if (phase == FastingPhase.FEED_WINDOW) {
                    context.getString(2131823405, getFirstPeriodStartText(context))
                } else {
                    context.getString(2131821681, TextSpans.formatDuration(context, fastedMillis))
                }
            } else if (FastingPlanHelper.isQuickFastPlan(planType)) {
                val currentPhase = phase
                if (currentPhase == FastingPhase.FEED_WINDOW) {
                    text = context.getString(2131823405, getFirstPeriodStartText(context))
                } else if (currentPhase == FastingPhase.FASTING) {
                    text = context.getString(2131823410)
                } else if (currentPhase == FastingPhase.OVER_FASTING) {
                    // Example: elapsedMillis of 17.5 h and plannedMillis of 16 h gives 1.5 h over.
                    // Since 5,400,000 / 3,600,000 truncates to 1, the text with the formatted 1.5
                    // h is used; under a full hour the plain text is used.
                    val overMillis = elapsedMillis - plannedMillis
                    text = if ((overMillis / 3600000L).toInt() <= 0) {
                        context.getString(2131822522)
                    } else {
                        context.getString(2131822518, TextSpans.formatDuration(context, overMillis))
                    }
                }
            } else if (FastingPlanHelper.isMealShiftedPlan(plan.planType)) {
                text = if (phase.isFastingPhase()) {
                    context.getString(2131823410)
                } else if (fastedMillis >= plannedMillis) {
                    context.getString(2131821036)
                } else {
                    context.getString(2131823405, DateFormats.formatTimeWithAmPm(context, windowEnd))
                }
            }
        } else if (isCustomMode()) {
            val planType = plan.planType
            if (planType == FastingPlanType.QUICK_FAST_CUSTOM) {
                text = context.getString(2131821881, TextSpans.formatDuration(context, elapsedMillis))
            } else if (FastingPlanHelper.isQuickFastPlan(planType)) {
                val currentPhase = phase
                if (currentPhase == FastingPhase.FEED_WINDOW) {
                    text = context.getString(2131823405, DateFormats.formatRelativeDateTime(context, windowEnd))
                } else if (currentPhase == FastingPhase.OVER_FEED_WINDOW) {
                    // Overrun of the custom feed window: elapsedMillis minus windowLength, both
                    // set in CUSTOM state by updatePlanStatus.
                    text = context.getString(2131821212, TextSpans.formatDuration(context, elapsedMillis - windowLength))
                }
            }
        }
        return text
    }

    /**
     * A deferral still ahead wins. Otherwise the result is the end of the current window, but no
     * earlier than one minute from now. Example: with the deferral past and windowEnd 30 s away,
     * the result is now + 60,000 ms. A windowEnd of 0, as in OVER_FASTING, also yields now +
     * 60,000 ms.
     */
    fun getNextReminderTime(): Long {
        val now = System.currentTimeMillis()
        var time = deferredUntil
        if (time <= now) {
            time = windowEnd
            val earliest = now + 60000L
            if (time < earliest) {
                time = earliest
            }
        }
        return time
    }

    /**
     * Restores the record that savePlanState or savePlanToPrefs saved under ps_fpm. A record whose
     * enabled is false restores ACTIVE. An enabled record becomes CUSTOM only when it has a jn_fpm
     * key, its plan supports feeding mode and paused is set; everything else becomes NONE. With no
     * record, the fields keep their defaults. On a parse error the exception is printed and any
     * fields already set stay set.
     */
    fun loadPlanState(context: Context) {
        val json = PreferenceStore2.getInstance(context).getString("ps_fpm", "")
        if (json.isEmpty()) {
            state = FastingState.NONE
            return
        }

        try {
            val obj = JSONObject(json)
            val sessionState = SessionState.CODEC.fromJson(obj)

            if (!sessionState.enabled) {
                state = FastingState.ACTIVE
                userStartTime = sessionState.bytesReceived
            } else if (obj.has("jn_fpm")) {
                if (FastingPlanHelper.supportsFeedingMode(sessionState.config.planType)) {
                    if (sessionState.paused) {
                        state = FastingState.CUSTOM
                        userStartTime = sessionState.bytesReceived
                    } else {
                        state = FastingState.NONE
                    }
                } else {
                    state = FastingState.NONE
                }
            } else {
                state = FastingState.NONE
            }

            // These assignments run for every parsed record. This manager's userStartTime is taken
            // only in the ACTIVE and CUSTOM branches above, but AppStartupManager gets it for
            // every record.
            AppStartupManager.getInstance(context).userStartTime = sessionState.bytesReceived
            planStartTime = sessionState.bytesSent
            plan = sessionState.config
            deferredUntil = sessionState.duration
            resumed = sessionState.active
            reminderSent = sessionState.paused
            icifFlag = PreferenceStore2.getInstance(context).getBoolean("pb_icif", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** When the plan started, in seconds. */
    val startTimestampSeconds: Long get() = planStartTime / 1000L

    /** Whether the running plan is a quick fast. */
    fun isQuickFastMode(): Boolean = FastingPlanHelper.isQuickFastPlan(plan.planType)

    /**
     * EXPIRED and SCHEDULED still count as fasting; CUSTOM and NONE do not.
     */
    fun isFasting(): Boolean {
        return when (state) {
            FastingState.ACTIVE, FastingState.SCHEDULED, FastingState.EXPIRED -> true
            else -> false
        }
    }

    fun isCustomMode(): Boolean {
        return state == FastingState.CUSTOM
    }

    /**
     * A deferral in the past reads false, so nothing needs resetting when it lapses.
     */
    fun isDeferred(): Boolean {
        return deferredUntil > System.currentTimeMillis()
    }

    /**
     * Decides which saved record to keep when a cloud record arrives, writes its choice to ps_fpm
     * and returns it. A local deletion marker yields "{}". A cloud record with a later lastUpdate
     * is considered in place of the local one. Otherwise, a local record in CUSTOM form (enabled,
     * paused, with a feeding-mode plan) whose first period is not fasting gets that period rebuilt
     * as a feed window starting at userStartTime.
     */
    fun mergeCloudProcessingModel(context: Context, cloudProcessingModelString: String): String {
        val local = PreferenceStore2.getInstance(context).getString("ps_fpm", "")
        if (local.isEmpty()) {
            // An empty or "{}" cloud string is returned as it is, and nothing is stored.
            if (cloudProcessingModelString.isNotEmpty() && "{}" != cloudProcessingModelString) {
                if (SessionState.CODEC.isValidJson(cloudProcessingModelString)) {
                    return local
                }
                PreferenceStore2.getInstance(context).putString("ps_fpm", cloudProcessingModelString)
            }
            return cloudProcessingModelString
        }
        // A plain text search of the raw JSON, so the marker must match character for character,
        // with no spaces.
        if (local.indexOf("{\"jn_userdelete_type\":1}") >= 0) {
            return "{}"
        }
        try {
            val cloudObject = JSONObject(cloudProcessingModelString)
            val cloudState = SessionState.CODEC.fromJson(cloudObject)
            val localState = SessionState.CODEC.fromJson(JSONObject(local))
            // Newer by lastUpdate, which both save methods stamp with the clock at write time.
            if (cloudState.lastUpdate > localState.lastUpdate) {
                if (SessionState.CODEC.isValidJson(cloudProcessingModelString)) {
                    PreferenceStore2.getInstance(context).putString("ps_fpm", "")
                    return ""
                }
                PreferenceStore2.getInstance(context).putString("ps_fpm", cloudProcessingModelString)
                return cloudProcessingModelString
            }
            if (localState.enabled && localState.paused &&
                FastingPlanHelper.supportsFeedingMode(localState.config.planType)
            ) {
                val firstPeriod = plan.getFullPeriodModelList()[0]
                if (firstPeriod.periodType.isFastingPhase()) {
                    return local
                }
                // This is the same rebuild as in CUSTOM-state updatePlanStatus. The feed length is
                // the DateHelpers offset built from 24 minus the first period's length, laid out
                // from userStartTime.
                val fastingMillis = firstPeriod.endTimestamp - firstPeriod.startTimestamp
                val feedMillis = DateHelpers.DateHelper.toMillisOffset(24, 0, 5) - fastingMillis
                val start = userStartTime
                val end = feedMillis + start
                val feedPeriod = FastingPeriod(FastingPhase.FEED_WINDOW, startTimestamp = start, endTimestamp = end)
                val localPlan = localState.config
                localPlan.planStartTimestamp = start
                localPlan.planEndTimestamp = end
                localPlan.periodModelList[0] = feedPeriod
                val merged = localState.toJson().toString()
                PreferenceStore2.getInstance(context).putString("ps_fpm", merged)
                return merged
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return local
    }

    /**
     * Inserts a one-day pause on the day that holds startTimestamp. It extends the plan end by a
     * day, splits the period that spans the start of that day, pushes every period from that day
     * on one day later and adds a ONE_DAY_BREAK period for the freed day. It then moves what lies
     * past the plan end into oneDayBreakRemovedPeriodModelList, where normalizePlan finds it. The
     * plan is saved with savePlanToPrefs and reminders are rebuilt.
     */
    fun addDayBreak(context: Context, startTimestamp: Long) {
        val planModel = plan
        planModel.planEndTimestamp = DateHelpers.DateHelper.addDays(1, planModel.planEndTimestamp)

        val breakStart = DateHelpers.DateHelper.startOfDayFor(startTimestamp)
        val breakEnd = DateHelpers.DateHelper.addDays(1, breakStart)

        // split the period that contains the start of the break
        val size = planModel.periodModelList.size
        // Splits only a period that starts strictly before breakStart and ends after it. The loop
        // runs to the original size, so the appended tail is not visited. Example: FAST from day 2
        // 20:00 to day 3 12:00, with a break on day 3, becomes day 2 20:00 to day 3 00:00 plus a
        // tail from day 3 00:00 to 12:00.
        for (i in 0 until size) {
            val afterStart = planModel.periodModelList[i].startTimestamp + 1L
            if (breakStart < planModel.periodModelList[i].endTimestamp && afterStart <= breakStart) {
                val periods = planModel.periodModelList
                periods.add(
                    FastingPeriod(
                        periods[i].periodType,
                        startTimestamp = breakStart,
                        endTimestamp = planModel.periodModelList[i].endTimestamp
                    )
                )
                planModel.periodModelList[i].endTimestamp = breakStart
            }
        }

        if (planModel.periodModelList.size > 1) {
            // Sorted so that the tail sits next to its head and the trimming loop below meets the
            // periods in time order.
            planModel.periodModelList.sortWith(compareBy<FastingPeriod> { it.startTimestamp })
        }

        // Example: with breakStart at day 3 00:00, the tail from day 3 00:00 to 12:00 moves to day
        // 4 00:00 to 12:00, leaving day 3 empty for the break period added next.
        for (period in planModel.periodModelList) {
            val periodStart = period.startTimestamp
            if (periodStart >= breakStart) {
                period.startTimestamp = DateHelpers.DateHelper.addDays(1, periodStart)
                period.endTimestamp = DateHelpers.DateHelper.addDays(1, period.endTimestamp)
            }
        }

        planModel.periodModelList.add(
            FastingPeriod(
                FastingPhase.ONE_DAY_BREAK,
                startTimestamp = breakStart,
                endTimestamp = breakEnd
            )
        )
        // Cleared so that the list holds only what this call trims.
        planModel.oneDayBreakRemovedPeriodModelList.clear()

        // move what lies beyond the plan end into the removed list
        val count = planModel.periodModelList.size
        var k = 0
        // Handles only the first period that starts at or after the plan end or crosses it, then
        // stops. A period lying wholly past the end is moved as it is; a crossing period is cut at
        // the end, and a copy holding the remainder goes into the removed list.
        while (k < count) {
            if (planModel.periodModelList[k].startTimestamp >= planModel.planEndTimestamp) {
                planModel.oneDayBreakRemovedPeriodModelList.add(planModel.periodModelList[k])
                planModel.periodModelList.removeAt(k)
                break
            }
            if (planModel.periodModelList[k].endTimestamp <= planModel.planEndTimestamp) {
                k++
                continue
            }
            val startPeriodModel = planModel.periodModelList[k]
            val copy = FastingPeriod(
                startPeriodModel.periodType,
                startPeriodModel.fastingPlanType,
                startPeriodModel.startTimestamp,
                startPeriodModel.endTimestamp
            )
            copy.startTimestamp = planModel.planEndTimestamp
            planModel.periodModelList[k].endTimestamp = planModel.planEndTimestamp
            planModel.oneDayBreakRemovedPeriodModelList.add(copy)
            break
        }

        if (planModel.periodModelList.size > 1) {
            planModel.periodModelList.sortWith(compareBy<FastingPeriod> { it.startTimestamp })
        }

        savePlanToPrefs(context)
        ReminderRepository.getInstance(context).refresh(context)
        com.google.android.gms.internal.ads.t_2.b(EventBus.getDefault())
    }

    /**
     * Writes the same fields as savePlanState but leaves enabled as SessionState() sets it, and
     * loadPlanState restores a record with enabled false as ACTIVE. The fasting paths save through
     * here: startPlan, addDayBreak, normalizePlan, markPlanRestarted, and refreshFastingState
     * while fasting.
     */
    fun savePlanToPrefs(context: Context) {
        val session = SessionState()
        session.bytesSent = planStartTime
        session.bytesReceived = userStartTime
        session.duration = deferredUntil
        session.config = plan
        session.active = resumed
        session.paused = reminderSent
        session.lastUpdate = System.currentTimeMillis()
        PreferenceStore2.getInstance(context).putString(
            "ps_fpm",
            session.toJson().toString()
        )
    }

    /** Another name of [startPlan] (the first commit's StartPlanAction calls it so). */
    fun startFasting(context: Context, newPlan: FastingPlanModel, startTimestamp: Long, period: ExploreType) =
        startPlan(context, newPlan, startTimestamp, period)

    /**
     * Starts planModel from the user's chosen start. First comes a long run of analytics keyed by
     * fastingType and plan type. Then state becomes ACTIVE with planStartTime set to now, the
     * status is computed, the record is saved, reminders are refreshed and scheduled and code 1 is
     * posted. Bookkeeping for monthly and extended plans, the first fast, the rate hint and the
     * guide dialog follows. On the first start ever, while the guide page has not been shown, the
     * method returns before the rate hint, the guide dialog, RefreshEvent and the final analytics.
     */
    fun startPlan(context: Context, planModel: FastingPlanModel, userStartTime: Long, fastingType: ExploreType) {
        startResetFlag = false

        StartHook.run(context)
        StartReporter.run(context)
        FastingFeedbackListener.lastStartTime = System.currentTimeMillis()

        // branches follow the declaration order of ExploreType
        when (fastingType.ordinal) {
            // Matching on ordinal ties these branches to ExploreType's order. Reordering the enum
            // changes which events fire, and an ordinal above 10 throws
            // NoWhenBranchMatchedException.
            0, 10 -> {
                CoreEventAnalyticsHelper.getInstance(context).trackStep(
                    "newuser_lastmeal_fasting_2",
                    "newuser_lastmeal_fasting_"
                )

                if (Dummy.sDebugMode) {
                    CoreEventAnalyticsHelper.getInstance(context).trackStep("newuser_dailyfasting_start", "")
                } else {
                    CoreEventAnalyticsHelper.getInstance(context).trackStep("newuser_dailyplan_start", "")
                    CoreEventAnalyticsHelper.getInstance(context).trackEvent("all_dailyplan_start", false)
                }
                if (Dummy.sAnimating) {
                    CoreEventAnalyticsHelper.getInstance(context).trackEvent("all_dailyfasting_start", false)
                }

                val activityName = ExploreEvents.Reporter.getChooseName(planModel.planType)
                if (activityName.isNotEmpty()) {
                    ExploreEvents.Reporter.sendEvent(context, "chooseone_start_$activityName")
                }

                NotificationHelpers.NotificationBuilders.send(context, "choose_fastingpeople", true)
                val cardType = NotificationHelpers.NotificationBuilders.getCardIndex(planModel.planType)
                if (cardType > 0) {
                    NotificationHelpers.NotificationBuilders.send(context, "card_start_$cardType", false)
                }
            }
            1 -> {
                CoreEventAnalyticsHelper.getInstance(context).trackStep(
                    "newuser_lastmeal_fasting_2",
                    "newuser_lastmeal_fasting_"
                )
                CoreEventAnalyticsHelper.getInstance(context).trackEvent("all_reminder_start", false)
            }
            2 -> {
                CoreEventAnalyticsHelper.getInstance(context).trackStep(
                    "newuser_lastmeal_fasting_2",
                    "newuser_lastmeal_fasting_"
                )
                CoreEventAnalyticsHelper.getInstance(context).trackStep("newuser_weeklyplan_start", "")
                CoreEventAnalyticsHelper.getInstance(context).trackEvent("all_weeklyplan_start", false)

                ExploreEvents.Reporter.sendEvent(context, "plan_start_" + ExploreEvents.Reporter.getPlanName(planModel.planType))

                NotificationHelpers.NotificationBuilders.send(context, "explore_fastingpeople", true)
            }
            3 -> {
                CoreEventAnalyticsHelper.getInstance(context).trackStep(
                    "newuser_lastmeal_fasting_2",
                    "newuser_lastmeal_fasting_"
                )
                if (Dummy.sAnimating) {
                    CoreEventAnalyticsHelper.getInstance(context).trackEvent("all_dailyfasting_start", false)
                } else {
                    CoreEventAnalyticsHelper.getInstance(context).trackEvent("all_feedingtimer_start", false)
                }
            }
            4 -> {
                CoreEventAnalyticsHelper.getInstance(context).trackStep(
                    "newuser_lastmeal_fasting_1",
                    "newuser_lastmeal_fasting_"
                )
                CoreEventAnalyticsHelper.getInstance(context).trackStep("newuser_lastmeal_save", "")
                CoreEventAnalyticsHelper.getInstance(context).trackEvent("all_lastmeal_start", false)
            }
            5, 8, 9 -> {
            }
            6 -> ExploreEvents.Reporter.sendEvent(context, "plan_start_" + ExploreEvents.Reporter.getPlanName(planModel.planType))
            7 -> ExploreEvents.Reporter.sendEvent(context, "" + ExploreEvents.Reporter.getSimpleName(planModel.planType))
            else -> throw NoWhenBranchMatchedException()
        }

        // Set on every start, so a SIMPLE start suppresses the processing page's next dialog and
        // any other start clears it.
        ProcessingFragment.skipNextDialog = fastingType == ExploreType.SIMPLE
        // A start time not in the future counts as a switch for SIMPLE starts, or when
        // switchPlanPending was set earlier. The pending flag is cleared either way just below.
        if (userStartTime <= System.currentTimeMillis() && (
            fastingType == ExploreType.SIMPLE || switchPlanPending
            )) {
            CoreEventAnalyticsHelper.getInstance(context).trackEvent("all_switchplan_start", false)
        }

        switchPlanPending = false

        // Same preference and reminder posts as changePlan, but here they run for every feeding or
        // simple start, whatever the phase.
        if (fastingType != ExploreType.FEEDING && fastingType != ExploreType.SIMPLE) {
            PreferenceStore.getInstance(context).putBoolean(
                "pref_bool_jiahua_start_from_feeding_or_simple",
                false
            )
        } else {
            ReminderSender.SenderActions.postDeduped(context, "fastingstart_people", true)
            ReminderSender.SenderActions.postDeduped(context, "fasting_start", false)
            PreferenceStore.getInstance(context).putBoolean(
                "pref_bool_jiahua_start_from_feeding_or_simple",
                true
            )
        }

        if (fastingType != ExploreType.EXPLORE) {
            ExploreEvents.Reporter.sendPositionEvent(context, "plan_position_start_id", planModel.planType, fastingType)
            ExploreEvents.Reporter.sendFlagEvent(context, "inapp_startfasting", true)
            ExploreEvents.Reporter.sendFlagEvent(context, "all_startfasting", true)
            NotificationHelpers.NotificationBuilders.send(context, "fastingpeople", true)
        }

        CoreEventAnalyticsHelper.getInstance(context).trackStep(
            "newuser_lastmeal_fasting_3",
            "newuser_lastmeal_fasting_3"
        )

        CoreEventAnalyticsHelper.getInstance(context).trackEvent("fastingpeople", false)

        val isExplore = fastingType == ExploreType.EXPLORE

        val planTitle = FastingPlanHelper.getPlanTitle(context, planModel.planType)
        if (planTitle.isNotEmpty()) {
            AnalyticsLogger.init(context)
            AnalyticsLogger.logEvent(context, "StartPlan", planTitle, true)
        }

        LogHelper.logToCategory(
            context,
            "StartPlan:" + planModel.planType + "_UserStartTimestamp:" + userStartTime + "__jsonObject:" + planModel.toJson()
        )

        val analytics = CoreEventAnalyticsHelper.getInstance(context)
        val startedPlanType = planModel.planType
        val analyticsContext = analytics.applicationContext
        AnalyticsSession.refresh(analyticsContext)
        // A negative value means no challenge date is recorded. Otherwise the yes or no event says
        // whether today's date code equals it.
        if (analytics.getChallengeDateCode() >= 0L) {
            if (DateHelpers.DateHelper.toDateCode(System.currentTimeMillis()) == analytics.getChallengeDateCode()) {
                analytics.trackEvent("challenge_yes_fastingpeople", false)
            } else {
                analytics.trackEvent("challenge_no_fastingpeople", false)
            }
        }

        // Runs at most once per calendar day (compared by day of year, month and year) while a
        // challenge is current. The last report time is kept in AppRegistry and under
        // pl_lcsfcp_ad.
        if (ChallengeManager.getInstance(analyticsContext).getCurrentChallenge().challengeId >= 0) {
            val systemTime = System.currentTimeMillis()
            val lastReportTime = AppRegistry.getInstance(analyticsContext).lastChallengingStartFastingChallengingPeopleAnalyticsDate
            var hasShown = false
            if (lastReportTime > 0L) {
                val today = Calendar.getInstance()
                val reportDay = CalendarUtils.withTimes(today, lastReportTime, systemTime)
                hasShown = today.get(Calendar.DAY_OF_YEAR) == reportDay.get(Calendar.DAY_OF_YEAR) &&
                    today.get(Calendar.MONTH) == reportDay.get(Calendar.MONTH) &&
                    today.get(Calendar.YEAR) == reportDay.get(Calendar.YEAR)
            }
            if (!hasShown) {
                val eventName = Strings.decode("", "")
                AnalyticsLogger.init(analyticsContext)
                AnalyticsLogger.logEvent(analyticsContext, eventName, Strings.decode("", ""), true)
                AppRegistry.getInstance(analyticsContext).lastChallengingStartFastingChallengingPeopleAnalyticsDate = systemTime
                PreferenceStore2.getInstance(analyticsContext).putLong(systemTime, "pl_lcsfcp_ad")
            }
        }

        // Quick fasts are counted in fasting_num, and per-count events go out only for the first
        // 20 starts. Example: the 21st quick fast raises the count to 21 and sends no
        // start_fasting_time_21 event.
        if (FastingPlanHelper.isQuickFastPlan(startedPlanType)) {
            analytics.getAnalyticsJson().put("start_fasting_time", System.currentTimeMillis())
            CoreEventAnalyticsHelper.Prefs.getInstance(analyticsContext).putString(
                "save_analytics",
                analytics.getAnalyticsJson().toString()
            )
            analytics.fastingNum = analytics.fastingNum + 1L
            CoreEventAnalyticsHelper.Prefs.getInstance(analyticsContext).putLong(analytics.fastingNum, "fasting_num")

            if (analytics.fastingNum <= 20L) {
                AnalyticsLogger2.EventLogger.sendFastingEvent(
                    analyticsContext,
                    "start_fasting_time_" + analytics.fastingNum
                )
            }

            // firststart_fasting is overwritten and reported whenever its day differs from
            // today's, both measured in addEightTimeZoneCalendar, so the event goes out on the
            // first quick fast of each new day.
            val zoneCalendar = analytics.addEightTimeZoneCalendar
            val firstDay = DateHelpers.DateHelper.startOfDayMillis(zoneCalendar, analytics.getAnalyticsJson().optLong("firststart_fasting", 0L))
            if (firstDay != DateHelpers.DateHelper.startOfDayMillis(zoneCalendar, System.currentTimeMillis())) {
                analytics.getAnalyticsJson().put("firststart_fasting", System.currentTimeMillis())
                CoreEventAnalyticsHelper.Prefs.getInstance(analyticsContext).putString(
                    "save_analytics",
                    analytics.getAnalyticsJson().toString()
                )
                AnalyticsLogger2.EventLogger.sendFastingEvent(analyticsContext, "firststart_fasting")
            }
        }

        if (AppRegistry.getInstance(context).isShowedGuidePage) {
            CoreEventAnalyticsHelper.getInstance(context).trackPlanType(planModel.planType)
            CoreEventAnalyticsHelper.getInstance(context).trackEvent("fasting_start", true)
            CoreEventAnalyticsHelper.getInstance(context).trackEvent("fastpeople", false)
            CoreEventAnalyticsHelper.getInstance(context).trackStartSource(false, false, fastingType)
        }

        AnalyticsLogger2.EventLogger.sendUserEvent(context, "fasting_start")

        val sharedPref = ShownTipsStore.getInstance(context)
        val tipsPlanType = planModel.planType
        // The source is explore for explore starts, then free fasting for quick fasts, else
        // default. NotificationTracker and SourceTracker below follow the same rule.
        sharedPref.planSource = if (isExplore) {
            ShownTipsStore.SOURCE_EXPLORE
        } else if (FastingPlanHelper.isQuickFastPlan(tipsPlanType)) {
            ShownTipsStore.SOURCE_FREE_FASTING
        } else {
            ShownTipsStore.SOURCE_DEFAULT
        }
        val tipsContext = sharedPref.applicationContext
        ShownTipsStore.PrefsWriter.getInstance(tipsContext).putString(Strings.decode("", ""), sharedPref.getGroup())
        sharedPref.startTime = System.currentTimeMillis()
        val tipsWriter = ShownTipsStore.PrefsWriter.getInstance(tipsContext)
        val startTimeKey = Strings.decode("", "")
        tipsWriter.prefs.edit().putLong(startTimeKey, sharedPref.startTime).apply()
        val valueStr = tipsPlanType.name
        val tipsValue = ShownTipsStore.groupName(sharedPref.getGroup())
        val sb = StringBuilder()
        TextBuilder.append("", "", valueStr, sb)
        val planEventValue = BuilderFormatter.appendAndBuild("", "", tipsValue, sb)
        AnalyticsLogger.init(tipsContext)
        AnalyticsLogger.logEvent(tipsContext, "fastingplan_b", planEventValue, true)

        if (sharedPref.isEnabled() && !sharedPref.getAnalyticsJson().optBoolean(Strings.decode("", ""), false)) {
            sharedPref.getAnalyticsJson().put(Strings.decode("", ""), true)
            ShownTipsStore.PrefsWriter.getInstance(tipsContext).putString(
                Strings.decode("", ""),
                sharedPref.getAnalyticsJson().toString()
            )
            if (sharedPref.shouldLog()) {
                val left = tipsPlanType.name
                val right = ShownTipsStore.groupName(sharedPref.getGroup())
                val sbLog = StringBuilder()
                TextBuilder.append("", "", left, sbLog)
                AnalyticsLogger2.EventLogger.sendExperimentEvent(
                    tipsContext,
                    sbLog.append(Strings.decode("", "")).append(right).toString()
                )
            }
        }

        val guideTracker = GuideTracker.getInstance(context)
        val guidePlanType = planModel.planType
        // Guarded as once-only by the startfasting flag in the guide JSON. The event itself goes
        // out only when there are no histories yet.
        if (guideTracker.isEnabled() && !guideTracker.getAnalyticsJson().optBoolean("startfasting", false)) {
            guideTracker.getAnalyticsJson().put("startfasting", true)
            val guideContext = guideTracker.applicationContext
            GuideTracker.GuidePrefs.getInstance(guideContext).putString(
                "save_analytics",
                guideTracker.getAnalyticsJson().toString()
            )
            if (AppStartupManager.getInstance(guideTracker.applicationContext).histories.size <= 0) {
                AnalyticsLogger2.EventLogger.sendGuideEvent(guideContext, "startfasting_" + guidePlanType.name)
            }
        }

        val notificationTracker = NotificationTracker.getInstance(context)
        val notifyPlanType = planModel.planType
        notificationTracker.planSource = if (isExplore) {
            NotificationTracker.SOURCE_EXPLORE
        } else if (FastingPlanHelper.isQuickFastPlan(notifyPlanType)) {
            NotificationTracker.SOURCE_FREE_FASTING
        } else {
            NotificationTracker.SOURCE_DEFAULT
        }
        val notifyContext = notificationTracker.applicationContext
        NotificationTracker.Prefs.getInstance(notifyContext).putString(Strings.decode("", ""), notificationTracker.getGroup())
        val label = NotificationTracker.groupName(notificationTracker.getGroup())
        val sbNotify = StringBuilder()
        TextBuilder.append("", "", notifyPlanType.name, sbNotify)
        AnalyticsLogger2.EventLogger.sendNotificationEvent(
            notifyContext,
            sbNotify.append(Strings.decode("", "")).append(label).toString()
        )
        if (notificationTracker.isEnabled && !notificationTracker.getAnalyticsJson().optBoolean(Strings.decode("", ""), false)) {
            notificationTracker.getAnalyticsJson().put(Strings.decode("", ""), true)
            NotificationTracker.Prefs.getInstance(notifyContext).putString(
                Strings.decode("", ""),
                notificationTracker.getAnalyticsJson().toString()
            )
            // Only users with no saved histories get this first-start event.
            if (AppStartupManager.getInstance(notificationTracker.applicationContext).histories.size <= 0) {
                val prefValue = NotificationTracker.groupName(notificationTracker.getGroup())
                val sbNotShown = StringBuilder()
                TextBuilder.append("", "", notifyPlanType.name, sbNotShown)
                AnalyticsLogger2.EventLogger.sendNotificationFirstEvent(
                    notifyContext,
                    sbNotShown.append(Strings.decode("", "")).append(prefValue).toString()
                )
            }
        }

        val sourceTracker = SourceTracker.getInstance(context)
        val sourcePlanType = planModel.planType
        sourceTracker.planSource = if (isExplore) {
            SourceTracker.SOURCE_EXPLORE
        } else if (FastingPlanHelper.isQuickFastPlan(sourcePlanType)) {
            SourceTracker.SOURCE_FREE_FASTING
        } else {
            SourceTracker.SOURCE_DEFAULT
        }
        val sourceContext = sourceTracker.applicationContext
        SourceTracker.Prefs.getInstance(sourceContext).putString(Strings.decode("", ""), sourceTracker.planSource)
        // Besides the once-only flag, this needs AppRegistry's isVersionAtLeast93. An empty source
        // is reported as SOURCE_UNKNOWN.
        if (AppRegistry.getInstance(sourceContext).isVersionAtLeast93 &&
            !sourceTracker.getAnalyticsJson().optBoolean(Strings.decode("", ""), false)
        ) {
            sourceTracker.getAnalyticsJson().put(Strings.decode("", ""), true)
            SourceTracker.Prefs.getInstance(sourceContext).putString(
                Strings.decode("", ""),
                sourceTracker.getAnalyticsJson().toString()
            )
            if (AppStartupManager.getInstance(sourceTracker.applicationContext).histories.size <= 0) {
                val sourcePlanName = sourcePlanType.name
                val source = sourceTracker.planSource
                val sourceName = if (TextUtils.isEmpty(source)) SourceTracker.SOURCE_UNKNOWN else source
                val sbSource = StringBuilder()
                TextBuilder.append("", "", sourcePlanName, sbSource)
                AnalyticsLogger2.EventLogger.sendSourceEvent(
                    sourceContext,
                    sbSource.append(Strings.decode("", "")).append(sourceName).toString()
                )
            }
        }

        // The record changes only here, after all the analytics. planStartTime is the real clock,
        // userStartTime is the chosen start, and resumed goes back to false so that a later expiry
        // is handled again by updatePlanStatus.
        state = FastingState.ACTIVE
        this.planStartTime = System.currentTimeMillis()
        this.userStartTime = userStartTime
        plan = planModel
        resumed = false

        // Runs first so the figures are current before the save, the reminder refresh and the
        // code-1 event that follow.
        updatePlanStatus(context)
        AppStartupManager.getInstance(context).refresh(context)
        savePlanToPrefs(context)
        ReminderRepository.getInstance(context).refresh(context)
        ReminderRepository.getInstance(context).schedule(context)

        EventBus.getDefault().post(PlanStatusEvent(1, planModel.planType))

        AnalyticsLogger2.EventLogger.logStateChange(context, "开启禁食")

        // Same 60-second entry window as in endFasting, here for the start entries.
        if ((TextUtils.equals(AnalyticsLogger2.entryCode, "1-3") ||
                TextUtils.equals(AnalyticsLogger2.entryCode, "3-3") ||
                TextUtils.equals(AnalyticsLogger2.entryCode, "3-4") ||
                TextUtils.equals(AnalyticsLogger2.entryCode, "3-5") ||
                TextUtils.equals(AnalyticsLogger2.entryCode, "5")) &&
            System.currentTimeMillis() - AnalyticsLogger2.entryTime <= 60000L
        ) {
            AnalyticsLogger2.EventLogger.sendEntryEvent(
                context,
                "startfasting_" + AnalyticsLogger2.EventLogger.getEntrySuffix(),
                AnalyticsLogger2.entryCode
            )
            AnalyticsLogger2.entryCode = ""
            AnalyticsLogger2.entryTime = 0L
        }

        FastingFeedbackListener.onFastingEvent(context, StreakEntry.StreakType.FASTING_START)

        if (ReminderAnalytics.isEnabled(context)) {
            ReminderAnalytics.report(context, Strings.decode("", ""), null)
        }
        ReminderAnalytics.report(context, Strings.decode("", ""), null)
        val cached = ReminderAnalytics.pendingParams
        if (cached != null) {
            if (ReminderAnalytics.isEnabled(context)) {
                ReminderAnalytics.report(context, Strings.decode("", ""), cached)
            }
            ReminderAnalytics.report(context, Strings.decode("", ""), cached)
        }

        // Monthly plans remember, per plan type, the start time and meal type in the user-data
        // map, which is then saved whole.
        if (FastingPlanHelper.isMonthlyPlan(planModel.planType)) {
            val userInfo = AppContainer.getInstance(context)
            val monthlyPlanType = planModel.planType
            val mealType = planModel.fastingMealType
            val map = userInfo.getMonthListSelectFastingMealMap()
            map[monthlyPlanType] = CalendarFadeJob(System.currentTimeMillis(), mealType)
            AppContainer.saveFastingPlanMap(context, userInfo.getMonthListSelectFastingMealMap())
        }

        // Extended plans record their type both on the user data and under ps_ldwpt.
        if (FastingPlanHelper.isExtendedPlan(planModel.planType)) {
            val userInfo = AppContainer.getInstance(context)
            val weeklyPlanType = planModel.planType
            userInfo.lastWeeklyPlanType = weeklyPlanType
            PreferenceStore2.getInstance(context).putString("ps_ldwpt", weeklyPlanType.name)
        }

        if (icifFlag) {
            icifFlag = false
            PreferenceStore2.getInstance(context).putBoolean("pb_icif", icifFlag)
        }

        if (!PreferenceStore2.getInstance(context).getFlag("pb_iasftd")) {
            AppRegistry.getInstance(context).setAutoShowFastingTipsDialog(context, true)
        }

        // First start ever: it is marked in AppRegistry. When the guide page had not been shown,
        // the method returns here and skips everything below.
        if (!PreferenceStore2.getInstance(context).getFlag("pb_firstfasting")) {
            val success = AppRegistry.getInstance(context).isShowedGuidePage
            AppRegistry.getInstance(context).setFirstStartFasting(context)
            if (!success) {
                return
            }
            GuideEvents.track(context, "enterapp")
            AppRegistry.getInstance(context).setFirstStartFasting(context)
        }

        // Same double-checked creation as getInstance, applied to RateHintStore with the
        // application context.
        val hintStore = RateHintStore.instance ?: synchronized(RateHintStore) {
            RateHintStore.instance ?: RateHintStore(context.applicationContext).also {
                RateHintStore.instance = it
            }
        }
        // Marks the rate hint as shown and sets its count to 1 when the two calendars from
        // CalendarUtils.withTimes, given the pl_cht time and now, differ in year or day of year.
        // The guard keeps later starts from doing it again.
        if (!hintStore.hasShownRateHint && hintStore.rateHintCount < 1) {
            val hintContext = hintStore.applicationContext
            val lastCheckTime = PreferenceStore2.getInstance(hintContext).getLong("pl_cht", 0L)
            val nowTime = System.currentTimeMillis()
            val today = Calendar.getInstance()
            val checkDay = CalendarUtils.withTimes(today, lastCheckTime, nowTime)
            if (today.get(Calendar.YEAR) != checkDay.get(Calendar.YEAR) ||
                today.get(Calendar.DAY_OF_YEAR) != checkDay.get(Calendar.DAY_OF_YEAR)
            ) {
                hintStore.hasShownRateHint = true
                PreferenceStore2.getInstance(hintContext).putBoolean("pb_ish", hintStore.hasShownRateHint)
                hintStore.rateHintCount = 1
                PreferenceStore2.getInstance(hintContext).putInt(hintStore.rateHintCount, "pi_rhn")
            }
        }

        if (FeedbackPromptManager.getInstance().shouldShow(context, isExplore, true)) {
            StartGuideDialog.show(context, true, StartGuideCallback())
        }

        EventBus.getDefault().post(RefreshEvent())

        val overHelper = CoreEventAnalyticsHelper.getInstance(context)
        overHelper.getAnalyticsJson().put("newuser_fasting_start_over", System.currentTimeMillis())
        CoreEventAnalyticsHelper.Prefs.getInstance(overHelper.applicationContext).putString(
            "save_analytics",
            overHelper.getAnalyticsJson().toString()
        )
        ExploreEvents.Reporter.sendPlanEvent(
            context,
            ExploreEvents.Reporter.getPlanKey(planModel.planType),
            true
        )
    }

    /**
     * Starts the running plan again from now: [action] 1 when the user confirmed a restart, 4 for
     * an automatic restart, 5 from the restart tip (the caller logs which).
     */
    fun changeState(action: Int, context: Context) {
        startPlan(context, plan, System.currentTimeMillis(), ExploreType.HOME)
    }

    /**
     * Closes an expired plan. A QUICK_FAST_CUSTOM plan's first period is cut at now, endTime
     * becomes the plan end, the plan is saved and AppStartupManager is refreshed. state and
     * resumed are left unchanged.
     */
    fun markPlanRestarted(context: Context) {
        val now = System.currentTimeMillis()
        val planModel = plan
        if (planModel.planType == FastingPlanType.QUICK_FAST_CUSTOM) {
            planModel.periodModelList[0].endTimestamp = now
        }
        endTime = plan.planEndTimestamp
        savePlanToPrefs(context)
        AppStartupManager.getInstance(context).refresh(context)
    }

    /**
     * Recomputes phase, remaining and elapsed time and the window end from the periods and the
     * clock, then the fasted, planned, longest and last-end totals. It moves a non-quick plan to
     * SCHEDULED or EXPIRED once its last period passes. It is synchronized on the manager because
     * it mutates shared fields that many callers read. Past the early returns, each call
     * reschedules reminders; when fasting or in CUSTOM state it also posts code 2 and refreshes
     * widgets.
     */
    @Synchronized
    fun updatePlanStatus(context: Context) {
        if (state == FastingState.NONE) {
            updateWidgetsAll(context)
            return
        }

        val now = System.currentTimeMillis()

        // An expired plan stays expired while the clock is past its end, and only widgets are
        // refreshed, so the end handling below runs once per expiry. If the end has moved later,
        // as addDayBreak does, the plan resumes as ACTIVE.
        if (state == FastingState.EXPIRED) {
            if (now > plan.planEndTimestamp) {
                updateWidgetsAll(context)
                return
            }
            state = FastingState.ACTIVE
        }

        val oldPhase = phase

        // A start later than now is pulled back to now and persisted before any time is measured
        // from it.
        if (now < userStartTime) {
            userStartTime = now
            refreshFastingState(context)
        }

        val fastStyle = FastingPlanHelper.isQuickFastPlan(plan.planType)
        val customParam = plan.planType == FastingPlanType.QUICK_FAST_CUSTOM
        // CUSTOM state reads the stored periods, and other states read the full list from
        // getFullPeriodModelList. Quick fasts skip the first entry; drop returns a new list, so
        // the plan itself is unchanged.
        var periodList: List<FastingPeriod> = if (isCustomMode()) plan.periodModelList else plan.getFullPeriodModelList()
        if (fastStyle) {
            periodList = periodList.drop(1)
        }

        val size = periodList.size
        for (i in 0 until size) {
            var period = periodList[i]
            // In CUSTOM state the loop never breaks, so every period is processed and the last
            // one's figures stand.
            if (isCustomMode()) {
                // A fasting period is turned into the feed window that follows it. The window's
                // length is the DateHelpers offset built from 24 minus the fast's length, where
                // the fast's length is the period's own length or, with the option on, the plan's
                // hours when positive. The window starts at userStartTime. The plan's start, end
                // and first period are overwritten and saved with savePlanState, which keeps the
                // record in CUSTOM form.
                if (period.periodType.isFastingPhase()) {
                    // rebuild the feed window from the user start time
                    val durT = if (AppConstants.isEnabled(context)) {
                        val fasParam = FastingPlanHelper.getPlanDurationHours(plan.planType)
                        if (fasParam > 0) {
                            DateHelpers.DateHelper.toMillisOffset(fasParam, 0, 5)
                        } else {
                            period.endTimestamp - period.startTimestamp
                        }
                    } else {
                        period.endTimestamp - period.startTimestamp
                    }

                    val left = DateHelpers.DateHelper.toMillisOffset(24, 0, 5) - durT
                    val start = userStartTime
                    val end = left + start
                    period = FastingPeriod(FastingPhase.FEED_WINDOW, startTimestamp = start, endTimestamp = end)
                    val planModel = plan
                    planModel.planStartTimestamp = start
                    planModel.planEndTimestamp = end
                    planModel.periodModelList[0] = period
                    savePlanState(context)
                }

                var plannedDur = period.endTimestamp - period.startTimestamp
                // Non-quick plans and QUICK_FAST_CUSTOM use a fixed DateHelpers offset as the
                // planned window; other quick fasts use the period's own length.
                if (!fastStyle || customParam) {
                    plannedDur = DateHelpers.DateHelper.toMillisOffset(12, 0, 5)
                }

                val pEndTime = userStartTime + plannedDur

                // Past the window end the phase is OVER_FEED_WINDOW; remainingMillis then goes
                // negative and is clamped to zero further down.
                phase = if (now > pEndTime) {
                    FastingPhase.OVER_FEED_WINDOW
                } else {
                    FastingPhase.FEED_WINDOW
                }

                remainingMillis = pEndTime - now
                elapsedMillis = now - userStartTime
                windowEnd = pEndTime
                windowLength = plannedDur
            } else {
                // The first period whose start lies ahead of now decides the result: the phase is
                // a feed window counting down to that start.
                val periodStartT = period.startTimestamp
                if (now < periodStartT) {
                    phase = FastingPhase.FEED_WINDOW
                    remainingMillis = periodStartT - now
                    // Example: the first period starts at 20:00, userStartTime is 18:00 and now is
                    // 19:00. The phase is FEED_WINDOW with 1 h remaining and 1 h elapsed, and
                    // windowEnd is 20:00.
                    if (i == 0) {
                        elapsedMillis = now - userStartTime
                        windowEnd = periodList[0].startTimestamp
                        break
                    }
                    elapsedMillis = now - periodList[i - 1].endTimestamp
                    windowEnd = periodList[i].startTimestamp
                    break
                }

                val periodEndT = period.endTimestamp
                // Example: a FASTING period from 08:00 to 24:00, userStartTime 09:00 and now
                // 10:00. The phase is FASTING with 14 h remaining and 1 h elapsed (from 09:00, the
                // later start), and windowEnd is 24:00.
                if (now <= periodEndT && periodStartT <= now) {
                    phase = period.periodType
                    remainingMillis = periodEndT - now
                    val startTime = userStartTime
                    elapsedMillis = if (periodStartT < startTime) {
                        now - startTime
                    } else {
                        now - periodStartT
                    }
                    windowEnd = periodEndT
                    break
                }

                // This period is already over. Quick fasts report OVER_FASTING from this period's
                // start and keep looping, so a later period may still override it. For other plans
                // only the last period counts, and it marks the plan SCHEDULED or, once past the
                // plan end, EXPIRED.
                if (fastStyle) {
                    phase = FastingPhase.OVER_FASTING
                    remainingMillis = 0L
                    elapsedMillis = now - periodList[i].startTimestamp
                    windowEnd = 0L
                } else if (i == periodList.size - 1) {
                    phase = FastingPhase.FEED_WINDOW
                    val planEndT = plan.planEndTimestamp
                    state = if (now > planEndT) {
                        FastingState.EXPIRED
                    } else {
                        FastingState.SCHEDULED
                    }
                    // Negative after the plan end; it is clamped below.
                    remainingMillis = planEndT - now
                    elapsedMillis = now - periodList[i].endTimestamp
                    windowEnd = plan.planEndTimestamp
                }
            }
        }

        // false marks a change of phase; true, posted below, marks the once-a-day repost decided
        // by isTimeToUpdate.
        if (oldPhase != phase) {
            EventBus.getDefault().post(PhaseChangedEvent(phase, false))
        }

        if (isTimeToUpdate()) {
            EventBus.getDefault().post(PhaseChangedEvent(phase, true))
            EventBus.getDefault().post(PhaseEvent(phase))
        }

        if (remainingMillis < 0L) {
            remainingMillis = 0L
        }

        var longestFasting = 0L
        var periodEndOffset = 0L
        var totalFasting = 0L
        var lastFastingTime = 0L

        // Totals loop. fastedMillis adds the running period from the later of its start and
        // userStartTime, and finished periods by the same rule, except that quick fasts count a
        // finished period as now minus its start. plannedMillis adds each period's planned length
        // from the later of its start and userStartTime, or 0 if the user started after the period
        // ended.
        for (period in periodList) {
            if (!period.periodType.isFastingPhase()) continue

            val start = period.startTimestamp

            // Example: one FASTING period from 08:00 to 24:00, userStartTime 09:00 and now 10:00
            // give fastedMillis of 1 h and plannedMillis of 15 h, so stage reports FASTING until
            // fastedMillis reaches 7.5 h.
            if (now >= start && now < period.endTimestamp) {
                val userStart = userStartTime
                periodEndOffset += if (start < userStart) {
                    now - userStart
                } else {
                    now - start
                }
            } else if (now >= start) {
                val periodEnd = period.endTimestamp
                if (now >= periodEnd) {
                    val e2 = if (fastStyle) {
                        now - start
                    } else {
                        val userStart = userStartTime
                        if (userStart < start) {
                            periodEnd - start
                        } else if (start <= userStart && userStart <= periodEnd) {
                            periodEnd - userStart
                        } else {
                            0L
                        }
                    }
                    periodEndOffset += e2
                    // Only finished periods are considered for longestFastMillis.
                    if (e2 > longestFasting) {
                        longestFasting = e2
                    }
                }
            }

            val userStart = userStartTime
            val e3 = if (userStart < start) {
                period.endTimestamp - start
            } else {
                val periodEnd = period.endTimestamp
                if (start <= userStart && userStart <= periodEnd) periodEnd - userStart else 0L
            }

            totalFasting += e3
            // Keeps the largest end seen, so lastPeriodEnd is the latest fasting end even if the
            // periods are out of order.
            if (lastFastingTime == 0L || lastFastingTime < period.endTimestamp) {
                lastFastingTime = period.endTimestamp
            }
        }

        longestFastMillis = longestFasting
        fastedMillis = periodEndOffset
        plannedMillis = totalFasting
        lastPeriodEnd = lastFastingTime

        ReminderRepository.getInstance(context).schedule(context)

        if (isFasting() || isCustomMode()) {
            EventBus.getDefault().post(PlanStatusEvent(2, plan.planType))
            updateWidgetsAll(context)
            // Reached when this pass set EXPIRED, since the early return above stops repeats.
            // Unless resumed is set, the plan is closed once and subscribers are told with code 3.
            if (state == FastingState.EXPIRED && !resumed) {
                markPlanRestarted(context)
                EventBus.getDefault().post(PlanStatusEvent(3, plan.planType))
            }
        }
    }

    /**
     * Applies a cloud history entry only while no fast is running; any fasting state returns at
     * once. When paused is set, the entry decides between CUSTOM and NONE, and a missing or
     * deleted entry resets to NONE. The plan and start are taken from the entry only when called
     * in-app and the result is CUSTOM. Without the flag, an entry whose plan lacks feeding mode
     * forces NONE. Any change sets inAppFlag, and exceptions and Errors are printed and swallowed.
     */
    fun syncFromCloud(context: Context, cloudModel: FastingHistory?, isInApp: Boolean) {
        try {
            if (isFasting()) {
                return
            }

            var syncd = false

            if (reminderSent) {
                if (cloudModel != null && !cloudModel.isDeleted) {
                    state = if (FastingPlanHelper.supportsFeedingMode(cloudModel.fastingPlanModel.planType)) {
                        FastingState.CUSTOM
                    } else {
                        FastingState.NONE
                    }
                    if (isInApp && isCustomMode()) {
                        plan = cloudModel.fastingPlanModel.copy()
                        // The cloud entry's end becomes the new start, so the feed window runs
                        // from the end of the synced fast.
                        userStartTime = cloudModel.userEndTimestamp
                        EventBus.getDefault().post(PlanStatusEvent(4, plan.planType))
                        updatePlanStatus(context)
                        savePlanState(context)
                        ReminderRepository.getInstance(context).refresh(context)
                    }
                } else {
                    state = FastingState.NONE
                    reminderSent = false
                    EventBus.getDefault().post(PlanStatusEvent(4, plan.planType))
                    updatePlanStatus(context)
                    savePlanState(context)
                    ReminderRepository.getInstance(context).refresh(context)
                }
                syncd = true
            } else if (cloudModel != null) {
                if (!FastingPlanHelper.supportsFeedingMode(cloudModel.fastingPlanModel.planType)) {
                    state = FastingState.NONE
                    syncd = true
                }
            }

            if (syncd) {
                inAppFlag = syncd
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    /**
     * Pushes the current state to each home-screen widget provider, but only after the guide page
     * has been shown. The water widget is refreshed and water state reloaded only when
     * WidgetRefreshManager is supported and either stored water layout id differs from its current
     * state.
     */
    fun updateWidgetsAll(context: Context) {
        val applicationContext = context.applicationContext
        if (!AppRegistry.getInstance(applicationContext).isShowedGuidePage) {
            return
        }
        FastingProgressSmallWidgetProvider.update(applicationContext, state)
        FastingProgressMediumWidgetProvider.updateWidget(applicationContext, state)
        Original4x2WidgetProvider.update(applicationContext, state)
        FastingWeightProgressWidgetProvider.update(applicationContext, state)
        FastingWaterProgressWidgetProvider.update(applicationContext, state)
        FastingVelmeVioWidgetProvider.update(applicationContext, state)
        FastingMealWaterWidgetProvider.update(applicationContext, state)
        FastingMealWaterWeightWidgetProvider.update(applicationContext, state)
        WeightProgressSmallWidgetProvider.updateWidgets(applicationContext)
        VelmeVioMediumWidgetProvider.update(applicationContext)
        VelmeVioSmallWidgetProvider.update(applicationContext)
        val refreshByInt = WidgetRefreshManager.getCurrentState()
        if (WidgetRefreshManager.isSupported) {
            if (AppContainer.getInstance(applicationContext).getWidgetLayoutIdMap()["WATER_APP_WIDGET"] != refreshByInt ||
                AppContainer.getInstance(applicationContext).getWidgetLayoutIdMap()["WATER_PROGRESS_SMALL_WIDGET_PROVIDER"] != refreshByInt
            ) {
                WaterProgressSmallWidgetProvider.updateWidgets(applicationContext)
                WaterHistoryRepository.getInstance(applicationContext).loadWaterState(
                    applicationContext,
                    false,
                    ContextAction(applicationContext, 4)
                )
            }
        }
    }
}

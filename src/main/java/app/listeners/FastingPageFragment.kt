/*
 * Drives the fasting home page: it reads the current fast from the FastingManager singleton and
 * redraws the title, status texts, countdown ring, description, insight list, plan label and the
 * promo and premium cards to match. Lifecycle hooks (initView, onVisible, onResume,
 * onHiddenChanged) and EventBus subscriptions all lead into refreshPlan or refreshFastingState,
 * which in turn call refreshInsights, updateTitle, refreshPlanLabel and adjustInsightLayout.
 * Several "reported" flags keep each analytics exposure to one log per visible session, and the
 * lastFastingState, lastInsightFasting and lastPlanType caches skip work when nothing changed.
 * initData registers with the bus and initView must bind the lateinit views before any redraw
 * runs, which refreshFastingState checks through titleView.isInitialized.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alarm.AlarmScheduler
import app.analytics.AnalyticsLogger
import app.analytics.EventLogger
import analytics.PageTracker
import app.analytics.PromoTracker
import app.analytics.ReportHelper
import base.BaseFragment
import app.binding.ChallengeDailyViewHolder as StubCardBinding
import app.dialog.ConfirmDialog
import app.dialog.SimpleDialogFragment2 as ProcessingDialog
import app.base.BaseDialogFragment as PromoDialog
import app.dialog.WaterTipsDialog
import countdown.CountdownState
import countdown.CountdownStyle
import k4.FastingDescriptionStyle as DescriptionType
import events.FastingStateEvent
import events.InsightUpdatedEvent as InsightRefreshEvent
import events.PlanChangedEvent
import events.PlanEditedEvent
import events.PlanRefreshEvent
import u2.SyncEvent
import events.SwitchTabEvent as TabSwitchEvent
import events.WaterProgressEvent
import app.fasting.medal.MedalClickListener
import app.listeners.MultiTaskRunnable as PlanViewTask
import app.model.ExploreType as FastingStartFromType
import app.model.ThemeType
import app.challenge.FastingPlanHelper as PlanTextHelper
import m4.DisplayMode as PlanViewMode
import app.model.InsightItem
import app.hooks.ResetHooks as NotificationHelper
import app.period.EditPeriodLauncher
import app.premium.callback.CardCloseCallback
import app.premium.ui.CloudRecipeTab as IapPlacement
import app.premium.ui.IapStateObserver
import app.repository.InsightFilter as ContentGroup
import app.repository.FastingManager
import app.repository.AppConstants.AppSettings as FeatureFlags
import app.ui2.InsightConfig
import app.repository.InsightManager
import app.repository.CardTracker as StubCardController
import app.repository.UserProfileStore
import app.repository.WaterSettings
import app.tasks.InsightScrollTask
import app.text.WordCapitalizer
import app.ui.article.HorizontalSpacingDecoration
import app.ui.callbacks.CountdownClickListener
import app.ui.callbacks.InsightListLookup
import app.ui.callbacks.LargeTopMarginProvider
import app.ui.callbacks.PlanLabelLookup
import app.ui.callbacks.PlanLayoutTask
import app.ui.callbacks.PlanTextClickListener
import app.ui.callbacks.PromoClickListener
import app.ui.callbacks.SmallTopMarginProvider
import app.ui.callbacks.StartIconClickListener
import app.ui.callbacks.StubCardActionListener
import app.ui.listeners.ScreenActionClickListener
import app.ui.listeners.SectionClickListener
import app.ui.listeners.StatusClickListener
import app.ui.lookup.GoalGroupLookup
import app.ui.lookup.PremiumCardLookup
import app.ui.lookup.PromoViewLookup
import app.ui.lookup.StartIconLookup
import app.ui.lookup.WaterCardClickListener
import app.ui2.DateFormats
import locale.LocaleUtils
import app.ui2.TextSpans
import app.ui2.ThemeResources
import app.utils.TimeFormat
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter
import priritix.zero.fastingtracker.weightloss.iap.NewYearDiscountManager as IapManager
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingStepListener
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView
import priritix.zero.fastingtracker.weightloss.views.description.FastingDescriptionView
import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView
import priritix.zero.fastingtracker.weightloss.views.status.FastingStatusView
import priritix.zero.fastingtracker.weightloss.views.tips.FastingTipsView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsView
import priritix.zero.fastingtracker.weightloss.widgets.WidgetCard
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Acts as the plan view's edit-period callback, the water tips callback and the IAP state
 * observer, so those views and IapManager call back into this fragment.
 */
class FastingPageFragment : BaseFragment(), FastingPlanView.EditPeriodDialogClickListener,
    WaterTipsView.WaterTipsListener, IapStateObserver {
    /**
     * Last plan type a label was built for; refreshPlanLabel returns early while the type stays
     * the same.
     */
    var lastPlanType: FastingPlanType? = null
    /**
     * Tracks whether the previous redraw was in a fast, so a ScrollCheckTask is posted only on the
     * step from eating into fasting.
     */
    var wasFasting: Boolean = false
    var scrollThreshold: Float = 0f
    var iapCardPresenter: IapCardPresenter? = null
    var stubCardController: StubCardController? = null
    var planEdited: Boolean = false
    /**
     * Set once half of the widget card is on screen and cleared when the card scrolls fully out of
     * view or in onVisible, so each appearance logs once.
     */
    var widgetCardReported: Boolean = false
    /**
     * Cleared only in onInvisible, not on scrolling away, so the promo logs at most once per
     * visible session.
     */
    var promoReported: Boolean = false
    /**
     * Cleared in onVisible; checkInsightExposure sets it after logging.
     */
    var insightListReported: Boolean = false
    /**
     * Cleared in onVisible; checkEditPeriodExposure sets it when enough of the edit icon is on
     * screen.
     */
    var editEntryReported: Boolean = false
    /**
     * The SyncEvent handler only acts while this is true and clears it once the profile reports
     * synced.
     */
    var pendingSyncEvent: Boolean = false
    /**
     * Makes refreshInsights run adjustInsightLayout only on the first load where insights are
     * enabled.
     */
    var insightLayoutAdjusted: Boolean = false
    /**
     * Only refreshPremiumCard writes this, setting it after reporting, so the premium-card report
     * goes out once per fragment instance.
     */
    var premiumCardReported: Boolean = false
    /**
     * Nullable so the first redraw has nothing to compare against and is not treated as a
     * fasting/eating toggle.
     */
    var lastFastingState: Boolean? = null
    /**
     * Start of the current page stay in milliseconds; 0 means no stay is being timed and
     * endStayTracking then does nothing.
     */
    var stayStartTime: Long = 0L
    lateinit var statusTitleView: TextView
    lateinit var durationView: TextView
    lateinit var durationLabelView: TextView
    lateinit var endTimeView: TextView
    lateinit var statusView: FastingStatusView
    lateinit var countdownView: FastingCountdownView
    lateinit var descriptionView: FastingDescriptionView
    lateinit var goalView: AppCompatTextView
    lateinit var editPeriodView: AppCompatTextView
    lateinit var editPeriodIcon: View
    lateinit var mealTimeView: AppCompatTextView
    lateinit var planView: FastingPlanView
    lateinit var widgetCard: WidgetCard
    lateinit var titleView: TextView
    var scrollView: NestedScrollView? = null
    lateinit var waterTipsView: WaterTipsView
    lateinit var waterTipsViewAlt: WaterTipsView
    lateinit var waterProgressView: WaterProgressView
    /**
     * Kept so a FastingStateEvent of type 3 can dismiss the open water dialog.
     */
    var waterDialog: WaterTipsDialog? = null
    /**
     * Fasting state the insight list was last loaded for; refreshInsights(true) compares against
     * it.
     */
    var lastInsightFasting: Boolean = false
    var promoDialog: PromoDialog? = null
    var insightAdapter: InsightAdapter? = null
    /**
     * These lazy views and dimensions are looked up on first access, so they must not be read
     * before the fragment's view exists.
     */
    val promoView: View by lazy(PromoViewLookup(this, 8))
    private val goalGroup: Group by lazy(GoalGroupLookup(this, 8))
    val startIconView: ImageView by lazy(StartIconLookup(this, 9))
    /**
     * The two countdown top margins: the large one when insights, premium card or promo sit above
     * the timer, the small one otherwise.
     */
    private val largeTopMargin: Int by lazy(LargeTopMarginProvider(this, 7))
    private val smallTopMargin: Int by lazy(SmallTopMarginProvider(this, 10))
    val insightListView: RecyclerView by lazy(InsightListLookup(this, 9))
    val premiumCardView: View by lazy(PremiumCardLookup(this, 11))
    private val planLabelView: ShapeTextView by lazy(PlanLabelLookup(this, 9))
    /**
     * Starts true so the first onVisible scrolls to the top; FastingStateEvent type 1 and
     * TabSwitchEvent index 10 set it again.
     */
    var needScrollTop: Boolean = true
    /**
     * Starts at -1 so the first throttled refresh is never skipped: now minus -1 is far above 500
     * ms.
     */
    var lastRefreshTime: Long = -1L

    /**
     * The listener holds this fragment and the dialog goes on childFragmentManager, so it belongs
     * to this fragment rather than the activity.
     */
    fun showProcessingDialog() {
        val listener = ProcessingStepListener(this)
        val dialog = ProcessingDialog()
        dialog.listener = listener
        dialog.showDialog(childFragmentManager)
    }

    /**
     * Does nothing without an attached activity; confirming cancels the fast through
     * ResetFastListener.
     */
    fun showResetDialog() {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val content = getString(2131821509)
            val listener = ResetFastListener(fragmentActivity)
            val dialog = ConfirmDialog.create(fragmentActivity, content, getString(android.R.string.cancel), getString(android.R.string.ok))
            // The listener runs before dismiss, so the dialog stays up until the fast has been
            // cancelled; no cancel handler is set here.
            dialog.onConfirm = { listener.onConfirm(); it.dismiss() }
            dialog.show()
        }
    }

    /**
     * Logs a start event, then a second one chosen by whether a fast is running, and records the
     * start time that endStayTracking later consumes.
     */
    fun startStayTracking(context: Context) {
        EventLogger.logStart(context, b3.b_2.b("", ""), false)
        if (FastingManager.getInstance(context).isFasting()) {
            EventLogger.logStart(context, b3.b_2.b("", ""), false)
        } else {
            EventLogger.logStart(context, b3.b_2.b("", ""), false)
        }
        stayStartTime = System.currentTimeMillis()
    }

    /**
     * Closes a stay opened by startStayTracking. Resetting stayStartTime to 0 means a second call,
     * such as onInvisible followed by onDestroy, logs nothing.
     */
    fun endStayTracking(context: Context, toggled: Boolean) {
        if (stayStartTime == 0L) {
            return
        }
        // When the state has just been toggled, the stay belongs to the previous state
        val isFasting = if (toggled) {
            !FastingManager.getInstance(context).isFasting()
        } else {
            FastingManager.getInstance(context).isFasting()
        }
        // Duration is computed from stayStartTime and attributed to the state chosen above.
        EventLogger.logDuration(stayStartTime, context, isFasting)
        stayStartTime = 0L
    }

    /**
     * Builds a fresh CountdownState on every call instead of mutating the previous one; style
     * follows isFasting and the dark flag follows the current themeType.
     */
    fun updateCountdown(
        isFasting: Boolean,
        progress: Long,
        total: Long,
        goalOffset: Long,
        endOffset: Long,
        extraTime: Long,
        showElapsed: Boolean
    ) {
        val state = CountdownState()
        state.showElapsed = showElapsed
        state.isDarkTheme = themeType == ThemeType.DARK
        if (isFasting) {
            state.setStyle(CountdownStyle.FASTING)
        } else {
            state.setStyle(CountdownStyle.EATING)
        }
        state.progress = progress
        state.total = total
        state.goalOffset = goalOffset
        state.endOffset = endOffset
        state.extraTime = extraTime
        countdownView.update(state, false)
    }

    /**
     * Redraws every fasting figure on the page. It needs titleView bound and the fragment added;
     * with checkInterval true, calls less than 500 ms after the previous run are dropped. For
     * example, calls at t and t+300 ms with true run only once, while a call with false always
     * runs and restarts the 500 ms window.
     */
    fun refreshFastingState(checkInterval: Boolean) {
        if (::titleView.isInitialized && isAdded) {
            // abs keeps the throttle working when the clock moves backwards.
            if (checkInterval && abs(System.currentTimeMillis() - lastRefreshTime) < 500L) {
                return
            }
            lastRefreshTime = System.currentTimeMillis()
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                val elapsedTime = FastingManager.getInstance(fragmentActivity).elapsedMillis
                val fastingStatus = FastingManager.getInstance(fragmentActivity)
                val completedTime = FastingManager.getInstance(fragmentActivity).fastedMillis
                val endTime = FastingManager.getInstance(fragmentActivity).endTime
                val remainingTime = FastingManager.getInstance(fragmentActivity).remainingMillis
                val planDuration = FastingManager.getInstance(fragmentActivity).plannedMillis
                // Time from the fast's start to the last period end, capped at now. Example: start
                // 8:00, last period end 16:00, now 12:00 gives 4 h.
                val passedTime = min(
                    FastingManager.getInstance(fragmentActivity).lastPeriodEnd,
                    System.currentTimeMillis()
                ) - FastingManager.getInstance(fragmentActivity).startTime
                val offsetTime = FastingManager.getInstance(fragmentActivity).extraDuration
                val isFasting = fastingStatus.isFasting()
                val countUp = UserProfileStore.getInstance(fragmentActivity).isCountUpMode()
                val lastState = lastFastingState
                // A toggle counts only when a previous state exists and differs from the current
                // one.
                if (lastState != null && lastState != isFasting) {
                    val currentActivity = activity
                    // The page-track event fires only while the premium card shows, the page is
                    // visible and the fragment is resumed.
                    if (currentActivity != null && isPremiumCardVisible() && isPageVisible && isResumed) {
                        if (isFasting) {
                            PageTracker.track(currentActivity, b3.b_2.b("", ""))
                        } else {
                            PageTracker.track(currentActivity, b3.b_2.b("", ""))
                        }
                    }
                    // Posted so the deferred action runs after the current layout pass.
                    view?.post(DeferredActionRunnable(0, this, fragmentActivity))
                }
                lastFastingState = isFasting
                // Passing true reloads insights only if the fasting state changed since the last
                // insight load.
                refreshInsights(true)
                // The widget card gets 1 while fasting and 2 otherwise.
                widgetCard.setFrom(if (isFasting) 1 else 2)
                if (isFasting) {
                    if (!wasFasting) {
                        scrollView?.postDelayed(ScrollCheckTask(this, 1), 100L)
                    }
                    wasFasting = true
                    startIconView.visibility = View.VISIBLE
                    (statusTitleView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
                    startIconView.setImageResource(ThemeResources.getFastingIcon(themeType))
                    // The start icon is mirrored in right-to-left locales.
                    if (LocaleUtils.isRtl(fragmentActivity)) {
                        startIconView.scaleX = -1.0f
                    } else {
                        startIconView.scaleX = 1.0f
                    }
                    val title = getString(2131823366)
                    updateTitle(title)
                    // In count-up mode the status and duration show elapsed time; otherwise they
                    // show time left until endTime.
                    statusTitleView.text = getString(if (countUp) 2131821238 else 2131822621)
                    durationLabelView.text = getString(2131821261)
                    durationView.text = TimeFormat.formatDuration(
                        if (countUp) elapsedTime else endTime - System.currentTimeMillis()
                    )
                } else {
                    wasFasting = false
                    // Leaving a fast closes any open promo dialog.
                    promoDialog?.dismissDialog()
                    startIconView.visibility = View.GONE
                    (statusTitleView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                        resources.getDimension(2131100341).toInt()
                    val title = getString(2131823373)
                    updateTitle(title)
                    var source = getString(2131821485)
                    // English locales swap these phrases in the loaded string; if anything throws,
                    // the original string is still used.
                    try {
                        if (!TextUtils.isEmpty(source) && LocaleUtils.isEnglish(fragmentActivity)) {
                            source = source.replace("Feeding window", "Eating period")
                                .replace("feeding window", "eating period")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    statusTitleView.text = source
                    durationLabelView.text = getString(2131822277)
                    durationView.text = TimeFormat.formatDuration(remainingTime)
                }
                // Both durations must be non-zero, so a plan with 0 planned time never counts as
                // reached. Example: planned 16 h, completed 16 h 5 min selects the goal layout.
                if (completedTime >= planDuration && completedTime != 0L && planDuration != 0L) {
                    // Goal reached: show the goal view instead of the running figures
                    goalView.visibility = View.VISIBLE
                    mealTimeView.visibility = View.GONE
                    // The edit-period entry stays visible after the goal only for scheduled plans.
                    if (!FastingManager.getInstance(fragmentActivity).isScheduled()) {
                        editPeriodView.visibility = View.GONE
                        editPeriodIcon.visibility = View.GONE
                    } else {
                        editPeriodView.visibility = View.VISIBLE
                        editPeriodIcon.visibility = View.VISIBLE
                    }
                    endTimeView.visibility = View.GONE
                    statusTitleView.visibility = View.GONE
                    durationView.visibility = View.GONE
                    durationLabelView.visibility = View.GONE
                    startIconView.visibility = View.GONE
                    goalGroup.visibility = View.VISIBLE
                    val title = getString(2131823373)
                    updateTitle(title)
                    goalView.text = capitalizeWords(fragmentActivity, getString(2131821508))
                } else {
                    goalGroup.visibility = View.GONE
                    goalView.visibility = View.GONE
                    editPeriodView.visibility = View.VISIBLE
                    editPeriodIcon.visibility = View.VISIBLE
                    mealTimeView.visibility = View.VISIBLE
                    endTimeView.visibility = View.VISIBLE
                    statusTitleView.visibility = View.VISIBLE
                    durationView.visibility = View.VISIBLE
                    durationLabelView.visibility = View.VISIBLE
                    // Posted so TitleLayoutTask runs after the visibility changes above have been
                    // laid out.
                    statusTitleView.post(TitleLayoutTask(this, 0))
                }
                planView.post(PlanViewTask(this, 1))
                // Example: elapsed 3 h and remaining 13 h give a total of 16 h, so the ring draws
                // 3 h of 16 h and shows elapsed time when eating or in count-up mode.
                val totalTime = elapsedTime + remainingTime
                // With no planned duration the ring is drawn empty, with progress 0 of 1.
                if (planDuration == 0L) {
                    updateCountdown(false, 0L, 1L, 0L, 0L, 0L, false)
                } else if (totalTime != 0L && elapsedTime <= totalTime) {
                    updateCountdown(
                        isFasting, elapsedTime, totalTime, completedTime - elapsedTime,
                        passedTime - elapsedTime, offsetTime, !isFasting || countUp
                    )
                } else {
                    updateCountdown(
                        isFasting, planDuration, planDuration, completedTime - elapsedTime,
                        passedTime - elapsedTime, offsetTime, false
                    )
                }
                endTimeView.text = DateFormats.formatEndTime(fragmentActivity, endTime)
                // While fasting, the insight list replaces the status view when the adapter has
                // content, and a visible premium card hides both.
                if (isFasting) {
                    insightAdapter?.updatePhase(InsightPhase.FASTING, elapsedTime)
                    (countdownView.layoutParams as ConstraintLayout.LayoutParams).topMargin = largeTopMargin
                    val adapter = insightAdapter
                    if (adapter != null && adapter.hasContent(isFasting)) {
                        statusView.visibility = View.GONE
                        insightListView.visibility = if (isPremiumCardVisible()) View.GONE else View.VISIBLE
                    } else {
                        statusView.visibility = if (isPremiumCardVisible()) View.GONE else View.VISIBLE
                        insightListView.visibility = View.GONE
                        statusView.setFastingTimestamp(elapsedTime)
                    }
                    // While eating the status view is always hidden and the list shows only when
                    // the adapter has content for eating and no premium card shows.
                    descriptionView.setFastingType(DescriptionType.FASTING)
                } else {
                    statusView.visibility = View.GONE
                    insightAdapter?.updatePhase(InsightPhase.EATING, elapsedTime)
                    val adapter = insightAdapter
                    if (adapter != null && adapter.hasContent(isFasting)) {
                        insightListView.visibility = if (isPremiumCardVisible()) View.GONE else View.VISIBLE
                    } else {
                        insightListView.visibility = View.GONE
                    }
                    adjustInsightLayout(fragmentActivity)
                    // EATING is chosen when there is no completed time, more than 30 min
                    // (1,800,000 ms) has elapsed, or 15 min (900,000 ms) or less remains, and the
                    // plan's end timestamp has not passed; otherwise FINISHED. Example: completed
                    // 16 h, elapsed 10 min, remaining 7 h 50 min gives FINISHED.
                    if ((completedTime <= 0L || elapsedTime > 1800000L || remainingTime <= 900000L) &&
                        System.currentTimeMillis() <= FastingManager.getInstance(fragmentActivity).plan.planEndTimestamp
                    ) {
                        descriptionView.setFastingType(DescriptionType.EATING)
                    } else {
                        descriptionView.setFastingType(DescriptionType.FINISHED)
                    }
                }
                // An empty title keeps the text but re-evaluates promo visibility now that the
                // insight list visibility is settled.
                updateTitle("")
                refreshPlanLabel()
            }
        }
    }

    /**
     * Loads the primary and secondary insight lists and submits them to the adapter when the
     * config is enabled for the primary items. With checkChanged true it returns early if the
     * fasting state matches the last load. The scroll task is posted even when insights are
     * disabled.
     */
    fun refreshInsights(checkChanged: Boolean) {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val isFasting = FastingManager.getInstance(fragmentActivity).isFasting()
            if (checkChanged && lastInsightFasting == isFasting) {
                return
            }
            lastInsightFasting = isFasting
            val primaryItems = InsightManager.getInstance().loadItems(
                fragmentActivity, InsightConfig.getInstance().config.primaryIds, ContentGroup.PRIMARY
            )
            val secondaryItems = InsightManager.getInstance().loadItems(
                fragmentActivity, InsightConfig.getInstance().config.secondaryIds, ContentGroup.SECONDARY
            )
            if (InsightConfig.getInstance().isEnabled(fragmentActivity, primaryItems)) {
                val adapter = insightAdapter
                if (adapter != null) {
                    val items = InsightManager.toDisplayList(secondaryItems)
                    // The promo item is added only when there is at least one secondary item and
                    // the promo flag is on.
                    if (items.isNotEmpty()) {
                        if (FeatureFlags.isPromoEnabled(fragmentActivity)) {
                            // Type -11 marks the promo item shown at the head of the list
                            val promoItem = InsightItem()
                            promoItem.type = -11
                            items.add(0, promoItem)
                        }
                    }
                    // Secondary items, with any promo head, go in as the first list and primary
                    // items as the second.
                    InsightAdapter.submit(adapter, items, InsightManager.toDisplayList(primaryItems))
                }
                if (!insightLayoutAdjusted) {
                    insightLayoutAdjusted = true
                    val currentActivity = activity
                    if (currentActivity != null) {
                        adjustInsightLayout(currentActivity)
                    }
                }
            }
            // Posted so InsightScrollTask runs after the list has laid out its new items.
            insightListView.post(InsightScrollTask(this, 2))
        }
    }

    /**
     * Builds the plan label from the plan type and hides the label when it comes out blank. Work
     * is skipped while the type equals lastPlanType. Example: a type whose ordinal maps to 8 or 12
     * produces the format string filled with "15:9", then word-capitalized.
     */
    fun refreshPlanLabel() {
        val context: Context? = activity
        if (context != null) {
            val planType = FastingManager.getInstance(context).plan.planType
            if (planType == lastPlanType) {
                return
            }
            // The switch map is indexed by the enum ordinal; any value not listed below gives an
            // empty label, which hides the view.
            val label: String = when (PlanTextHelper.FastingPlanTypeMapping.planTypeSwitchMap[planType.ordinal]) {
                7, 11 -> capitalizeWords(context, context.getString(2131823341, "16:8"))
                8, 12 -> capitalizeWords(context, context.getString(2131823341, "15:9"))
                9, 13 -> capitalizeWords(context, context.getString(2131823341, "14:10"))
                10, 14 -> capitalizeWords(context, context.getString(2131823341, "12:12"))
                15, 20, 25 -> capitalizeWords(context, context.getString(2131823341, "23:1"))
                16, 21, 26 -> capitalizeWords(context, context.getString(2131823341, "22:2"))
                17, 22, 27 -> capitalizeWords(context, context.getString(2131823341, "20:4"))
                18, 23, 28 -> capitalizeWords(context, context.getString(2131823341, "19:5"))
                19, 24, 29 -> capitalizeWords(context, context.getString(2131823341, "18:6"))
                30 -> capitalizeWords(context, context.getString(2131823341, "6-1"))
                31 -> capitalizeWords(context, context.getString(2131823341, "5-2"))
                32 -> capitalizeWords(context, context.getString(2131823341, ""))
                // These cases use different format strings and are not word-capitalized.
                33 -> context.getString(2131823292, "36")
                34 -> context.getString(2131823292, "48")
                35, 36, 37, 38 -> context.getString(2131823300, "28")
                39, 40, 41, 42 -> context.getString(2131823301, "28")
                43, 44, 45, 46 -> context.getString(2131823299, "28")
                47 -> context.getString(2131822236)
                else -> ""
            }
            // Stored even when the label is blank, so the same type is not mapped again.
            lastPlanType = planType
            if (label.isBlank()) {
                planLabelView.visibility = View.GONE
            } else {
                planLabelView.visibility = View.VISIBLE
                planLabelView.text = label
            }
        }
    }

    /**
     * Splits on single spaces, transforms each word with WordCapitalizer and rejoins with single
     * spaces, so runs of spaces yield empty words that are kept.
     */
    private fun capitalizeWords(context: Context, string: String): String {
        return string.split(" ").joinToString(" ", transform = WordCapitalizer(context, 2))
    }

    /**
     * Closes any open stay, unregisters from the bus joined in initData and drops the IAP
     * listener. The releases sit in try because countdownView is lateinit and throws if initView
     * never ran; the catch makes sure super.onDestroy still runs.
     */
    override fun onDestroy() {
        activity?.let { endStayTracking(it, false) }
        EventBus.getDefault().unregister(this)
        IapManager.getInstance().removeListener(IapManager.MODE_ONE)
        try {
            countdownView.release()
            insightAdapter?.stopTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                // lifecycleScope cancels the task if the fragment is destroyed before it finishes.
                lifecycleScope.launch(block = HiddenChangedTask(this, this, fragmentActivity, null))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-registers the IAP listener that onPause removed, if the premium card still applies.
        refreshPremiumCard()
    }

    override fun onPause() {
        super.onPause()
        IapManager.getInstance().removeListener(IapManager.MODE_ONE)
    }

    /**
     * Opens the period editor for the current plan at the time the plan view passed in.
     */
    override fun onEditPeriodClick(time: Long) {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            EditPeriodLauncher.getInstance().open(
                fragmentActivity, FastingManager.getInstance(fragmentActivity).plan, true, time
            )
        }
    }

    /**
     * Shows the water tips dialog from the home page; its action opens the water page with 1, but
     * only when the host is MainActivity. Any exception while building or showing the dialog is
     * swallowed.
     */
    override fun onWaterTipsClick(value: Int) {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            try {
                val listener = object : WaterTipsDialog.Listener {
                    override fun onAction() {
                        val fragment: Fragment = this@FastingPageFragment
                        if (fragment.activity != null && fragment.activity is MainActivity) {
                            val hostActivity = fragment.activity
                            (hostActivity as MainActivity).openWater(1)
                        }
                    }
                }
                val dialog = WaterTipsDialog()
                dialog.hostContext = fragmentActivity
                dialog.value = value
                dialog.isFromHome = true
                dialog.listener = listener
                // Kept before show so a FastingStateEvent of type 3 can dismiss it.
                waterDialog = dialog
                dialog.show(childFragmentManager, WaterTipsDialog::class.java.simpleName)
            } catch (e: Exception) {
            }
        }
    }

    override fun onMealTimeClick() {
        val context: Context? = activity
        if (context != null) {
            // The screen opened is tagged as started from the fasting page.
            val fromType = FastingStartFromType.FASTING_PAGE
            val intent = Intent(context, MealTimeActivity::class.java)
            intent.putExtra(b3.b_2.b("", ""), false)
            intent.putExtra(b3.b_2.b("", ""), false)
            intent.putExtra(b3.b_2.b("", ""), fromType)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return 2131427569
    }

    /**
     * Stops the insight timer, re-arms the promo report and ends the stay timing.
     */
    override fun onInvisible() {
        insightAdapter?.stopTimer()
        promoReported = false
        activity?.let { endStayTracking(it, false) }
    }

    /**
     * When the first promo no longer applies it hides the premium card, recomputes margins,
     * redraws without throttling and stops listening. Otherwise it releases the current presenter.
     */
    override fun onIapStateChanged() {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            if (!IapManager.getInstance().shouldShowFirstPromo(fragmentActivity)) {
                premiumCardView.visibility = View.GONE
                val context = premiumCardView.context
                adjustInsightLayout(context)
                refreshFastingState(false)
                IapManager.getInstance().removeListener(IapManager.MODE_ONE)
                return
            }
            iapCardPresenter?.release()
        }
    }

    /**
     * Re-arms three exposure flags, logs the page show, and schedules the scroll, plan and
     * stub-card updates. refreshPlan runs a throttled refreshFastingState.
     */
    override fun onVisible() {
        widgetCardReported = false
        insightListReported = false
        editEntryReported = false
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            // The insight adapter is set inactive only when the host is MainActivity and no dialog
            // is showing there.
            if (fragmentActivity is MainActivity && !fragmentActivity.getPageState().isDialogShowing) {
                insightAdapter?.isActive = false
            }
            AnalyticsLogger.logPageShow(fragmentActivity, b3.b_2.b("", ""))
            view?.post(DeferredCallbackRunnable(0, this, fragmentActivity))
            scrollView?.postDelayed(ScrollCheckTask(this, 1), 100L)
            // Scrolls to the top once, then waits for an event to set needScrollTop again.
            if (needScrollTop) {
                needScrollTop = false
                scrollView?.scrollTo(0, 0)
            }
            refreshPlan()
            stubCardController?.bindDateAndTheme()
            scrollView?.post(ScrollStateTask(this, 2))
        }
    }

    /**
     * Registers with EventBus before initView binds views; the handlers below use lateinit views
     * and rely on that order.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        val context: Context? = activity
        if (context != null) {
            scrollThreshold = context.resources.getDimension(2131101626)
        }
    }

    /**
     * Binds every lateinit view, inflates the stub card, chooses a water tips view, sets click
     * listeners and creates the insight adapter. The adapter must exist before
     * refreshInsights(false) at the end, because refreshInsights submits items only to a non-null
     * adapter.
     */
    override fun initView() {
        statusTitleView = findView(2131234474) as TextView
        durationView = findView(2131234714) as TextView
        durationLabelView = findView(2131234762) as TextView
        endTimeView = findView(2131234760) as TextView
        statusView = findView(2131231550) as FastingStatusView
        countdownView = findView(2131231517) as FastingCountdownView
        descriptionView = findView(2131231528) as FastingDescriptionView
        editPeriodView = findView(2131234293) as AppCompatTextView
        editPeriodIcon = findView(2131231011)
        mealTimeView = findView(2131234277) as AppCompatTextView
        goalView = findView(2131234285) as AppCompatTextView
        planView = findView(2131231541) as FastingPlanView
        titleView = findView(2131234941) as TextView
        scrollView = findView(2131233974) as NestedScrollView
        waterTipsView = findView(2131232908) as WaterTipsView
        waterTipsViewAlt = findView(2131233001) as WaterTipsView
        waterProgressView = findView(2131235161) as WaterProgressView
        findView(2131231559) as FastingTipsView
        planView.findViewById<TextView>(2131234437).setOnClickListener(PlanTextClickListener(this, 3))
        widgetCard = findView(2131231071) as WidgetCard
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            // The widget card is shown only while the widget has not been added.
            if (!FeatureFlags.isWidgetAdded(fragmentActivity)) {
                widgetCard.visibility = View.VISIBLE
            } else {
                widgetCard.visibility = View.GONE
            }
        }
        if (activity != null) {
            waterProgressView.refresh()
        }
        countdownView.setOnClickListener(CountdownClickListener(this, 2))
        countdownView.setClickFireListener(FireClickListener(this))
        countdownView.setClickMedalListener(MedalClickListener(this))
        val stubActivity = activity
        if (stubActivity != null) {
            // The layout must be set before inflate; a ViewStub can be inflated once and replaces
            // itself in the hierarchy.
            val stub = findView(2131231127) as ViewStub
            stub.layoutResource = 2131427780
            val stubView = stub.inflate()
            val binding = StubCardBinding(stubView, 1)
            val controller = StubCardController(stubActivity, true, binding)
            stubCardController = controller
            controller.setCallback(StubCardActionListener(stubActivity, 6))
            // Exactly one of the two water tips views is bound and the other is hidden, depending
            // on whether water tracking is on.
            if (WaterSettings.getInstance(stubActivity).isWaterTrackingEnabled()) {
                waterTipsView.bind(stubActivity, this)
                waterTipsViewAlt.visibility = View.GONE
            } else {
                waterTipsViewAlt.bind(stubActivity, this)
                waterTipsView.visibility = View.GONE
            }
        }
        planView.setEditPeriodDialogClickListener(this)
        goalView.setOnClickListener(GoalClickListener(this, 1))
        editPeriodIcon.setOnClickListener(EditClickListener(this, 0))
        // This is the same id as waterProgressView, so the click listener goes on the water
        // progress card.
        findView<View>(2131235161).setOnClickListener(WaterCardClickListener(this, 2))
        findView<View>(2131232267).setOnClickListener(TipsClickListener(this, 1))
        mealTimeView.setOnClickListener(ScreenActionClickListener(this, 2))
        findView<View>(2131235325).setOnClickListener(SectionClickListener(this, 1))
        statusView.setOnClickListener(StatusClickListener(this, 2))
        startIconView.setOnClickListener(StartIconClickListener(this, 5))
        val headerView = findView<View>(2131235262)
        // Scrolling drives the exposure checks through PageScrollListener, which also gets the
        // header view.
        scrollView?.setOnScrollChangeListener(PageScrollListener(this, headerView))
        // Both start hidden until refreshFastingState decides which one to show.
        insightListView.visibility = View.GONE
        statusView.visibility = View.GONE
        refreshPremiumCard()
        val listActivity = activity
        if (listActivity != null) {
            insightListView.addItemDecoration(HorizontalSpacingDecoration(listActivity))
            insightListView.layoutManager = LinearLayoutManager(listActivity, LinearLayoutManager.HORIZONTAL, false)
            val adapter = InsightAdapter(listActivity)
            insightAdapter = adapter
            insightListView.adapter = adapter
            // Nested scrolling is off so the horizontal list does not take part in the page's
            // nested scrolling.
            insightListView.isNestedScrollingEnabled = false
            insightListView.isFocusableInTouchMode = false
            insightListView.requestFocus()
        }
        promoView.setOnClickListener(PromoClickListener(this, 3))
        // false forces a load whatever lastInsightFasting holds.
        refreshInsights(false)
        refreshPlanLabel()
    }

    /**
     * Logs the widget card once it is at least half on screen. Example: card 1000..1400, scrollY
     * 1200, height 800 gives a visible bottom of 2000, a visible part of 1200..1400 = 200 of 400 =
     * 0.5, which counts. The flag clears only when the card leaves the viewport entirely.
     */
    fun checkWidgetCardExposure(scrollY: Int, height: Int) {
        if (!::widgetCard.isInitialized) {
            return
        }
        val top = widgetCard.top
        val bottom = widgetCard.bottom
        val visibleBottom = height + scrollY
        val isVisible = top < visibleBottom && bottom > scrollY
        val cardHeight = bottom - top
        val visibleTop = max(top, scrollY)
        // Counts as shown once at least half of the card is on screen
        val isHalfVisible = max(0, min(bottom, visibleBottom) - visibleTop).toFloat() / cardHeight >= 0.5
        if (isVisible) {
            if (isHalfVisible && !widgetCardReported) {
                val fragmentActivity = activity
                if (fragmentActivity != null) {
                    val isFasting = FastingManager.getInstance(fragmentActivity).isFasting()
                    AnalyticsLogger.logWidgetCardShow(fragmentActivity, if (isFasting) 1 else 2)
                }
                widgetCardReported = true
            }
        } else if (widgetCardReported) {
            widgetCardReported = false
        }
    }

    /**
     * Sets the insight list height and the countdown top margin. A promo item at the head of the
     * list gets its own height and margin and returns early; otherwise the list gets the normal
     * height and the countdown gets the large margin if insights, the premium card or the promo
     * show, else the small one.
     */
    fun adjustInsightLayout(context: Context) {
        // A promo item at the head of the list needs a taller list and a different countdown margin
        if (insightListView.visibility == View.VISIBLE && insightAdapter != null &&
            insightAdapter!!.items.isNotEmpty() && insightAdapter!!.items[0].type == -11
        ) {
            insightListView.updateLayoutParams {
                height = context.resources.getDimension(2131100174).roundToInt()
            }
            (countdownView.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                resources.getDimension(2131100182).toInt()
            return
        }
        insightListView.updateLayoutParams {
            height = context.resources.getDimension(2131100165).roundToInt()
        }
        val isFasting = FastingManager.getInstance(context).isFasting()
        val adapter = insightAdapter
        if (adapter != null && adapter.hasContent(isFasting) ||
            premiumCardView.visibility == View.VISIBLE || promoView.visibility == View.VISIBLE
        ) {
            (countdownView.layoutParams as ConstraintLayout.LayoutParams).topMargin = largeTopMargin
        } else {
            (countdownView.layoutParams as ConstraintLayout.LayoutParams).topMargin = smallTopMargin
        }
    }

    /**
     * Logs the insight list once per visible session while it is shown, laid out and partly on
     * screen. getLocalVisibleRect returns false when the list is fully off screen; the flag then
     * stays unset and a later scroll retries.
     */
    fun checkInsightExposure(scrollView: NestedScrollView?) {
        if (isResumed && isVisible && scrollView != null && !insightListReported) {
            val adapter = insightAdapter
            if (adapter != null) {
                if (!adapter.items.isNullOrEmpty() && insightListView.visibility == View.VISIBLE &&
                    insightListView.height != 0 && insightListView.width != 0
                ) {
                    val rect = Rect()
                    if (!insightListView.getLocalVisibleRect(rect)) {
                        return
                    }
                    val visibleArea = rect.height() * rect.width()
                    val totalArea = insightListView.height * insightListView.width
                    // Any visible area above zero passes this check and sets the flag.
                    if (visibleArea > 0 && visibleArea * 100 / totalArea >= 0) {
                        insightListReported = true
                        val fragmentActivity = activity
                        if (fragmentActivity != null) {
                            EventLogger.logShow(fragmentActivity, b3.b_2.b("", ""))
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: SyncEvent) {
        // Logs only while a sync is pending and the profile store reports the profile synced.
        if (pendingSyncEvent) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                UserProfileStore.getInstance(fragmentActivity)
                if (UserProfileStore.isProfileSynced(fragmentActivity)) {
                    EventLogger.logEvent(fragmentActivity, b3.b_2.b("", ""), true)
                    pendingSyncEvent = false
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: FastingStateEvent) {
        // Type 1 requests a scroll to top on the next onVisible, type 2 runs a throttled redraw
        // only while the page is visible, type 3 dismisses the water dialog; other types are
        // ignored.
        when (event.type) {
            1 -> needScrollTop = true
            2 -> if (isPageVisible) {
                refreshFastingState(true)
            }
            3 -> waterDialog?.dismissSafely()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshEvent) {
        // The plan view redraws itself without touching the rest of the page.
        planView.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: WaterProgressEvent) {
        if (activity != null && activity != null) {
            waterProgressView.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: TabSwitchEvent) {
        // Only tab index 10 requests the scroll to top.
        if (event.index == 10) {
            needScrollTop = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanChangedEvent) {
        refreshPlan()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanEditedEvent) {
        // Rebinds the plan and redraws before marking the plan as edited.
        refreshPlan()
        planEdited = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: InsightRefreshEvent) {
        if (activity != null) {
            // false forces an insight reload even if the fasting state is unchanged.
            refreshInsights(false)
        }
    }

    /**
     * Logs the promo once it is at least half on screen, using the same overlap math as the widget
     * card. The flag is set only when an activity is attached and is not cleared when the promo
     * scrolls away.
     */
    fun checkPromoExposure(scrollY: Int, height: Int) {
        if (promoView.visibility != View.VISIBLE) {
            return
        }
        val top = promoView.top
        val bottom = promoView.bottom
        val visibleBottom = height + scrollY
        val isVisible = top < visibleBottom && bottom > scrollY
        val viewHeight = bottom - top
        val visibleTop = max(top, scrollY)
        val isHalfVisible = max(0, min(bottom, visibleBottom) - visibleTop).toFloat() / viewHeight >= 0.5
        if (isVisible && isHalfVisible && !promoReported) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                PromoTracker.logPromoShow(fragmentActivity)
                promoReported = true
            }
        }
    }

    /**
     * Counts the edit-period icon as seen when at least 10% of its area is on screen. Example: a
     * 40x40 icon (1600) with a 40x4 visible strip (160) gives 10 and counts. The flag is set even
     * if the log is skipped because the fragment is not resumed or visible.
     */
    fun checkEditPeriodExposure(scrollView: NestedScrollView?) {
        if (scrollView != null && !editEntryReported) {
            val entryView = editPeriodIcon
            if (entryView.visibility == View.VISIBLE && entryView.height != 0 && entryView.width != 0) {
                val rect = Rect()
                if (entryView.getLocalVisibleRect(rect)) {
                    val visibleArea = rect.height() * rect.width()
                    val totalArea = entryView.height * entryView.width
                    if (visibleArea > 0 && visibleArea * 100 / totalArea >= 10) {
                        editEntryReported = true
                        val fragmentActivity = activity
                        if (fragmentActivity != null && isResumed && isVisible) {
                            EventLogger.logEvent(fragmentActivity, b3.b_2.b("", ""), false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebinds the plan view to the current plan, runs a throttled state redraw, and refreshes the
     * meal-time and edit-period link texts. The edit text depends on whether the plan is
     * scheduled.
     */
    fun refreshPlan() {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            planView.bind(PlanViewMode.NORMAL, FastingManager.getInstance(fragmentActivity).plan)
            refreshFastingState(true)
            val mealTimeText = getString(2131820583)
            mealTimeView.text = TextSpans.highlight(fragmentActivity, mealTimeText)
            if (FastingManager.getInstance(fragmentActivity).isScheduled()) {
                val editText = getString(2131822865)
                editPeriodView.text = TextSpans.highlight(fragmentActivity, editText)
            } else {
                val editText = getString(2131822434)
                editPeriodView.text = TextSpans.highlight(fragmentActivity, editText)
            }
            // Posted so PlanLayoutTask runs after the new plan content is laid out.
            planView.post(PlanLayoutTask(this, 1))
        }
    }

    /**
     * Several layout decisions read this, so premium card visibility must be settled before them.
     */
    fun isPremiumCardVisible(): Boolean {
        return premiumCardView.visibility == View.VISIBLE
    }

    /**
     * When the first promo applies it shows the premium card, posts PremiumCardTask after 300 ms,
     * reports once and listens for IAP changes. Otherwise it hides the card through
     * onIapStateChanged and re-evaluates the promo through updateTitle("").
     */
    fun refreshPremiumCard() {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            if (IapManager.getInstance().shouldShowFirstPromo(fragmentActivity)) {
                premiumCardView.visibility = View.VISIBLE
                val cardView = findView<View>(2131231883)
                cardView.visibility = View.VISIBLE
                val presenter = iapCardPresenter
                // A presenter is built only when none exists or it holds a different card view;
                // otherwise the existing one is reused.
                if (presenter?.cardView != cardView) {
                    val newPresenter = IapCardPresenter(fragmentActivity, cardView, IapPlacement.HOME)
                    iapCardPresenter = newPresenter
                    newPresenter.bind(true)
                    iapCardPresenter?.onCloseListener = CardCloseCallback(this, 1)
                }
                view?.postDelayed(PremiumCardTask(0, this, fragmentActivity), 300L)
                if (!premiumCardReported && isPageVisible) {
                    AnalyticsLogger.logPremiumShow(fragmentActivity, b3.b_2.b("", ""))
                    AnalyticsLogger.logPremiumEntry(fragmentActivity, b3.b_2.b("", ""))
                    AnalyticsLogger.logFeatureShow(fragmentActivity, b3.b_2.b("", ""))
                    val content = b3.b_2.b("", "")
                    val key = b3.b_2.b("", "")
                    ReportHelper.getInstance(fragmentActivity)
                    ReportHelper.report(fragmentActivity, key, content, true)
                    premiumCardReported = true
                }
                // Registered on every call while the card applies; onPause removes it again.
                IapManager.getInstance().registerListener(IapManager.MODE_ONE, this)
            } else {
                onIapStateChanged()
                IapManager.getInstance().removeListener(IapManager.MODE_ONE)
                updateTitle("")
            }
        }
    }

    fun expandPlan() {
        planView.expand()
    }

    /**
     * An empty title leaves the text as is. The promo shows only when the promo flag is on, the
     * first promo does not apply, the insight list is hidden and no fast is running; its exposure
     * is checked at once unless a guide is showing.
     */
    fun updateTitle(title: String) {
        if (title.isNotEmpty()) {
            titleView.text = title
        }
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val showCard = IapManager.getInstance().shouldShowFirstPromo(fragmentActivity)
            val listVisible = insightListView.visibility == View.VISIBLE
            if (FeatureFlags.isPromoEnabled(fragmentActivity) && !showCard && !listVisible &&
                !FastingManager.getInstance(fragmentActivity).isFasting()
            ) {
                promoView.visibility = View.VISIBLE
                if (fragmentActivity is MainActivity && !fragmentActivity.getPageState().isGuideShowing) {
                    val currentScrollView = scrollView
                    if (currentScrollView != null) {
                        checkPromoExposure(currentScrollView.scrollY, currentScrollView.height)
                    }
                }
            } else {
                promoView.visibility = View.GONE
            }
        }
    }

    /**
     * On confirm it cancels alarms, runs NotificationHelper and then cancels the fast in
     * FastingManager, in that order.
     */
    class ResetFastListener(val activity: FragmentActivity) : ConfirmDialog.ActionListener {
        override fun onConfirm() {
            val fragmentActivity = activity
            AlarmScheduler.cancel(fragmentActivity)
            NotificationHelper.run(fragmentActivity)
            FastingManager.getInstance(fragmentActivity).cancelFasting(fragmentActivity, null, true)
        }

        fun onCancel() {}
    }

    /** The fasting tip card under the timer (`layout_view_fasting_tips`), which its close handler hides. */
    fun tipView(): FastingTipsView = findView<View>(2131231559) as FastingTipsView

    /** Draws the fast's state again (after the tip closed). */
    fun refresh(context: Context) {
        // Passes false so the 500 ms throttle cannot drop this redraw.
        refreshFastingState(false)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden tip card takes no space in the layout.
     */
    fun setTipVisible(visible: Boolean) {
        tipView().visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTipText(text: String) {
        // The text view is looked up inside the tip card on each call.
        tipView().findViewById<TextView>(priritix.zero.fastingtracker.weightloss.R.id.tv_fasting_tip).text = text
    }
}

/*
 * Drives a feeding-window progress screen. On view creation it binds lazily found views, cards and
 * click handlers; each refreshPage then reads the plan and phase from FastingManager and
 * recomputes window dates, percent, remaining time and the countdown. EventBus events, delivered
 * on the main thread, can mark the page for a scroll reset, re-run refreshProgress, update the
 * recipe or insight cards, or rebuild the plan through saveFastingSession. Shared flags
 * (needsRefresh, skipNextRefresh, feedAnimStarted, overFeedAnimShown) decide when refreshProgress
 * really runs. The promo banner listener is registered with NewYearDiscountManager under
 * MODE_EIGHT while the promo applies, and is removed on pause, on destroy, or once the promo no
 * longer applies.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import actions.CardTrackerCallback
import actions.InsightMoreAction
import actions.RecipeMoreAction
import app.ui.lookup.SwitchConsumer
import actions.TipsClickAction
import app.analytics.AnalyticsLogger2 as AnalyticsLogger
import app.analytics.ReminderSender
import app.analytics.ScreenTracker
import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter
import priritix.zero.fastingtracker.weightloss.iap.NewYearDiscountManager
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.views.ProcessingInsightCardView
import priritix.zero.fastingtracker.weightloss.views.ProcessingRecipeCardView
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView
import priritix.zero.fastingtracker.weightloss.views.description.FastingDescriptionView as FastingDescriptionNewView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsNewView
import app.ui.callbacks.DispatchingClickListener
import callbacks.FeedHintClickHandler
import app.ui.callbacks.ScreenAction
import app.ui.callbacks.SwitchedUiAction
import callbacks.TargetClickHandler
import app.core.TaskRunnable
import countdown.CountdownState
import k4.FastingDescriptionStyle as FastingType
import app.dialog.StartTimePickerDialog
import types.BottomTabType
import app.model.ExploreType
import app.type.FastingPhase
import app.model.ThemeType
import events.RecipeEvent as FastingEvent
import events.PlanRefreshEvent
import events.PlanRefreshRequestEvent
import events.PlanResetEvent
import events.PlanStatusEvent
import events.ProcessingSyncEvent
import events.StatusChangedEvent
import events.WaterProgressEvent
import app.jalribex.ClickActionHandler
import app.binding.ChallengeDailyViewHolder
import holders.FastingLoadJob
import holders.WeightCellInit
import listeners.DelayedBannerTask
import listeners.DetailClickHandler
import listeners.InsightCardClickHandler
import fasting.DateViewPagerAdapter as InsightCardSource
import listeners.PageScrollListener
import listeners.PostRefreshTask
import app.listeners.RatingPromptHelper
import listeners.RecipeCardClickHandler
import listeners.ScrollPostTask
import app.listeners.ViewActionDispatcher
import app.listeners.WaterTipsListener
import app.model.FastingPeriod
import app.model.FastingPlanModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.challenge.FastingPlanBuilder
import app.challenge.FastingPlanHelper
import app.premium.ui.CloudRecipeTab
import app.premium.ui.IapStateObserver
import app.repository.AppSettings
import app.repository.CardTracker
import app.repository.FastingManager
import app.repository.RecipeStore
import app.repository.UserProfileStore
import shortcut.ShortcutUpdater
import countdown.CountdownStyle
import app.galnevel.WaterLearnTabsFragment
import locale.LocaleUtils as ContextUtils
import app.ui2.DateFormats
import app.ui2.DateHelpers
import app.ui2.StatusBarUtils
import utils.TextFitter
import app.ui2.ThemeResources
import app.ui2.hide
import app.ui2.setClickHandler
import app.ui2.show
import widget.WidgetUpdater
import java.util.Calendar
import kotlin.math.abs

class ProcessingScreenFragment : BaseFragment(), IapStateObserver {

    /**
     * Time in millis of the last rating-prompt attempt in maybeShowNotice. The initial -1 makes
     * abs(now - (-1)) far above 200, so the first call is never blocked by the time guard.
     */
    var lastToggleTime: Long = -1L
    
    // States
    var needsRefresh = true
    /**
     * Set together with feedAnimStarted the first time refreshProgress sees the OVER_FEED_WINDOW
     * phase. Nothing in this class sets it back to false.
     */
    var overFeedAnimShown = false
    /**
     * While true, refreshProgress returns at once, so labels and the countdown stop updating. This
     * class never clears it.
     */
    var feedAnimStarted = false
    /**
     * One-shot guard. ProcessingSyncEvent sets it, and the next refreshProgress call consumes it
     * and returns. refreshPage clears it before its own refreshProgress call, so a page refresh is
     * not swallowed.
     */
    var skipNextRefresh = false
    /**
     * Keeps the four analytics events in showIapBanner to one firing per fragment instance. It
     * only turns true when isActive was true at that call.
     */
    var discountCardTracked = false
    /**
     * Built in onViewCreated around the inflated card stub, and only when an activity is present.
     * refreshPage calls resetTracking on it, so it is null-safe there.
     */
    var dialogHelper: CardTracker? = null
    /**
     * Presenter bound to the tv_iap_price view. showIapBanner rebuilds it only when its cardView
     * is not that view, and refreshPremiumState releases it.
     */
    var promoBanner: IapCardPresenter? = null
    var fastStartDialog: StartTimePickerDialog? = null
    var fastEndDialog: StartTimePickerDialog? = null

    /**
     * Zero means nothing pending. A non-zero value is posted once through
     * ReminderSender.SenderActions.postElapsed by flushPendingTimestamp or onDestroy, then reset
     * to 0.
     */
    var pendingTimestamp: Long = 0L

    override fun getLayoutId() = R.layout.fragment_screen_wa

    /**
     * Each view below is found through findView on first access and cached by lazy. None may be
     * read before the fragment's layout exists, and each stays bound to the first view found.
     */
    private val titleView by lazy { findView<TextView>(R.id.tv_title) }
    private val statusLabelView by lazy { findView<TextView>(R.id.tv_status_label) }
    private val elapsedTimeView by lazy { findView<TextView>(R.id.tv_fasting_time) }
    private val startDateView by lazy { findView<TextView>(R.id.tv_start_date) }
    private val endDateView by lazy { findView<TextView>(R.id.tv_end_date) }
    private val windowStartView by lazy { findView<TextView>(R.id.tv_feed_window_start) }
    private val windowEndView by lazy { findView<TextView>(R.id.tv_feed_window_end) }
    private val countdownView by lazy { findView<FastingCountdownNewView>(R.id.fastingCountdownView) }
    private val feedSummaryView by lazy { findView<AppCompatTextView>(R.id.tv_special_summary) }
    private val feedHintView by lazy { findView<AppCompatTextView>(R.id.tv_feed_hint) }
    private val statusIconView by lazy { findView<AppCompatImageView>(R.id.iv_status_icon) }
    private val inFastHintView by lazy { findView<TextView>(R.id.tv_in_fast) }
    private val tipsCardView by lazy { findView<View>(R.id.tips_re) }
    private val waterTipsView by lazy { findView<WaterTipsNewView>(R.id.waterTipsView) }
    private val descriptionView by lazy { findView<FastingDescriptionNewView>(R.id.fastingDescription) }
    /**
     * Private delegated properties get private JVM getters. The JvmName renames stop them clashing
     * with the explicit getScrollView, getInsightCardView, getRecipeCardView and getHeaderIconView
     * methods below.
     */
    @get:JvmName("scrollViewLazy")
    private val scrollView by lazy { findView<NestedScrollView>(R.id.scrollView) }
    private val waterProgressView by lazy { findView<WaterProgressView>(R.id.waterProgressView) }
    @get:JvmName("insightCardViewLazy")
    private val insightCardView by lazy { findView<ProcessingInsightCardView>(R.id.insightCardView) }
    @get:JvmName("recipeCardViewLazy")
    private val recipeCardView by lazy { findView<ProcessingRecipeCardView>(R.id.recipeCardView) }
    private val actionView by lazy { findView<View>(R.id.cl_action) }
    private val dateView by lazy { findView<TextView>(R.id.tv_date) }
    /**
     * Public because the rating prompt uses it as an anchor view. The banner methods toggle its
     * visibility.
     */
    val premiumBannerView by lazy { findView<View>(R.id.cv_banner_premium) }
    private val hintTextView by lazy { findView<TextView>(R.id.tv_hint) }
    private val actionTextView by lazy { findView<TextView>(R.id.tv_action) }
    private val detailTextView by lazy { findView<TextView>(R.id.tv_detail) }
    private val groupTop by lazy { findView<Group>(R.id.group_top) }
    private val groupMiddle by lazy { findView<Group>(R.id.group_middle) }
    private val groupBottom by lazy { findView<Group>(R.id.group_bottom) }
    @get:JvmName("headerIconViewLazy")
    private val headerIconView by lazy { findView<ImageView>(R.id.iv_header) }
    private val overFeedPanel by lazy { findView<View>(R.id.ll_over_feed) }
    private val bottomPanelView by lazy { findView<View>(R.id.ll_bottom_panel) }
    private val footerView by lazy { findView<View>(R.id.ll_footer) }

    /**
     * Registration here is paired with unregister in onDestroy. The sticky subscribers for
     * FastingEvent and ProcessingSyncEvent receive any pending sticky event as soon as
     * registration happens.
     */
    override fun onCreate() {
        EventBus.getDefault().register(this)
        activity?.resources?.getDimension(R.dimen.sp_1)
    }

    /**
     * Starts with only the top group visible. Everything that needs a context is skipped when
     * activity is null, which leaves dialogHelper null.
     */
    override fun onViewCreated() {
        show(groupTop)
        hide(groupMiddle)
        hide(groupBottom)
        val ctx = activity
        if (ctx != null) {
            if (AppSettings.isDarkMode(ctx)) show(feedHintView) else hide(feedHintView)

            // With resolveRefs set to true, typedValue.data holds the final color value of
            // ioBgColor, and that value is applied as the water view's background.
            val typedValue = TypedValue()
            ctx.theme.resolveAttribute(R.attr.ioBgColor, typedValue, true)
            waterProgressView.setBackgroundColor(typedValue.data)
            waterProgressView.setDrinkProgressBgIvResource(R.drawable.bg_tips_img)
            waterTipsView.bind(ctx, WaterTipsListener(ctx))

            // Used as an expression, this when must cover every ThemeType. A new theme constant
            // would stop compiling until a branch is added here.
            statusIconView.setImageResource(
                when (themeType) {
                    ThemeType.LIGHT -> R.drawable.icon_status_light
                    ThemeType.DARK -> R.drawable.icon_status_dark
                }
            )

            hintTextView.text = "📩 ${getString(R.string.page_6_loginpage_miss)}"
            actionTextView.text = getString(R.string.page_7_detailspage_writeup)

            // A ViewStub can be inflated only once, because it leaves the hierarchy afterwards.
            // This block therefore has to run once per created view.
            val container = findView<ViewStub>(R.id.vs_card_container)
            container.layoutResource = R.layout.layout_processing_card
            val inflated = container.inflate()
            val cardView = ChallengeDailyViewHolder(inflated, 0)

            dialogHelper = CardTracker(ctx, false, cardView)
            dialogHelper?.setCallback(CardTrackerCallback(ctx, 2))

            // Computes the same label as updateStartLabel. Both write dateView and
            // feedSummaryView, then pass sp_15 and dp_11 to TextFitter.fitText.
            val elapsedDuration = FastingPlanHelper.getPlanHoursLabel(ctx, FastingManager.getInstance(ctx).plan.planType)
            val periodText = elapsedDuration
            dateView.text = periodText
            feedSummaryView.text = getString(R.string.page_7_page_XX_fasting, elapsedDuration)

            val minWidth = ctx.resources.getDimension(R.dimen.dp_11)
            TextFitter.fitText(dateView, ctx.resources.getDimension(R.dimen.sp_15), minWidth)
        }

        // Insight card setup runs in this order: visibility, type and callbacks are set first, and
        // refreshInsights then loads the content. PlanRefreshEvent repeats the load later.
        activity?.let { insightCardView.setInsightShow(it) }
        insightCardView.setFastingType(InsightCardSource.DEFAULT)
        insightCardView.setOnMoreClickCallback(InsightMoreAction(this, 4))
        setClickHandler(insightCardView, InsightCardClickHandler(this, 1))
        insightCardView.refreshInsights()

        recipeCardView.setOnMoreClickCallback(RecipeMoreAction(this, 6))
        setClickHandler(recipeCardView, RecipeCardClickHandler(this, 1))
        recipeCardView.parentScrollView = scrollView
        waterProgressView.refresh()
        // Also called on every onResume. The presenter reuse check inside keeps the second call
        // from creating a new presenter for the same view.
        showIapBanner()

        setClickHandler(hintTextView, ViewActionDispatcher(this, 1))
        setClickHandler(actionView, TargetClickHandler(this, 2))
        setClickHandler(actionTextView, FastingLoadJob(this, 2))
        setClickHandler(detailTextView, DetailClickHandler(this, 0))
        countdownView.setOnClickListener(DispatchingClickListener(this, 2))
        setClickHandler(feedSummaryView, ScreenAction(this, 1))
        setClickHandler(feedHintView, FeedHintClickHandler(this, 3))
        setClickHandler(waterProgressView, SwitchConsumer(this, 4))
        setClickHandler(tipsCardView, TipsClickAction(this, 2))
        setClickHandler(bottomPanelView, SwitchedUiAction(this, 2))
        setClickHandler(footerView, WeightCellInit(this, 1))
        // The scroll listener and the handlers above each hold this fragment, so they stay valid
        // only while its views exist.
        scrollView.setOnScrollChangeListener(PageScrollListener(this))
    }

    /**
     * Card exposure state is reset before the activity check, so it is cleared even when the rest
     * of the refresh is skipped. The scroll returns to the top only once after needsRefresh is
     * set: it starts true, PlanStatusEvent types 1 and 4 set it, and PlanResetEvent type 10 sets
     * it.
     */
    override fun refreshPage() {
        insightCardView.exposureLogged = false
        recipeCardView.exposedItems.clear()
        val ctx = activity ?: return
        skipNextRefresh = false
        if (needsRefresh) {
            needsRefresh = false
            scrollView.scrollTo(0, 0)
        }
        // Passes false as the animate argument, so the countdown updates without animation on a
        // page refresh.
        refreshProgress(false)

        val plan = FastingManager.getInstance(ctx).plan
        updateStartLabel(plan)
        updateInFastHint()
        dialogHelper?.resetTracking()

        // Both tasks are posted to run after the current layout pass, when the views have been
        // measured.
        view?.post(PostRefreshTask(0, this, ctx))
        scrollView.post(ScrollPostTask(this, 1))

        // Equivalent to updateRecipeCards(RecipeStore.isEnabled(ctx), false): the store flag
        // becomes forceDefault, and an update is never forced here.
        if (RecipeStore.isEnabled(ctx)) {
            updateRecipeCards(true, false)
        } else {
            updateRecipeCards(false, false)
        }
    }

    /**
     * Flushes a pending timestamp the same way flushPendingTimestamp does. It then undoes the
     * onCreate registration and drops the MODE_EIGHT listener before the base class tears down.
     */
    override fun onDestroy() {
        val ctx = activity
        if (ctx != null && pendingTimestamp != 0L) {
            ReminderSender.SenderActions.postElapsed(pendingTimestamp, ctx, false)
            pendingTimestamp = 0L
        }
        EventBus.getDefault().unregister(this)
        NewYearDiscountManager.getInstance().removeListener(
            NewYearDiscountManager.MODE_EIGHT)
        countdownView.stopAnimations()
        super.onDestroy()
    }

    override fun flushPendingTimestamp() {
        val ctx = activity
        if (ctx != null && pendingTimestamp != 0L) {
            ReminderSender.SenderActions.postElapsed(pendingTimestamp, ctx, false)
            pendingTimestamp = 0L
        }
    }

    /**
     * When the second promo does not apply, this hides the banner and unregisters the listener.
     * Otherwise it releases the presenter. setTitleText ignores empty text, so the title stays as
     * it was.
     */
    override fun refreshPremiumState() {
        val ctx = activity
        if (ctx == null) {
            return
        }
        if (!NewYearDiscountManager.getInstance().shouldShowSecondPromo(ctx)) {
            premiumBannerView.visibility = View.GONE
            NewYearDiscountManager.getInstance().removeListener(NewYearDiscountManager.MODE_EIGHT)
        } else {
            promoBanner?.release()
            setTitleText("")
        }
    }

    /**
     * While the promo applies, this shows the banner and the price view, binds a presenter,
     * schedules DelayedBannerTask 300 ms later, logs the first exposure and registers for
     * MODE_EIGHT updates. Otherwise it hides the banner through refreshPremiumState and
     * unregisters.
     */
    fun showIapBanner() {
        val ctx = activity ?: return
        if (NewYearDiscountManager.getInstance().shouldShowSecondPromo(ctx)) {
            premiumBannerView.visibility = View.VISIBLE
            val view = findView<View>(R.id.tv_iap_price)
            view.visibility = View.VISIBLE
            // Compares by equality, so repeated calls for the same price view keep the existing
            // presenter and its setup.
            if (promoBanner?.cardView != view) {
                promoBanner = IapCardPresenter(ctx, view, CloudRecipeTab.DEFAULT)
                promoBanner?.setup(true)
                // The close lambda reads promoBanner when it runs, not when it is created, so it
                // acts on whichever presenter is current at that moment.
                promoBanner?.onCloseListener = { ClickActionHandler(this, 2)(promoBanner?.cardView) }
            }
            this.view?.postDelayed(DelayedBannerTask(0, this, ctx), 300L)
            if (!discountCardTracked && isActive) {
                AnalyticsLogger.EventLogger.trackDiscountNormal(ctx, "discount_feeding_show")
                AnalyticsLogger.EventLogger.trackIapCardEvents(ctx, "card_show")
                AnalyticsLogger.EventLogger.trackNewUserIap(ctx, "card_show")
                AnalyticsLogger.EventLogger.trackIapSaleStatus(ctx, "card_show_B")
                discountCardTracked = true
            }
            NewYearDiscountManager.getInstance().registerListener(NewYearDiscountManager.MODE_EIGHT, this)
            setTitleText("")
        } else {
            refreshPremiumState()
            NewYearDiscountManager.getInstance().removeListener(NewYearDiscountManager.MODE_EIGHT)
            setTitleText("")
        }
    }

    /**
     * Re-checks the promo on every resume. This pairs with onPause, so the MODE_EIGHT listener is
     * normally registered only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        showIapBanner()
    }

    override fun onPause() {
        super.onPause()
        NewYearDiscountManager.getInstance().removeListener(NewYearDiscountManager.MODE_EIGHT)
    }

    /**
     * Tries the rating prompt only when the fragment becomes visible again, not when it is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            maybeShowNotice()
        }
    }

    /**
     * Returns early in any of these cases: within 200 ms of the last attempt, in an overlay phase,
     * or when RatingPromptHelper refuses. A raised ScreenTracker.debounceFlag is consumed and
     * time-stamped without prompting. Example: last attempt at t, call at t+150 ms: blocked. Call
     * at t+250 ms: allowed.
     */
    fun maybeShowNotice() {
        val ctx = activity ?: return
        if (abs(System.currentTimeMillis() - lastToggleTime) <= 200L) {
            return
        }
        if (FastingManager.getInstance(ctx).phase.isOverlayPhase()) {
            return
        }
        if (!RatingPromptHelper.canPrompt(this)) {
            return
        }
        if (ScreenTracker.debounceFlag) {
            ScreenTracker.debounceFlag = false
            lastToggleTime = System.currentTimeMillis()
            return
        }
        lastToggleTime = System.currentTimeMillis()
        RatingPromptHelper.prompt(ctx, premiumBannerView)
    }

    /**
     * Empty input leaves the current title, so setTitleText("") never clears it.
     */
    fun setTitleText(title: String) {
        if (title.isNotEmpty()) {
            titleView.text = title
        }
    }

    /**
     * Restarts the plan from now. If the current plan has a second period, that period is taken
     * out with removeAt(1) before a new plan of the same type and meal type is built from the
     * current time.
     */
    fun saveFastingSession() {
        val ctx = activity ?: return
        val plan = FastingManager.getInstance(ctx).plan
        var nextPeriod: FastingPeriod? = null
        var nextStart = 0L
        var nextEnd = 0L
        if (plan.periodModelList.size > 1) {
            nextPeriod = plan.periodModelList[1]
            nextStart = nextPeriod.startTimestamp
            nextEnd = nextPeriod.endTimestamp
            plan.periodModelList.removeAt(1)
        }
        val newPlan = FastingPlanBuilder.buildPlan(ctx, FastingManager.getInstance(ctx).plan.planType, System.currentTimeMillis(), FastingManager.getInstance(ctx).plan.fastingMealType)
        val duration = nextEnd - nextStart
        // isEmpty guards the index-0 writes below. A zero or negative duration leaves the
        // builder's timestamps untouched.
        if (nextPeriod != null && !newPlan.periodModelList.isEmpty() && duration > 0L) {
            // The removed next period keeps its length but starts at the current minute
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val adjustedStart = calendar.timeInMillis
            newPlan.periodModelList[0].startTimestamp = adjustedStart
            // Example: next period 13:00 to 21:00 gives a duration of 28,800,000 ms. At 14:37:42.5
            // the start becomes 14:37:00.000 and the end 22:38:00.000, one extra minute past the
            // length.
            val adjustedEnd = duration + adjustedStart + 60000L
            newPlan.periodModelList[0].endTimestamp = adjustedEnd
            newPlan.planStartTimestamp = adjustedStart
            newPlan.planEndTimestamp = adjustedEnd
        }
        // Widgets and shortcuts are refreshed before startPlan. startPlan receives
        // planStartTimestamp, either adjusted above or as built.
        ProcessingFragment.pendingDisplayCount = 1
        WidgetUpdater.Refresher.refresh(ctx)
        ShortcutUpdater.Refresher.refresh(ctx)
        FastingManager.getInstance(ctx).startPlan(ctx, newPlan, newPlan.planStartTimestamp, ExploreType.DEFAULT)
    }

    /**
     * refreshProgress passes showOverFeed as isFasting, so true selects the OVER_FEED style.
     * remainingMs becomes the total. In the over-feed case both values are the same elapsed time,
     * so the countdown is full.
     */
    fun updateCountdown(isFasting: Boolean, elapsedMs: Long, remainingMs: Long, animate: Boolean, isCountUp: Boolean) {
        val state = CountdownState()
        state.countUp = isCountUp
        state.darkTheme = (themeType == ThemeType.DARK)
        if (isFasting) {
            state.applyStyle(CountdownStyle.OVER_FEED)
        } else {
            state.applyStyle(CountdownStyle.FEEDING)
        }
        state.elapsed = elapsedMs
        state.total = remainingMs
        countdownView.updateProgress(state, animate)
    }

    /**
     * The isAdded check lets PlanRefreshRequestEvent call this safely when the fragment is
     * detached, because getString needs an attached fragment.
     */
    fun updateStartLabel(plan: FastingPlanModel) {
        if (!isAdded) return
        val ctx = activity ?: return
        val duration = FastingPlanHelper.getPlanHoursLabel(ctx, plan.planType)
        val label = duration
        dateView.text = label
        feedSummaryView.text = getString(R.string.page_7_page_XX_fasting, duration)
        val minWidth = ctx.resources.getDimension(R.dimen.dp_11)
        val maxWidth = ctx.resources.getDimension(R.dimen.sp_15)
        TextFitter.fitText(dateView, maxWidth, minWidth)
    }

    @SuppressLint("SetTextI18n")
    fun refreshProgress(triggered: Boolean) {
        if (feedAnimStarted) return
        if (skipNextRefresh) {
            skipNextRefresh = false
            return
        }
        val ctx = activity ?: return
        val actualPhase = FastingManager.getInstance(ctx).phase
        var currentWindow = FastingManager.getInstance(ctx).windowEnd
        val startTime = FastingManager.getInstance(ctx).userStartTime

        if (!isResumed && (actualPhase == FastingPhase.OVER_FASTING || actualPhase == FastingPhase.FASTING)) {
            return
        }

        val isEatingMode = UserProfileStore.getInstance(ctx).isFastingAlertEnabled

        getHeaderIconView().setImageResource(ThemeResources.Helpers.getHeaderIconResId(themeType))

        if (ContextUtils.isRtl(ctx)) {
            getHeaderIconView().scaleX = -1f
        } else {
            getHeaderIconView().scaleX = 1f
        }

        // When the plan has a second period, that period's bounds form the window. Otherwise the
        // window runs from windowEnd for the plan's hours, using 16 when the hour count is 0 or
        // less.
        val (windowStart, windowEnd) = if (FastingManager.getInstance(ctx).plan.periodModelList.size > 1) {
            val nextPeriod = FastingManager.getInstance(ctx).plan.periodModelList[1]
            nextPeriod.startTimestamp to nextPeriod.endTimestamp
        } else {
            val duration = FastingPlanHelper.getPlanDurationHours(FastingManager.getInstance(ctx).plan.planType)
            val offset = DateHelpers.toMillisOffset(if (duration > 0) duration else 16, 0, 5)
            currentWindow to currentWindow + offset
        }
        // From here currentWindow holds the window start. Both the phase switch and the percent
        // below are measured against that start, not against windowEnd.
        currentWindow = windowStart

        val formattedWindowStart = DateFormats.DateFormatter.formatRelativeDateTime(ctx, windowStart)
        val formattedWindowEnd = DateFormats.DateFormatter.formatRelativeDateTime(ctx, windowEnd)

        startDateView.text = formattedWindowStart
        endDateView.text = formattedWindowEnd

        // Example: on a 1080 px wide screen the container is 907.2 px. The date pair fits within
        // that minus dp_5 and two dp_9; the window labels fit within it minus dp_12.
        val containerWidth = resources.displayMetrics.widthPixels.toFloat() * 0.84f
        val maxTextWidth = containerWidth - ctx.resources.getDimension(R.dimen.dp_5) - ctx.resources.getDimension(R.dimen.dp_9) * 2
        TextFitter.fitTexts(startDateView, endDateView, ctx.resources.getDimension(R.dimen.sp_13), maxTextWidth, false)
        val finalTextWidth = containerWidth - ctx.resources.getDimension(R.dimen.dp_12)
        TextFitter.fitTexts(windowStartView, windowEndView, ctx.resources.getDimension(R.dimen.sp_10), finalTextWidth, true)

        // Once now is past the window start, FastingManager's phase is set to OVER_FEED_WINDOW.
        // actualPhase keeps the value read earlier, so the animation check at the end fires only
        // on a later refresh.
        if (actualPhase != FastingPhase.OVER_FEED_WINDOW && System.currentTimeMillis() > currentWindow) {
            FastingManager.getInstance(ctx).phase = FastingPhase.OVER_FEED_WINDOW
        }
        val showOverFeed = (FastingManager.getInstance(ctx).phase == FastingPhase.OVER_FEED_WINDOW)

        if (showOverFeed) {
            hide(overFeedPanel)
            hide(getHeaderIconView())
            setTitleText(getString(R.string.text_bcz_want_bcz))
            statusLabelView.text = getString(R.string.page_7_text_Anything_is_OK_because_you_finished)
            val elapsedTime = System.currentTimeMillis() - startTime
            elapsedTimeView.text = DateHelpers.formatDuration(elapsedTime)
            updateCountdown(showOverFeed, elapsedTime, elapsedTime, triggered, isEatingMode)
        } else {
            show(overFeedPanel)
            show(getHeaderIconView())
            setTitleText(getString(R.string.page_1_button_fast))
            val statusText = if (isEatingMode) {
                getString(R.string.chevron_right)
            } else {
                if (ContextUtils.needsTimeSuffix(ctx)) {
                    getString(R.string.page_7_text_feed_window) + " time"
                } else {
                    getString(R.string.page_7_text_feed_window)
                }
            }

            val elapsedTime = System.currentTimeMillis() - startTime
            val totalDuration = currentWindow - startTime
            // Integer math on Long. Example: start 10:00, window 18:00, now 12:00 gives a total of
            // 8 h and 2 h elapsed: 25 when isEatingMode is true, otherwise (8-2)*100/8 = 75. A
            // total of 0 or less gives 0.
            val percent = if (totalDuration > 0) {
                if (isEatingMode) 100 * elapsedTime / totalDuration else (totalDuration - elapsedTime) * 100 / totalDuration
            } else 0L

            val statusSuffix = getString(R.string.page_2_99pennydeal_XX, percent.toString())
            statusLabelView.text = "$statusText $statusSuffix"

            // Depending on isEatingMode, shows elapsed time or the time left until the window,
            // matching how the percent above is computed.
            val elapsedTimeStr = if (isEatingMode) elapsedTime else totalDuration - elapsedTime
            elapsedTimeView.text = DateHelpers.formatDuration(elapsedTimeStr)
            updateCountdown(showOverFeed, elapsedTime, totalDuration, triggered, isEatingMode)
        }

        updateInFastHint()
        descriptionView.setFastingType(FastingType.FEEDING)

        // Uses the phase read at the top of this call. Setting both flags means the TaskRunnable
        // is posted at most once, 2 s later, and refreshProgress is blocked from then on.
        if (actualPhase == FastingPhase.OVER_FEED_WINDOW && !overFeedAnimShown && !feedAnimStarted) {
            feedAnimStarted = true
            overFeedAnimShown = true
            feedSummaryView.postDelayed(TaskRunnable(this, 1), 2000L)
        }
    }

    /**
     * Replaces the view's recipes when RecipeStore asks for a cloud fetch or forceUpdate is set,
     * and otherwise loads them. The store flag is saved as false in every case where an activity
     * exists.
     */
    fun updateRecipeCards(forceDefault: Boolean, forceUpdate: Boolean) {
        val ctx = activity ?: return
        val shouldFetch = RecipeStore.shouldFetchCloud(ctx, forceDefault)
        recipeCardView.updateVisibility(ctx)
        if (shouldFetch || forceUpdate) {
            recipeCardView.updateRecipeView()
        } else {
            recipeCardView.loadRecipes()
        }
        RecipeStore.saveFlag(ctx, false)
    }

    /**
     * A deferred plan swaps the status icon for a label showing the deferredUntil time. Otherwise
     * the icon comes back and the label is hidden.
     */
    fun updateInFastHint() {
        val ctx = activity ?: return
        val plan = FastingManager.getInstance(ctx)
        val isAffected = plan.isDeferred()
        if (isAffected) {
            show(inFastHintView)
            hide(statusIconView)
            val dateString = DateFormats.DateFormatter.formatRelativeDateTime(ctx, plan.deferredUntil)
            inFastHintView.text = dateString
        } else {
            hide(inFastHintView)
            show(statusIconView)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanStatusEvent) {
        // Types 1 and 4 only mark a scroll reset for the next refreshPage. Type 2 refreshes at
        // once when active and the plan type is refreshable. Other types are ignored.
        when (event.type) {
            1, 4 -> needsRefresh = true
            2 -> {
                if (isActive && FastingPlanHelper.isRefreshablePlan(event.planType)) {
                    refreshProgress(false)
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: FastingEvent) {
        // Action 0 updates one recipe if it is listed. Action 2 reloads with both flags set, but
        // only after a fetch has happened (last fetch time not 0). Action 3 re-sorts and removes
        // matching recipes.
        when (event.action) {
            0 -> if (activity != null) {
                val index = getRecipeCardView().indexOfRecipe(event.recipeId)
                if (index >= 0 && activity != null) {
                    getRecipeCardView().updateSingleRecipe(index)
                }
            }
            2 -> {
                val ctx = activity
                if (ctx != null) {
                    val lastFetchTime = RecipeStore.getLastFetchTime(ctx)
                    if (lastFetchTime != 0L) {
                        updateRecipeCards(forceDefault = true, forceUpdate = true)
                    }
                }
            }
            3 -> {
                val ctx = activity
                if (ctx != null) {
                    RecipeStore.sortRecommendedByIds(ctx)
                    getRecipeCardView().removeRecipesMatchingIds()
                }
            }
        }
        // Removing the sticky event after any action, handled or not, keeps it from being
        // delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: ProcessingSyncEvent) {
        // Set before the plan restart, so the next refreshProgress call, whatever triggers it, is
        // swallowed once.
        skipNextRefresh = true
        saveFastingSession()
        EventBus.getDefault().removeStickyEvent(event)
        if (activity != null) {
            ProcessingFragment.skipVisibilityPrompt = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: WaterProgressEvent) {
        if (activity != null) {
            waterProgressView.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanResetEvent) {
        // Only type 10 matters. It defers the scroll reset to the next refreshPage instead of
        // refreshing at once.
        if (event.type == 10) {
            needsRefresh = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshRequestEvent) {
        // Updates the start label only when this fragment is active and ProcessingFragment reports
        // itself resumed.
        val ctx = activity ?: return
        if (isActive) {
            if (ProcessingFragment.resumed) {
                val plan = FastingManager.getInstance(ctx).plan
                updateStartLabel(plan)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshEvent) {
        if (activity != null) {
            insightCardView.refreshInsights()
        }
    }

    /**
     * Public accessors for the private lazy views, for code that holds this fragment.
     */
    fun getHeaderIconView(): ImageView {
        return headerIconView
    }

    fun getScrollView(): NestedScrollView {
        return scrollView
    }

    fun getRecipeCardView(): ProcessingRecipeCardView {
        return recipeCardView
    }

    fun getInsightCardView(): ProcessingInsightCardView {
        return insightCardView
    }

    /**
     * Inside MainActivity this sets its pending refresh and water-tab selection, then switches to
     * MainTab. Any other host instead receives a StatusChangedEvent on the bus.
     */
    fun switchToMainTab() {
        val ctx = activity ?: return
        if (ctx is MainActivity) {
            MainActivity.pendingRefresh = true
            WaterLearnTabsFragment.selectedTab = 1
            ctx.switchTab(BottomTabType.MainTab)
        } else {
            EventBus.getDefault().post(StatusChangedEvent())
        }
    }
}

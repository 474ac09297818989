/*
 * Runs the home screen for a fasting plan in its processing stage. It shows elapsed time against
 * the window length on a countdown, switches to an over-feed display once that phase is reached,
 * and chooses between an insight carousel and water tips. It shows either a discount card or an
 * insight banner, and logs each exposure once per showing, based on scroll position. initViews
 * binds the views that the update methods rely on. EventBus subscriptions, registered in initData
 * and dropped in onDestroy, drive refreshes in between. The exposure flags are cleared in
 * onVisible and onInvisible so that each new showing can log again.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import actions.FragmentClickListener
import app.analytics.AnalyticsLogger2
import app.analytics.ColorPalette
import app.analytics.NotifyHub
import app.analytics.ReminderSender
import app.analytics.ScreenTracker
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.binding.ChallengeDailyViewHolder
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter
import priritix.zero.fastingtracker.weightloss.iap.NewYearDiscountManager
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView
import priritix.zero.fastingtracker.weightloss.views.description.FastingDescriptionView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsView
import priritix.zero.fastingtracker.weightloss.widgets.WidgetCard
import app.ui.callbacks.FastingClickListener
import app.ui.listeners.WaterProgressClickListener
import cleanup.PlanDataCleaner
import clicks.BannerClickListener
import app.ui.listeners.ScreenActionClickListener
import countdown.CountdownState
import app.ui.article.HorizontalSpacingDecoration
import k4.FastingDescriptionStyle as FastingType
import app.dialog.FastingInfoDialog
import app.dialog.WaterTipsDialog
import app.fasting.dispatch.LayoutRunnable
import events.PlanRefreshEvent
import events.PlanRefreshRequestEvent
import events.PlanResetEvent
import events.PlanStatusEvent
import events.ProcessingSyncEvent
import events.WaterProgressEvent
import app.listeners.ClickHandler
import listeners.HomeScrollListener
import app.listeners.InsightItemsCallback
import app.listeners.PlanChangeCallback
import app.listeners.PostRunnable
import listeners.QuickFastingInsightAdapter
import app.listeners.RatingPromptHelper
import app.listeners.RootDetectionRunnable
import app.listeners.ScrollRunnable
import app.listeners.StartPlanTouchListener
import app.listeners.TipsClickListener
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
import app.ui2.InsightConfig
import app.repository.InsightFilter
import app.repository.InsightManager
import app.model.ExploreType
import app.type.FastingPhase as FastingPhase2
import app.model.ThemeType
import countdown.CountdownStyle
import app.ui2.ActivityUtils2
import app.ui2.DateFormats
import app.ui2.DateHelpers
import app.ui2.setClickHandler
import widget.WidgetUpdater as PlanWidgetUpdater
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Home page fragment that also observes water-tip clicks and IAP promo state, via refreshIapState.
 */
class ProcessingHomeFragment : BaseFragment(), WaterTipsView.WaterTipsListener, IapStateObserver {

    lateinit var fastingCountdownView: FastingCountdownView
    lateinit var remindMeLaterTVBT: AppCompatTextView
    lateinit var startPlanTVBT: AppCompatTextView
    lateinit var fastingStateTitleTV: TextView
    lateinit var fastingStateTV: TextView
    lateinit var curPeriodPassedTimeTV: TextView
    lateinit var curPeriodRemainingTimeTV: TextView
    lateinit var curPeriodRemainingTimeTextTV: TextView
    lateinit var fastingDescriptionView: FastingDescriptionView
    lateinit var newUserWaterTipsView: WaterTipsView
    lateinit var widgetCardView: WidgetCard
    lateinit var waterProgressView: WaterProgressView

    /**
     * Nullable, so the scroll-based exposure checks and scroll-to-top calls are skipped when it is
     * absent.
     */
    var scrollView: NestedScrollView? = null

    /**
     * These lazy lookups resolve on first access, so they must not be touched before the
     * fragment's view exists.
     */
    private val insightBanner: View by lazy { findView(2131231977) }
    private val insightGroup: Group by lazy { findView(2131232033) as Group }
    private val insightRecycler: RecyclerView by lazy { findView(2131234090) as RecyclerView }
    private val ratingCardView: View by lazy { findView(2131234210) }
    private val startPlanSummaryTV: TextView by lazy { findView(2131234297) as TextView }
    val iapCardView: View by lazy { findView(2131234283) }
    /**
     * Created only in initViews when an activity is attached. It stays null otherwise, and the
     * calls through it become no-ops.
     */
    private var planPresenter: CardTracker? = null
    /**
     * Reused across refreshIapCard calls while it still points at the current iap_content view,
     * and replaced when the view differs.
     */
    private var iapPresenter: IapCardPresenter? = null

    /**
     * Ensures the over-feed auto-advance is posted at most once for this fragment instance.
     */
    private var hasAutoAdvanced = false
    /**
     * Set together with the auto-advance post. While true, updateFastingState returns immediately.
     */
    var isLocked = false
    /**
     * One-shot skip: the next updateFastingState call clears it and does nothing else. onVisible
     * clears it before updating.
     */
    private var skipNextUpdate = false

    /**
     * Starts true so the first showing scrolls to the top. Reset and status events set it again,
     * and onVisible consumes it.
     */
    var needsRefresh = true
    /**
     * Once true, the widget card is not logged again until it leaves the screen entirely or
     * onVisible clears it.
     */
    var widgetExposed = false
    /**
     * Cleared in onVisible, so the insight list logs at most once per showing.
     */
    var insightExposed = false
    /**
     * Cleared only in onInvisible, so the banner is reported at most once per showing, even if it
     * scrolls away and back.
     */
    var bannerExposed = false
    /**
     * Never cleared here, so the discount card analytics fire once for the fragment's lifetime.
     */
    private var cardExposed = false

    /**
     * When nonzero, onInvisible and onDestroy report it through postElapsed and then reset it to
     * 0, so the report is sent once.
     */
    private var pendingPlanId = 0L

    /**
     * -1 makes the first debounce check in maybeShowRatingPrompt pass, since the difference from
     * the current time is huge.
     */
    private var lastRatingShownTime = -1L

    override fun getLayoutId() = R.layout.fragment_processing_home

    /**
     * Must run once per created view. The ViewStub below can be inflated only a single time, and
     * the lateinit fields assigned here are read by every later update.
     */
    override fun initViews() {
        fastingStateTitleTV = findView(R.id.fasting_state_title_tv) as TextView
        fastingStateTV = findView(R.id.fasting_state_tv) as TextView
        curPeriodPassedTimeTV = findView(R.id.cur_period_passed_time_tv) as TextView
        curPeriodRemainingTimeTextTV = findView(R.id.cur_period_remaining_time_text_tv) as TextView
        curPeriodRemainingTimeTV = findView(R.id.cur_period_remaining_time_tv) as TextView
        fastingCountdownView = findView(R.id.fasting_countdown_view) as FastingCountdownView
        fastingDescriptionView = findView(R.id.fasting_description_view) as FastingDescriptionView
        newUserWaterTipsView = findView(R.id.new_user_water_tips_view) as WaterTipsView
        startPlanTVBT = findView(R.id.start_plan_tv_bt) as AppCompatTextView
        remindMeLaterTVBT = findView(R.id.remind_me_later_tv_bt) as AppCompatTextView
        findView(2131234941) as TextView
        scrollView = findView(R.id.scroll_view) as NestedScrollView
        widgetCardView = findView(R.id.widget_card_view) as WidgetCard
        widgetCardView.setFrom(2)
        waterProgressView = findView(R.id.water_progress_view) as WaterProgressView

        val ctx = activity
        if (ctx != null) {
            // The widget card is hidden when the app settings ask for it and shown otherwise. With
            // no activity, the layout default stays.
            if (!AppSettings.shouldHideWidget(ctx)) {
                widgetCardView.visibility = View.VISIBLE
            } else {
                widgetCardView.visibility = View.GONE
            }
        }

        if (activity != null) {
            waterProgressView.refresh()
        }
        // Starts hidden. updateInsightList further down decides whether the carousel or the water
        // tips view is shown.
        insightGroup.visibility = View.GONE

        val planContext = activity
        if (planContext != null) {
            // Inflate the plan section and bind it to the card tracker
            val planSection = findView(R.id.plan_section_stub) as ViewStub
            planSection.layoutResource = R.layout.layout_plan_section_processing
            // inflate() replaces the stub in the hierarchy, so a second call on the same view
            // would fail. This is why the stub is only reached from initViews.
            val inflated = planSection.inflate()
            val presenter = CardTracker(planContext, false, ChallengeDailyViewHolder(inflated, 0))
            planPresenter = presenter
            presenter.setCallback(PlanChangeCallback(planContext, 0))
            // The same plan-hours label fills both the summary text and the start button, so the
            // two always match. updateStartPlanText repeats this later.
            val planHours = FastingPlanHelper.getPlanHoursLabel(planContext, FastingManager.getInstance(planContext).plan.planType)
            startPlanSummaryTV.text = planHours
            startPlanTVBT.text = getString(R.string.start_led, planHours)
            newUserWaterTipsView.bind(planContext, this)
        }

        updateRemindLaterText()

        ratingCardView.setOnClickListener(FragmentClickListener(this, 1))

        // Tip TV setup
        val tipsTV = findView(R.id.tap_tv) as TextView
        // Right-to-left layouts get a different tip string from left-to-right ones.
        tipsTV.text = getString(if (ActivityUtils2.isRtl(tipsTV.context)) R.string.processing_fasting_card_tips else R.string.change_fasting_time_tips)
        tipsTV.setOnClickListener(TipsClickListener(this, 0))

        // Set up actions
        fastingCountdownView.setOnClickListener(FastingClickListener(this, 1))
        startPlanTVBT.setClickHandler(StartPlanTouchListener(this, 0))
        findView<View>(R.id.water_progress_view).setOnClickListener(WaterProgressClickListener(this, 1))
        remindMeLaterTVBT.setOnClickListener(ScreenActionClickListener(this, 4))
        insightBanner.setOnClickListener(BannerClickListener(this, 2))

        // Both are run once here so the first frame already has the right insight/tips choice and
        // card state. onVisible, onResume and events refresh them later.
        updateInsightList()
        refreshIapCard()

        // Scroll listener
        scrollView?.setOnScrollChangeListener(HomeScrollListener(this, 0))
    }

    /**
     * Logs the widget card once it is at least half on screen. Example: card 1000..1400, scrollY
     * 0, parentHeight 1200 gives screen 0..1200 and overlap 200/400 = 0.5, so it is exposed. Any
     * partial overlap below half neither logs nor resets.
     */
    fun updateWidgetExposure(scrollY: Int, parentHeight: Int) {
        // Scroll callbacks can arrive before initViews assigned the card. The lateinit check
        // avoids an UninitializedPropertyAccessException.
        if (!::widgetCardView.isInitialized) return

        val viewTop = widgetCardView.top
        val viewBottom = widgetCardView.bottom
        val screenTop = scrollY
        val screenBottom = scrollY + parentHeight

        // 판정 1: 화면과 조금이라도 겹치느냐?
        val isVisible = viewTop < screenBottom && viewBottom > screenTop
        val totalHeight = viewBottom - viewTop

        // 판정 2: 화면 안으로 들어온 높이(교집합) 계산
        val intersectTop = max(viewTop, screenTop)
        val intersectBottom = min(viewBottom, screenBottom)
        val intersectHeight = max(0, intersectBottom - intersectTop)

        // 노출 비율 (0.0 ~ 1.0)
        val exposureRatio = intersectHeight.toFloat() / totalHeight

        // 노출 기준: 50% 이상 보였을 때만 true
        val isExposed = exposureRatio >= 0.5f

        if (isVisible) {
            // 화면에 있고, 노출 비율이 50% 이상이며, 아직 로그를 안 찍었으면 -> 찍기
            if (isExposed && !widgetExposed) {
                activity?.let { context ->
                    AnalyticsLogger2.EventLogger.trackWidgetCardShow(context, 2)
                }
                widgetExposed = true
            }
        } else {
            // 화면에서 완전히 사라지면 -> 상태 리셋
            if (widgetExposed) {
                // The flag resets only once the card is fully off screen, so scrolling within the
                // partly visible range cannot log twice.
                widgetExposed = false
            }
        }
    }

    /**
     * Reports the insight carousel once per showing. It requires a resumed, visible fragment, a
     * visible group and a laid-out list with nonzero size.
     */
    fun trackInsightShown(scrollView: NestedScrollView?) {
        if (!isResumed || !isVisible || scrollView == null || insightExposed) return
        if (insightGroup.visibility != View.VISIBLE || insightRecycler.height == 0 || insightRecycler.width == 0) return

        val visibleRect = Rect()
        // getLocalVisibleRect returns false when the list is entirely clipped out of view, and
        // then nothing is logged.
        if (!insightRecycler.getLocalVisibleRect(visibleRect)) return

        // Compare the visible part of the list with its full area
        val visibleArea = visibleRect.width() * visibleRect.height()
        val totalArea = insightRecycler.width * insightRecycler.height

        // In effect, any visible area above zero is enough to report the list as shown.
        if (visibleArea > 0 && (visibleArea * 100) / totalArea >= 0) {
            insightExposed = true
            activity?.let { context -> ReminderSender.SenderActions.postNotification(context, "insight_show") }
        }
    }

    /**
     * Uses the same 50%-overlap rule as updateWidgetExposure, applied to the banner. It is called
     * from updateFastingTitle whenever the banner is made visible.
     */
    private fun checkBannerExposure(scrollY: Int, parentHeight: Int) {
        if (insightBanner.visibility != View.VISIBLE) return

        // Helper lambda to calculate exposure
        val isExposed: (View) -> Boolean = { view ->
            val viewTop = view.top
            val viewBottom = view.bottom
            val screenTop = scrollY
            val screenBottom = scrollY + parentHeight

            val isVisible = (viewTop < screenBottom) && (viewBottom > screenTop)
            val totalHeight = viewBottom - viewTop

            val intersectTop = max(viewTop, screenTop)
            val intersectBottom = min(viewBottom, screenBottom)
            val intersectHeight = max(0, intersectBottom - intersectTop)

            val ratio = intersectHeight.toFloat() / totalHeight

            // Criteria: visible AND at least 50% exposure
            isVisible && ratio >= 0.5f
        }

        val exposedNow = isExposed(insightBanner)

        if (exposedNow) {
            if (!bannerExposed) {
                activity?.let { context ->
                    NotifyHub.helper.notifyOnboarding(context)

                    // The flag is set only when an activity exists, so a detached call leaves the
                    // banner eligible to report later.
                    this.bannerExposed = true
                }
            }
        }
    }

    /**
     * Clears the widget and insight exposure flags so this showing can log them again, then
     * refreshes the state, the plan label and the plan tracking.
     */
    override fun onVisible() {
        widgetExposed = false
        insightExposed = false
        val ctx = activity
        if (ctx != null) {
            view?.post(PostRunnable(0, this, ctx))
            skipNextUpdate = false
            if (needsRefresh) {
                needsRefresh = false
                // Consumes a pending refresh by jumping back to the top, which puts the scroll
                // state back at its start.
                scrollView?.scrollTo(0, 0)
            }

            updateFastingState(false)
            updateStartPlanText(FastingManager.getInstance(ctx).plan)
            planPresenter?.resetTracking()
            // Posted so that it runs after the current layout pass, when view positions used for
            // scroll work are valid.
            scrollView?.post(ScrollRunnable(this, 0))
        }
    }

    /**
     * Only the banner flag is reset here. The widget and insight flags are reset on the next
     * onVisible instead.
     */
    override fun onInvisible() {
        bannerExposed = false
        val ctx = activity
        if (ctx != null && pendingPlanId != 0L) {
            ReminderSender.SenderActions.postElapsed(pendingPlanId, ctx, false)
            pendingPlanId = 0L
        }
    }

    override fun initData() {
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, so initData must run once per instance.
        EventBus.getDefault().register(this)
        val context: Context? = activity
        if (context != null) {
            context.resources.getDimension(2131101626)
        }
    }

    override fun onDestroy() {
        val ctx = activity
        // Same flush as onInvisible, so a pending plan report is not lost when the fragment is
        // destroyed while visible.
        if (ctx != null && pendingPlanId != 0L) {
            ReminderSender.SenderActions.postElapsed(pendingPlanId, ctx, false)
            pendingPlanId = 0L
        }
        EventBus.getDefault().unregister(this)
        // Drops the discount listener that refreshIapCard may have registered, so it does not call
        // back into a destroyed fragment.
        NewYearDiscountManager.getInstance().removeListener(NewYearDiscountManager.MODE_SIX)
        fastingCountdownView.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates the discount card on each resume. This registers the listener again that
        // onPause removes.
        refreshIapCard()
    }

    override fun onPause() {
        super.onPause()
        NewYearDiscountManager.getInstance().removeListener(NewYearDiscountManager.MODE_SIX)
    }

    /**
     * The framework passes its hidden flag here, so the rating prompt is tried when the fragment
     * becomes shown again.
     */
    override fun onHiddenChanged(isVisibleToUser: Boolean) {
        super.onHiddenChanged(isVisibleToUser)
        if (!isVisibleToUser) {
            maybeShowRatingPrompt()
        }
    }

    /**
     * Opens the water tips dialog for the tapped tip type. Errors from show(), for example after
     * state has been saved, are caught and printed.
     */
    override fun onWaterTipsClick(type: Int) {
        val ctx = activity
        if (ctx != null) {
            try {
                val listener = object : WaterTipsDialog.Listener {
                    override fun onAction() {
                        // The confirm action only has an effect when the host is MainActivity.
                        if (activity != null && activity is MainActivity) {
                            MainActivity.onWaterTipsConfirmed(activity as MainActivity)
                        }
                    }
                }
                val dialog = WaterTipsDialog()
                dialog.hostContext = ctx
                dialog.value = type
                dialog.isFromHome = true
                dialog.listener = listener
                dialog.show(childFragmentManager, WaterTipsDialog::class.java.simpleName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only reset type 10 marks the page for a scroll-to-top on its next onVisible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanResetEvent) {
        if (event.type == 10) {
            needsRefresh = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: WaterProgressEvent) {
        if (activity != null && activity != null) {
            waterProgressView.refresh()
        }
    }

    /**
     * Sticky, so a sync posted before registration is still delivered. It restarts the plan and
     * then removes the sticky event so that it is not replayed to later subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: ProcessingSyncEvent) {
        saveProcessingPlan()
        EventBus.getDefault().removeStickyEvent(event)
        if (activity != null) {
            ProcessingFragment.skipVisibilityPrompt = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshRequestEvent) {
        val ctx = activity
        if (ctx != null && isPageVisible) {
            if (ProcessingFragment.resumed) {
                updateStartPlanText(FastingManager.getInstance(ctx).plan)
                updateRemindLaterText()
            }
        }
    }

    /**
     * Types 1 and 4 defer work to the next onVisible. Type 2 updates the display at once, but only
     * when the page is visible and the plan type is regular.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanStatusEvent) {
        when (event.type) {
            1, 4 -> needsRefresh = true
            2 -> {
                if (isPageVisible) {
                    if (FastingPlanHelper.isRegularPlan(event.planType)) {
                        updateFastingState(false)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshEvent) {
        if (activity != null) {
            updateInsightList()
        }
    }

    /**
     * Builds a fresh running countdown state each call. The theme decides dark mode, and the
     * over-feed flag picks the style.
     */
    private fun updateCountdown(isOverfeeding: Boolean, currentDuration: Long, targetDuration: Long, animate: Boolean) {
        val state = CountdownState().apply {
            this.running = true
            this.darkTheme = themeType == ThemeType.DARK
            this.setStyle(if (isOverfeeding) CountdownStyle.OVER_FEED else CountdownStyle.NORMAL)
            this.startMillis = currentDuration
            this.endMillis = targetDuration
        }
        fastingCountdownView.updateState(state, animate)
    }

    // --- Plan Management ---

    private fun updateStartPlanText(plan: FastingPlanModel) {
        // getString needs an attached fragment, hence the isAdded check before any text is set.
        if (!isAdded) return
        val ctx = activity
        if (ctx != null) {
            val planHours = FastingPlanHelper.getPlanHoursLabel(ctx, plan.planType)
            startPlanSummaryTV.text = planHours
            startPlanTVBT.text = getString(R.string.start_led, planHours)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateFastingState(animate: Boolean) {
        if (isLocked) return
        if (!::fastingStateTitleTV.isInitialized) return
        if (skipNextUpdate) { skipNextUpdate = false; return }

        val ctx = activity
        if (ctx != null) {
            val fastingManager = FastingManager.getInstance(ctx)
            val phase = fastingManager.phase
            val elapsed = fastingManager.elapsedMillis
            val windowEnd = fastingManager.windowEnd
            FastingManager.getInstance(ctx)
            val windowLength = fastingManager.windowLength
            // The over-feed phase gets its own texts and count. Every other phase uses the feeding
            // layout below.
            val isOverfeeding = phase == FastingPhase2.OVER_FEED_WINDOW

            if (isOverfeeding) {
                updateFastingTitle(getString(R.string.over_feed_title))
                fastingStateTV.text = getString(R.string.end_feeding)
                curPeriodRemainingTimeTextTV.visibility = View.GONE
                curPeriodRemainingTimeTV.text = DateHelpers.formatDuration(elapsed)
                curPeriodPassedTimeTV.visibility = View.GONE

                // Elapsed time is passed as both current and target, so over-feed has no separate
                // target. Example: 2h over gives updateCountdown(true, 2h, 2h, animate).
                updateCountdown(isOverfeeding, elapsed, elapsed, animate)
            } else {
                updateFastingTitle(getString(R.string.fasting_title))

                val counterText = getString(R.string.end_feeding).lowercase(Locale.getDefault())
                curPeriodRemainingTimeTextTV.text = counterText

                val rawState = getString(R.string.feeding_state)
                val capitalizedState = rawState.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
                fastingStateTV.text = capitalizedState

                curPeriodPassedTimeTV.text = DateHelpers.formatDuration(elapsed)
                curPeriodRemainingTimeTV.text = DateFormats.formatSmartRelative(ctx, windowEnd)
                // Example: 3h elapsed in an 8h window gives updateCountdown(false, 3h, 8h,
                // animate).
                updateCountdown(isOverfeeding, elapsed, windowLength, animate)

                curPeriodPassedTimeTV.visibility = View.VISIBLE
                curPeriodRemainingTimeTextTV.visibility = View.VISIBLE
                curPeriodRemainingTimeTV.visibility = View.VISIBLE
            }

            // Adjust the remaining time label to the number of lines the texts take
            (curPeriodRemainingTimeTV.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                val titleLayout = curPeriodRemainingTimeTextTV.layout
                // A label without a layout yet, before first layout pass, counts as single-line,
                // so the first call always uses the 210° placement.
                val isSingleLine = titleLayout == null || titleLayout.lineCount != 2
                val stateLayout = fastingStateTV.layout
                val isStateSingleLine = stateLayout == null || stateLayout.lineCount != 2

                // Angle choice: 210° unless the remaining label wraps to exactly two lines. Then
                // it is 80° if the state text is on one line and 60° if both wrap.
                if (isSingleLine) {
                    params.circleAngle = 210f
                } else {
                    params.circleAngle = if (isStateSingleLine) 80f else 60f
                }

                // Reassigning layoutParams triggers a relayout, so the changed circleAngle takes
                // effect.
                curPeriodRemainingTimeTV.layoutParams = params
            }

            fastingDescriptionView.setFastingType(FastingType.PROCESSING)

            // The first over-feed render locks further updates and schedules LayoutRunnable after
            // 2000 ms. hasAutoAdvanced keeps it from being scheduled again.
            if (isOverfeeding && !hasAutoAdvanced && !isLocked) {
                isLocked = true
                hasAutoAdvanced = true
                startPlanTVBT.postDelayed(LayoutRunnable(this, 1), 2000)
            }
            updateRemindLaterText()
        }
    }

    /**
     * An empty title leaves the title and the banner both untouched. Otherwise the banner is shown
     * only when settings allow it and the second promo is not active, so banner and discount card
     * exclude each other.
     */
    fun updateFastingTitle(title: String) {
        if (title.isNotEmpty()) {
            fastingStateTitleTV.text = title
            val ctx = activity
            if (ctx != null) {
                val isIapEnabled = NewYearDiscountManager.getInstance().shouldShowSecondPromo(ctx)
                if (AppSettings.shouldShowIapBanner(ctx) && !isIapEnabled) {
                    insightBanner.visibility = View.VISIBLE
                    scrollView?.let {
                        // Checked right away because the banner may already be on screen with no
                        // scroll event to trigger the check.
                        checkBannerExposure(it.scrollY, it.height)
                    }
                } else {
                    insightBanner.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Starts a new plan of the same type and meal type, beginning now. The display counter is set
     * and the old data cleared before the manager starts the new plan.
     */
    fun saveProcessingPlan() {
        val ctx = activity
        if (ctx != null) {
            val manager = FastingManager.getInstance(ctx)
            val currentPlan = manager.plan
            // The new plan uses the current time, so its start timestamp, passed on below, is the
            // moment of this call.
            val newPlan = FastingPlanBuilder.buildPlan(ctx, currentPlan.planType, System.currentTimeMillis(), currentPlan.fastingMealType)

            ProcessingFragment.pendingDisplayCount = 1
            PlanDataCleaner.clean(ctx)
            PlanWidgetUpdater.update(ctx)
            manager.startPlan(ctx, newPlan, newPlan.planStartTimestamp, ExploreType.PROCESSING)
        }
    }

    private fun updateRemindLaterText() {
        val ctx = activity
        if (ctx != null) {
            val manager = FastingManager.getInstance(ctx)
            // A deferred plan shows when it resumes. Otherwise the button keeps its default label.
            if (manager.isDeferred()) {
                remindMeLaterTVBT.text = DateFormats.formatRelativeDateTime(ctx, manager.deferredUntil)
            } else {
                remindMeLaterTVBT.text = ctx.getString(R.string.remind_me_later)
            }
        }
    }

    // --- IAP Management ---

    fun refreshIapCard() {
        // Shows the discount card while the second promo applies: it binds the presenter, logs the
        // card once, and registers this fragment for promo updates. Otherwise it hides the card
        // and removes the listener.
        val ctx = activity
        if (ctx != null) {
            if (NewYearDiscountManager.getInstance().shouldShowSecondPromo(ctx)) {
                iapCardView.visibility = View.VISIBLE
                val iapContentView = findView<View>(R.id.iap_content)
                iapContentView.visibility = View.VISIBLE

                // A new presenter is built only when the content view changed, so repeated resumes
                // do not attach twice to the same view.
                if (iapPresenter?.view != iapContentView) {
                    iapPresenter = IapCardPresenter(ctx, iapContentView, CloudRecipeTab.PROCESSING_CARD).also {
                        it.attach(true)
                        it.listener = ClickHandler(this, 0)
                    }
                }

                // Delayed 300 ms, so it runs after the card has been laid out.
                view?.postDelayed(RootDetectionRunnable(0, this, ctx), 300)

                if (!cardExposed && isPageVisible) {
                    AnalyticsLogger2.EventLogger.trackDiscountNormal(ctx, "discount_feeding_show")
                    AnalyticsLogger2.EventLogger.trackIapCardEvents(ctx, "card_show")
                    AnalyticsLogger2.EventLogger.trackNewUserIap(ctx, "card_show")
                    AnalyticsLogger2.EventLogger.trackIapSaleStatus56(ctx, "card_show_B")
                    cardExposed = true
                }

                // Registers this fragment as the MODE_SIX observer, so promo changes arrive
                // through refreshIapState. onPause and onDestroy remove it.
                NewYearDiscountManager.getInstance().registerListener(NewYearDiscountManager.MODE_SIX, this)
                updateFastingTitle("")
            } else {
                // The promo is off here, so this call hides the card and drops the listener.
                refreshIapState()
                NewYearDiscountManager.getInstance().removeListener(NewYearDiscountManager.MODE_SIX)
                updateFastingTitle("")
            }
        }
    }

    /**
     * Promo-state callback. When the promo has ended it hides the card and unregisters. Otherwise
     * it only refreshes the existing presenter.
     */
    override fun refreshIapState() {
        val ctx = activity
        if (ctx != null) {
            if (!NewYearDiscountManager.getInstance().shouldShowSecondPromo(ctx)) {
                iapCardView.visibility = View.GONE
                NewYearDiscountManager.getInstance().removeListener(NewYearDiscountManager.MODE_SIX)
                return
            }
            iapPresenter?.refresh()
            updateFastingTitle("")
        }
    }

    /**
     * The carousel needs at least two items. Example: a show list of 1 hides the group and shows
     * the water tips view instead, while 2 or more do the opposite.
     */
    private fun updateInsightList() {
        val ctx = activity
        if (ctx != null) {
            val manager = InsightManager.getInstance()
            val insightSetting = InsightConfig.getInstance().settings.insightSetting
            val items = manager.getShowList(ctx, insightSetting, InsightFilter.PROCESSING)

            if (items.size < 2) {
                insightGroup.visibility = View.GONE
                newUserWaterTipsView.visibility = View.VISIBLE
            } else {
                insightGroup.visibility = View.VISIBLE
                newUserWaterTipsView.visibility = View.GONE

                // The first build sets up the decoration, the horizontal layout manager and the
                // adapter. Later calls only replace the items, so the spacing decoration is never
                // added twice.
                if (insightRecycler.adapter == null) {
                    val paddingStart = resources.getDimension(R.dimen.padding_md).toInt()
                    val paddingEnd = resources.getDimension(R.dimen.condition_item_margin_start_end).toInt()

                    insightRecycler.addItemDecoration(HorizontalSpacingDecoration(ctx, paddingStart, paddingEnd))
                    // 0 is RecyclerView.HORIZONTAL, and false keeps the normal item order.
                    insightRecycler.layoutManager = LinearLayoutManager(ctx, 0, false)

                    val recyclerAdapter = QuickFastingInsightAdapter(ColorPalette.PROCESSING, true, InsightItemsCallback(ctx))
                    recyclerAdapter.setItems(InsightManager.removeDuplicates(items))
                    insightRecycler.adapter = recyclerAdapter
                    // Nested scrolling is turned off so the horizontal list does not take vertical
                    // scroll from the enclosing NestedScrollView.
                    insightRecycler.isNestedScrollingEnabled = false
                    insightRecycler.isFocusableInTouchMode = false
                    insightRecycler.requestFocus()
                } else {
                    try {
                        val recyclerAdapter = insightRecycler.adapter
                        (recyclerAdapter as QuickFastingInsightAdapter).setItems(InsightManager.removeDuplicates(items))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Shows the rating prompt at most once per 200 ms, and only when the plan phase is not paused
     * and RatingPromptHelper allows it. Example: two calls 150 ms apart leave the second one
     * ignored.
     */
    fun maybeShowRatingPrompt() {
        val ctx = activity
        if (ctx != null) {
            if (abs(System.currentTimeMillis() - lastRatingShownTime) <= 200) return

            val isDeferred = FastingManager.getInstance(ctx).phase.isPaused()
            if (!isDeferred && RatingPromptHelper.canShow(this)) {
                // A set debounceFlag uses up this opportunity: the flag is cleared and the time
                // stamped, but no prompt is shown.
                if (ScreenTracker.debounceFlag) {
                    ScreenTracker.debounceFlag = false
                    lastRatingShownTime = System.currentTimeMillis()
                } else {
                    lastRatingShownTime = System.currentTimeMillis()
                    RatingPromptHelper.show(ctx, iapCardView)
                }
            }
        }
    }

    /**
     * Dialog callback that restarts the processing plan through saveProcessingPlan when run.
     */
    class ProcessingHomeListener(val fragment: ProcessingHomeFragment) : FastingInfoDialog.Callback {
        override fun run() {
            fragment.saveProcessingPlan()
        }
    }
}

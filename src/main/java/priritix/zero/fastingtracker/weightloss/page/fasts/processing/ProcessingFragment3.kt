/*
 * Drives the fasting screen in its finished state: the title is set to congratulations and the
 * countdown and description are set to DONE. Views are found lazily, initViews wires click
 * handlers once, and EventBus subscribers redraw parts of the page for plan, recipe, water and
 * refresh events. refreshContent is the full redraw path: it resets the card flags, scrolls to the
 * top when flagged, then refreshes the countdown, time text, deferred date and recipe card. The
 * purchase banner follows NewYearDiscountManager: the fragment registers as its MODE_TWO listener
 * while the banner shows, and it removes itself on pause and on destroy.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import actions.ActionListener
import actions.CalendarViewInit
import actions.FeedbackClickAction
import actions.RecipeMoreAction
import app.ui.lookup.ViewClickAction
import app.analytics.EventLogger
import app.analytics.ReminderSender
import app.analytics.ScreenTracker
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
import app.binding.ChallengeDailyViewHolder
import cards.PromoCallback
import countdown.CountdownState
import k4.FastingDescriptionStyle as FastingType
import events.PlanRefreshEvent
import events.PlanRefreshRequestEvent
import events.PlanResetEvent
import events.PlanStatusEvent
import events.RecipeEvent
import events.StatusChangedEvent
import events.WaterProgressEvent
import app.ui.callbacks.ActivityActionHandler
import app.ui.callbacks.LayoutActionRunnable
import app.ui.callbacks.SwitchedUiAction
import app.galnevel.WaterLearnTabsFragment
import listeners.BadgeClickAction
import app.fasting.handlers.ScrollListenerAndDownloadUrlTask
import listeners.WaterProgressClickAction
import app.model.FastingPlanModel
import app.challenge.FastingPlanBuilder
import app.challenge.FastingPlanHelper
import app.premium.ui.CloudRecipeTab
import app.premium.ui.IapStateObserver
import prompts.DelayedRunnable
import fasting.DateViewPagerAdapter as InsightSourceFilter
import app.listeners.LoadingViewFactory
import prompts.PlanTimeClickAction
import prompts.PromoTapAction
import prompts.RatingClickListener
import app.listeners.RatingPromptHelper
import reminders.ReminderScheduler
import app.repository.CardTracker
import app.repository.FastingManager
import app.repository.RecipeStore
import app.repository.AppConstants.ThemeChecker
import app.repository.UserProfileStore
import routes.AppRouteAction
import countdown.CountdownStyle
import tasks.ActivityTask
import types.BottomTabType
import app.model.ExploreType
import app.model.ThemeType
import app.ui2.DateFormats
import app.ui2.DateHelpers
import utils.TextFitter as LayoutHelper
import locale.LocaleUtils
import app.ui2.ThemeResources
import app.ui2.hide
import app.ui2.setClickHandler
import app.ui2.show
import widget.WidgetUpdater as WidgetRefresher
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
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passes itself to NewYearDiscountManager.registerListener, so the IapStateObserver overrides
 * below are the entry points tied to that MODE_TWO registration.
 */
class ProcessingFragment3 : BaseFragment(), IapStateObserver {

    // ============ Lazy initialized views ============
    val titleView by lazy { findView<TextView>(R.id.view_title) }
    val statusLabelView by lazy { findView<TextView>(R.id.tv_status_label) }
    val elapsedTimeView by lazy { findView<TextView>(R.id.tv_elapsed_time) }

    val countdownView by lazy { findView<FastingCountdownNewView>(R.id.countdown_view) }

    val messageText by lazy { findView<AppCompatTextView>(R.id.tv_message) }

    val premiumBadgeView by lazy { findView<AppCompatTextView>(R.id.tv_premium_badge) }

    val arrowIconView by lazy { findView<AppCompatImageView>(R.id.iv_arrow) }
    val dateView by lazy { findView<TextView>(R.id.tv_date) }
    val feedbackView by lazy { findView<View>(R.id.layout_feedback) }
    val waterTipsView by lazy { findView<WaterTipsNewView>(R.id.view_water_tips) }
    val descriptionView by lazy { findView<FastingDescriptionNewView>(R.id.layout_description) }

    // ============ Scroll and card views ============
    val scrollViewLazy by lazy { findView<NestedScrollView>(R.id.scrollView) }
    /**
     * These plain getters forward to the lazy fields, so every read returns the same cached view.
     */
    val scrollView: NestedScrollView get() = scrollViewLazy

    val waterProgressView by lazy { findView<WaterProgressView>(R.id.view_water_progress) }

    val insightCardLazy by lazy { findView<ProcessingInsightCardView>(R.id.view_insight) }
    val insightCard: ProcessingInsightCardView get() = insightCardLazy

    val recipeCardLazy by lazy { findView<ProcessingRecipeCardView>(R.id.view_recipe) }
    val recipeCard: ProcessingRecipeCardView get() = recipeCardLazy

    val fastButtonView by lazy { findView<View>(R.id.btn_fasting) }
    val timeText by lazy { findView<TextView>(R.id.time_text) }
    val bannerContainer by lazy { findView<View>(R.id.iap_card_banner_container) }
    val shareText by lazy { findView<TextView>(R.id.text_share_progress) }
    val secondaryText by lazy { findView<TextView>(R.id.text_secondary) }
    val tertiaryText by lazy { findView<TextView>(R.id.text_tertiary) }

    // ============ Group views ============
    val groupTop by lazy { findView<Group>(R.id.group_top) }
    val groupMiddle by lazy { findView<Group>(R.id.group_middle) }
    val groupBottom by lazy { findView<Group>(R.id.group_bottom) }

    val headerIconView by lazy { findView<ImageView>(R.id.iv_header_icon) }

    // ============ Scroll helpers (header fade, title bar, shadow) ============
    val headerController: HeaderScrollController? by lazy {
        // Takes the header icon and the dp_65 dimension in pixels, so resources must be reachable
        // when this is first read.
        HeaderScrollController(headerIconView, resources.getDimensionPixelSize(R.dimen.dp_65))
    }
    private val titleBar by lazy { TitleBarHelper(titleView) }
    private val shadow by lazy { ShadowHelper(titleView) }

    fun contentView(): View = scrollView
    fun titleBarHelper(): TitleBarHelper = titleBar
    fun shadowHelper(): ShadowHelper = shadow
    val premiumBanner by lazy { findView<View>(R.id.cl_premium_basic) }

    // ============ State variables ============
    var cardTracker: CardTracker? = null
    /**
     * Starts true so the first refreshContent scrolls to the top. Plan status types 1 and 4 and
     * reset type 10 set it again, and refreshContent consumes it.
     */
    var needsScrollReset = true
    /**
     * A value of -1 means no check has run yet. With the current time in milliseconds, the
     * difference is then huge, so the first check never hits the 200 ms guard.
     */
    var lastRatingCheckTime = -1L

    /**
     * Makes the four card-show analytics calls run only once per fragment instance, and only once
     * the page is visible.
     */
    var discountTracked = false
    var iapCardPresenter: IapCardPresenter? = null
    /**
     * When true, the next refreshFastingState call returns early and clears the flag.
     * refreshContent clears it before calling, so a full redraw is never skipped.
     */
    var skipNextRefresh = false
    /**
     * Zero means nothing is pending. A non-zero id is posted through ReminderSender once and then
     * reset, either in onDestroy or in clearPendingFast.
     */
    var pendingFastId: Long = 0L

    // ============ Layout & Lifecycle ============

    override fun getLayoutId(): Int = R.layout.fragment_processing

    /**
     * Flushes a pending fast id while the activity is still reachable, then unregisters from
     * EventBus and the discount manager and stops the countdown animations.
     */
    override fun onDestroy() {
        activity?.let {
            if (pendingFastId != 0L) {
                ReminderSender.postElapsed(pendingFastId, it, false)
                pendingFastId = 0L
            }
        }
        EventBus.getDefault().unregister(this)
        NewYearDiscountManager.getInstance().removeListener(NewYearDiscountManager.MODE_TWO)
        countdownView.stopAnimations()
        super.onDestroy()
    }

    override fun onHiddenChanged(z: Boolean) {
        super.onHiddenChanged(z)
        // The flag is false when the fragment becomes visible again, and that is the only case
        // that re-checks the rating prompt.
        if (!z) showRatingPrompt()
    }

    override fun onResume() {
        super.onResume()
        refreshPurchaseBanner()
    }

    override fun onPause() {
        super.onPause()
        // The MODE_TWO listener is dropped while paused; onResume calls refreshPurchaseBanner,
        // which registers it again if the promo still applies.
        NewYearDiscountManager.getInstance().removeListener(NewYearDiscountManager.MODE_TWO)
    }

    // ============ IapStateObserver ============

    override fun clearPendingFast() {
        // Does the same pending-id flush as onDestroy, but keeps all registrations in place.
        activity?.let {
            if (pendingFastId != 0L) {
                ReminderSender.postElapsed(pendingFastId, it, false)
                pendingFastId = 0L
            }
        }
    }

    override fun refreshPurchaseState() {
        activity?.let { ctx ->
            val manager = NewYearDiscountManager.getInstance()
            // Once the second promo no longer applies, the banner is hidden and the listener
            // removed; otherwise only the existing presenter redraws.
            if (!manager.shouldShowSecondPromo(ctx)) {
                bannerContainer.visibility = View.GONE
                NewYearDiscountManager.getInstance().removeListener(NewYearDiscountManager.MODE_TWO)
                return
            }
            iapCardPresenter?.refresh()
            setTitle("")
        }
    }

    override fun refreshContent() {
        // Clears the cards' shown-tracking so the insight and recipes count as unseen after this
        // redraw.
        insightCard.insightShown = false
        recipeCard.shownRecipeIds.clear()
        activity?.let { ctx ->
            view?.post(ActivityTask(this, 1))
            // Cleared before refreshFastingState below, so that call always redraws.
            skipNextRefresh = false
            // A reset requested by a plan event is applied once, here, and the flag is then
            // cleared.
            if (needsScrollReset) {
                needsScrollReset = false
                scrollView.scrollTo(0, 0)
            }
            refreshFastingState()
            updateTimeText(FastingManager.getInstance(ctx).plan)
            updateStreakStatus()
            cardTracker?.bindDateAndTheme()
            // Posted to the scroll view's queue, so it runs after this method returns rather than
            // during it.
            scrollView.post(LayoutActionRunnable(this, 1))
            // Pending recipes pass isSyncComplete as true; this path never forces a refresh.
            if (RecipeStore.hasPendingRecipes(ctx)) {
                updateRecipeCard(true, false)
            } else {
                updateRecipeCard(false, false)
            }
        }
    }

    override fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    // ============ Initialization ============

    override fun initViews() {
        // Only the top group starts visible.
        groupTop.show()
        groupMiddle.hide()
        groupBottom.hide()

        activity?.let { ctx ->
            if (ThemeChecker.shouldShowBadge(ctx)) {
                premiumBadgeView.show()
            } else {
                premiumBadgeView.hide()
            }

            // With resolveRefs true, the bgColorGrey theme attribute is followed to its final
            // value, and typedValue.data is used as the water panel's background color.
            val typedValue = TypedValue()
            ctx.theme.resolveAttribute(R.attr.bgColorGrey, typedValue, true)
            waterProgressView.setBackgroundColor(typedValue.data)
            waterProgressView.setDrinkProgressBgIvResource(R.drawable.dr_iv_drink_progress_bg)
            waterTipsView.bind(ctx, AppRouteAction(ctx))

            // The when covers both ThemeType values, so the arrow matches the light or dark theme
            // with no fallback.
            arrowIconView.setImageResource(
                when (themeType) {
                    ThemeType.LIGHT -> R.drawable.arrow_right_black
                    ThemeType.DARK -> R.drawable.arrow_right_white
                }
            )

            shareText.text = "\ud83d\udce9 " + getString(R.string.text_progress_share)
            secondaryText.text = getString(R.string.food_water_progress)

            // The card layout is inflated from a ViewStub. A stub can only be inflated once, so
            // initViews must not run twice on the same view.
            val stub = findView<ViewStub>(R.id.stub_card_cn)
            stub.layoutResource = R.layout.layout_processing_card
            val inflatedLayout = stub.inflate()
            val holder = ChallengeDailyViewHolder(inflatedLayout, 0)
            val tracker = CardTracker(ctx, false, holder)
            cardTracker = tracker
            tracker.setCallback(CalendarViewInit(ctx, 2))

            // This label is computed once and reused for both timeText and messageText.
            val label = FastingPlanHelper.getPlanHoursLabel(
                ctx,
                FastingManager.getInstance(ctx).plan.planType
            )
            timeText.text = label
            val textSize = ctx.resources.getDimension(R.dimen.dimen_12)
            // The 6 and 12 dimensions from resources are passed with timeText so its text can fit
            // the space.
            LayoutHelper.autoFit(timeText, ctx.resources.getDimension(R.dimen.dimen_6), textSize)

            messageText.text = getString(R.string.text_processing_time_message, label)
            headerIconView.hide()

            // Mirrors the header icon horizontally in right-to-left locales and restores normal
            // scale otherwise.
            if (LocaleUtils.isRtl(ctx)) {
                headerIconView.scaleX = -1f
            } else {
                headerIconView.scaleX = 1f
            }
            headerIconView.setImageResource(ThemeResources.getWeekendResId(themeType))
        }

        activity?.let { insightCard.setInsightShow(it) }

        insightCard.setFastingType(InsightSourceFilter.DEFAULT)
        insightCard.setOnMoreClickCallback { LoadingViewFactory(this, 0)() }
        insightCard.setClickHandler(ActionListener(this, 1))
        insightCard.refreshInsights()

        recipeCard.setOnMoreClickCallback(RecipeMoreAction(this, 3))
        recipeCard.setClickHandler(RatingClickListener(this, 0))
        // Gives the recipe card the outer scroll view after its click callbacks are set.
        recipeCard.parentScrollView = scrollView

        waterProgressView.refreshProgress()
        refreshPurchaseBanner()

        shareText.setClickHandler(SwitchedUiAction(this, 1))
        fastButtonView.setClickHandler(ViewClickAction(this, 1))
        secondaryText.setClickHandler(PromoTapAction(this, 0))
        tertiaryText.setClickHandler(ActivityActionHandler(this, 1))
        messageText.setClickHandler(PlanTimeClickAction(this, 0))
        premiumBadgeView.setClickHandler(BadgeClickAction(this, 1))
        waterProgressView.setClickHandler(WaterProgressClickAction(this, 1))
        feedbackView.setClickHandler(FeedbackClickAction(this, 1))

        scrollView.setOnScrollChangeListener(ScrollListenerAndDownloadUrlTask(this, 1))
    }

    // ============ EventBus Subscribers ============

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanStatusEvent) {
        // Types 1 and 4 only mark a scroll reset for the next refreshContent. Type 2 redraws at
        // once, but only when the page is visible and the plan is standard. Other types are
        // ignored.
        when (event.type) {
            1, 4 -> needsScrollReset = true
            2 -> if (isUserVisible) {
                if (FastingPlanHelper.isStandardPlan(event.planType)) {
                    refreshFastingState()
                }
            }
        }
    }

    /**
     * Sticky, so a recipe event posted before registration still arrives. It is removed at the end
     * so each event is handled only once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: RecipeEvent) {
        when (event.type) {
            0 -> activity?.let { _ ->
                val index = recipeCard.indexOfRecipe(event.recipeId)
                // A negative index means the recipe is not on the card, so nothing is updated.
                if (index >= 0 && activity != null) {
                    recipeCard.updateSingleRecipe(index)
                }
            }

            2 -> activity?.let { ctx ->
                if (RecipeStore.getLastFetchTime(ctx) != 0L) {
                    updateRecipeCard(true, true)
                }
            }

            3 -> activity?.let { ctx ->
                RecipeStore.sortRecommendedByIds(ctx)
                recipeCard.removeRecipesMatchingIds()
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: WaterProgressEvent) {
        if (activity != null) {
            waterProgressView.refreshProgress()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanResetEvent) {
        // Only reset type 10 is handled here; like the plan types above, it just marks the page
        // for a scroll to the top.
        if (event.type == 10) {
            needsScrollReset = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshRequestEvent) {
        activity?.let { ctx ->
            if (isUserVisible && ProcessingFragment.resumed) {
                updateTimeText(FastingManager.getInstance(ctx).plan)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshEvent) {
        if (activity != null) {
            insightCard.refreshInsights()
        }
    }

    // ============ Click Handlers & Navigation ============

    fun openMainPage() {
        // Inside MainActivity, it sets the two static flags, with the learn tab set to 1, and
        // switches to MainTab. Any other host only receives a StatusChangedEvent.
        activity?.let { ctx ->
            when (ctx) {
                is MainActivity -> {
                    MainActivity.tabSwitchPending = true
                    WaterLearnTabsFragment.selectedTab = 1
                    ctx.selectTab(BottomTabType.MainTab)
                }
                else -> {
                    EventBus.getDefault().post(StatusChangedEvent())
                }
            }
        }
    }

    /**
     * Shows or hides the purchase banner based on shouldShowSecondPromo. Both branches end with
     * setTitle(""), which setTitle ignores.
     */
    fun refreshPurchaseBanner() {
        activity?.let { ctx ->
            val manager = NewYearDiscountManager.getInstance()
            if (manager.shouldShowSecondPromo(ctx)) {
                bannerContainer.setVisibility(View.VISIBLE)
                val iapContainer = findView<View>(R.id.iap_card_container)
                iapContainer.setVisibility(View.VISIBLE)

                // A presenter is built only when none exists or it is bound to a different
                // container, so repeated resume calls reuse the same one.
                if (iapCardPresenter?.cardView != iapContainer) {
                    val presenter = IapCardPresenter(ctx, iapContainer, CloudRecipeTab.PROCESSING_CARD)
                    iapCardPresenter = presenter
                    presenter.setup(true)
                    iapCardPresenter?.callback = PromoCallback(this@ProcessingFragment3, 1)
                }

                // The runnable is posted with a 300 ms delay after the banner is made visible;
                // nothing happens if the view is gone.
                view?.postDelayed(DelayedRunnable(ctx, this@ProcessingFragment3), 300L)

                // If the page is not visible yet, nothing is logged and the flag stays false, so a
                // later call logs the events instead.
                if (!discountTracked && isUserVisible) {
                    EventLogger.trackDiscountNormal(ctx, "discount_feeding_show")
                    EventLogger.trackIapCardEvents(ctx, "card_show")
                    EventLogger.trackNewUserIap(ctx, "card_show")
                    EventLogger.trackIapSaleStatus(ctx, "card_show_B")
                    discountTracked = true
                }
                // Registration is repeated on each call, which restores the listener that onPause
                // removed.
                manager.registerListener(NewYearDiscountManager.MODE_TWO, this@ProcessingFragment3)
                setTitle("")
            } else {
                // refreshPurchaseState checks the promo again. If the promo is still off, it hides
                // the banner and removes the listener, so removing it on the next line repeats
                // that.
                refreshPurchaseState()
                manager.removeListener(NewYearDiscountManager.MODE_TWO)
                setTitle("")
            }
        }
    }

    // ============ Fasting State Updates ============

    fun showRatingPrompt() {
        val ctx = activity ?: return
        // abs ignores calls within 200 ms in either time direction. For example, a last check at
        // 1000 and now at 1150 gives 150, which is at most 200, so the call returns.
        if (abs(System.currentTimeMillis() - lastRatingCheckTime) <= 200L) return

        val fastingPhase = FastingManager.getInstance(ctx).phase
        // No prompt is shown while the fasting phase is active.
        if (fastingPhase.isActive()) return

        if (RatingPromptHelper.canShow(this)) {
            // A set debounceFlag is consumed by this call: it records the time and skips the
            // prompt, so only a later check can show it.
            if (ScreenTracker.debounceFlag) {
                ScreenTracker.debounceFlag = false
                lastRatingCheckTime = System.currentTimeMillis()
                return
            }
            lastRatingCheckTime = System.currentTimeMillis()
            RatingPromptHelper.show(ctx, bannerContainer)
        }
    }

    fun setTitle(title: String) {
        // Empty titles are ignored, so calling setTitle with an empty string leaves the current
        // title as is.
        if (title.length > 0) {
            titleView.text = title
        }
    }

    fun startFasting() {
        // Builds a plan of the current type and meal type starting now and marks start source 2.
        // Reminders and the widget are updated before startPlan is called with the PROCESSING
        // entry type.
        activity?.let { ctx ->
            val plan = FastingPlanBuilder.build(
                ctx,
                FastingManager.getInstance(ctx).plan.planType,
                System.currentTimeMillis(),
                FastingManager.getInstance(ctx).plan.fastingMealType
            )
            ProcessingFragment.startSource = 2
            ReminderScheduler.update(ctx)
            WidgetRefresher.update(ctx)
            FastingManager.getInstance(ctx).startPlan(ctx, plan, plan.planStartTimestamp, ExploreType.PROCESSING)
        }
    }

    fun updateTimeText(plan: FastingPlanModel) {
        // getString needs the fragment to be attached, so detached calls return before any lookup.
        if (!isAdded) return
        activity?.let { ctx ->
            val label = FastingPlanHelper.getPlanHoursLabel(ctx, plan.planType)
            messageText.text = getString(R.string.text_processing_time_message, label)
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshFastingState() {
        // A skip request is consumed by exactly one call.
        if (skipNextRefresh) {
            skipNextRefresh = false
            return
        }

        activity?.let { ctx ->
            val elapsed = FastingManager.getInstance(ctx).elapsedMillis
            val fastingAlertOn = UserProfileStore.getInstance(ctx).isFastingAlertEnabled

            premiumBanner.hide()
            setTitle(getString(R.string.title_congratulations))
            statusLabelView.text = getString(R.string.button_end_fast)
            elapsedTimeView.text = DateHelpers.formatDuration(elapsed)

            val isDark = themeType == ThemeType.DARK
            // Both bounds are the same elapsed value, so the DONE countdown gets a zero-length
            // range; for example, 16 hours elapsed gives start and end of 16 hours.
            countdownView.updateProgress(
                CountdownState().apply {
                    alert = fastingAlertOn
                    dark = isDark
                    setStyle(CountdownStyle.DONE)
                    startMillis = elapsed
                    endMillis = elapsed
                },
                false
            )

            updateStreakStatus()
            descriptionView.setFastingType(FastingType.DONE)
        }
    }

    fun updateRecipeCard(isSyncComplete: Boolean, forceRefresh: Boolean) {
        activity?.let { ctx ->
            val needsUpdate = RecipeStore.shouldFetchCloud(ctx, isSyncComplete)
            recipeCard.updateVisibility(ctx)
            if (needsUpdate || forceRefresh) {
                recipeCard.updateRecipeView()
            } else {
                recipeCard.loadRecipes()
            }
            RecipeStore.saveFlag(ctx, false)
        }
    }

    fun updateStreakStatus() {
        activity?.let { ctx ->
            val manager = FastingManager.getInstance(ctx)
            // A deferred plan shows its deferredUntil date and hides the arrow. Otherwise the date
            // is hidden and the arrow shown.
            if (manager.isDeferred()) {
                dateView.show()
                arrowIconView.hide()
                dateView.text = DateFormats.formatShortDateTime(ctx, manager.deferredUntil)
            } else {
                dateView.hide()
                arrowIconView.show()
            }
        }
    }
}

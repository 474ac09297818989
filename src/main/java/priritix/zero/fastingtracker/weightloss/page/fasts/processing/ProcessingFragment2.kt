/*
 * Drives the page shown while a fast runs. Views are bound once in onViewCreated, and after that
 * onPageResume, EventBus events and IAP callbacks repaint the countdown, plan labels, water
 * progress, insight cards and promo banner. Shared flags such as needsScrollReset, skipRefresh and
 * the logged or shown booleans let one entry point defer or suppress work for another, and they
 * keep each analytics event to one firing per visible period. onCreate registers with EventBus and
 * onDestroy unregisters. The promo listener is registered in refreshPurchaseState and removed on
 * pause, on destroy, or when the promo stops applying.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import app.analytics.AnalyticsLogger2
import app.analytics.ColorPalette
import app.analytics.NotifyHub
import analytics.PopupFlags
import app.analytics.ReminderSender

import base.BaseFragment

import app.binding.ChallengeDailyViewHolder

import callbacks.CardLoadCallback
import callbacks.PlanClickListener
import callbacks.PurchaseRefreshRunnable

import countdown.CountdownStyle

import app.ui.article.HorizontalSpacingDecoration

import k4.FastingDescriptionStyle as FastingType

import dialogs.PlanSetupDialog as ConfirmDialog2
import app.dialog.WaterTipsDialog as FastingInfoDialog

import events.PlanRefreshEvent
import events.PlanRefreshRequestEvent
import events.PlanResetEvent
import events.PlanStatusEvent
import events.WaterProgressEvent

import app.model.ExploreType

import app.model.FastingPlanModel

import notifications.NotificationCleaner as NotificationScheduler

import app.challenge.FastingPlanBuilder
import app.challenge.FastingPlanHelper

import processing.BannerClickListener
import processing.CountdownClickListener
import app.listeners.FoodEntryCallback
import app.listeners.MultiCallbackListener
import processing.PlanTextClickListener
import app.listeners.RatingPromptHelper as ProcessingGuide
import listeners.QuickFastingInsightAdapter
import processing.ResumeRunnable
import processing.ScrollCheckRunnable
import processing.StatusClickListener
import processing.SummaryClickListener
import app.listeners.ViewActionFunction2
import app.ui.listeners.WaterProgressClickListener

import app.premium.ui.CloudRecipeTab as IapSaleHelper
import app.premium.ui.IapStateObserver

import reminders.ReminderScheduler

import app.repository.AppConstants
import app.repository.CardTracker
import app.repository.FastingManager
import app.ui2.InsightConfig
import app.repository.InsightFilter
import app.repository.InsightManager

import app.text.Strings

import countdown.CountdownState

import app.ui2.DateFormats.DateFormatter
import app.ui2.DateHelpers
import utils.PlanChecks

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter
import priritix.zero.fastingtracker.weightloss.iap.NewYearDiscountManager as IapDialogSection
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView
import priritix.zero.fastingtracker.weightloss.views.description.FastingDescriptionView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsView
import priritix.zero.fastingtracker.weightloss.widgets.WidgetCard

import android.graphics.Rect
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the running fast: countdown, plan summary, water tips and insight cards.
 */
class ProcessingFragment2 : BaseFragment(), WaterTipsView.WaterTipsListener, IapStateObserver {

    /**
     * Id of a fast whose elapsed notice is still owed. When the page is hidden or destroyed, a
     * nonzero value is posted through postElapsed and then reset to 0, so each assigned id is sent
     * at most once.
     */
    var pendingFastId: Long = 0
    lateinit var messageText: TextView
    lateinit var durationText: TextView
    lateinit var elapsedText: TextView
    lateinit var hintText: TextView
    lateinit var countdownView: FastingCountdownView
    lateinit var descriptionView: FastingDescriptionView
    /**
     * Unlike the other views this one is nullable, so every use goes through ?. and does nothing
     * while it is unset.
     */
    var scrollView: NestedScrollView? = null
    lateinit var waterTipsView: WaterTipsView
    lateinit var summaryText: AppCompatTextView
    lateinit var planText: AppCompatTextView
    lateinit var waterProgressView: WaterProgressView
    lateinit var widgetCard: WidgetCard
    /**
     * Set once the widget card has been reported as at least half visible. It is cleared when the
     * card leaves the viewport or the page resumes, which lets the show event fire again.
     */
    var insightLogged = false
    /**
     * Presenter for the promo card. It is kept so refreshPurchaseState can reuse it while the card
     * view is unchanged and onIapStateChanged can refresh it.
     */
    var nativeAdHelper: IapCardPresenter? = null
    /**
     * Loader for the inflated card stub. It stays null unless onViewCreated ran with an attached
     * activity, which is why onPageResume calls it through ?.
     */
    var stubLoader: CardTracker? = null
    /**
     * When true, the next refreshFastingDisplay call returns early and clears the flag, so exactly
     * one refresh is dropped.
     */
    var skipRefresh = false
    /**
     * Limits notifyOnboarding to one call per visible period. trackBannerView sets it and
     * onPageHidden clears it.
     */
    var insightShown = false
    /**
     * Guards the insight list notification in trackCardView. It is cleared on each page resume.
     */
    var tipLogged = false
    /**
     * Makes the four IAP analytics events fire once per fragment instance, since nothing in this
     * class resets it.
     */
    var eventsLogged = false

    /**
     * Each of these is resolved on first access and cached from then on, so the first use must
     * come after the layout is inflated.
     */
    val bannerView by lazy { findView<View>(R.id.bannerView) }
    val insightGroup by lazy { findView(R.id.insightGroup) as Group }
    val insightList by lazy { findView(R.id.insightList) as RecyclerView }
    val planButton by lazy { findView<View>(R.id.changePlanButton) }
    val fastingTimeText by lazy { findView(R.id.fastingTimeText) as TextView }
    val iapBanner by lazy { findView<View>(R.id.iapBanner) }

    /**
     * Starts true so the first onPageResume scrolls to the top. Plan status types 1 and 4 and
     * reset code 10 set it again.
     */
    var needsScrollReset = true

    /**
     * Time of the last popup decision. The initial -1 puts the first check far outside the 200 ms
     * throttle window.
     */
    var lastPauseTime: Long = -1

    // ───────────────────────────── Lifecycle ─────────────────────────────

    override fun onDestroy() {
        // Flushes a pending elapsed notice before teardown, as onPageHidden does, then detaches
        // from EventBus and the promo listener.
        val activity = activity
        if (activity != null) {
            val fastId = pendingFastId
            if (fastId != 0L) {
                ReminderSender.SenderActions.postElapsed(fastId, activity, false)
                pendingFastId = 0
            }
        }
        EventBus.getDefault().unregister(this)
        IapDialogSection.getInstance().removeListener(IapDialogSection.MODE_FOUR)
        // Assumes onViewCreated has already bound countdownView, because the lateinit field is
        // read without a check.
        countdownView.stop()
        super.onDestroy()
    }

    override fun onHiddenChanged(value: Boolean) {
        super.onHiddenChanged(value)
        // Only the change to shown (value false) may trigger the guide popup.
        if (!value) {
            showPopupIfNeeded()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates the promo on every resume. When the promo applies, this also re-registers
        // the listener that onPause removed.
        refreshPurchaseState()
    }

    override fun onPause() {
        super.onPause()
        // Drops the promo listener while paused. onResume restores it through
        // refreshPurchaseState.
        IapDialogSection.getInstance().removeListener(IapDialogSection.MODE_FOUR)
    }

    override fun onWaterTipsClick(tipType: Int) {
        val activity = activity
        if (activity != null) {
            // Exceptions thrown while building or showing the dialog are caught and ignored, so
            // the page is left unchanged.
            try {
                val listener = object : FastingInfoDialog.Listener {
                    override fun onAction() {
                        // Uses the activity captured by the outer check. Only a MainActivity host
                        // is told that the tip was confirmed.
                        if (activity != null && activity is MainActivity) {
                            MainActivity.onWaterTipsConfirmed(activity as MainActivity)
                        }
                    }
                }
                val dialog = FastingInfoDialog()
                dialog.hostContext = activity
                dialog.value = tipType
                dialog.isFromHome = false
                dialog.listener = listener
                // The dialog goes through the child fragment manager, which ties it to this
                // fragment's lifecycle.
                dialog.show(childFragmentManager, FastingInfoDialog::class.java.simpleName)
            } catch (e: Exception) {
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.timer_page_2

    override fun onPageHidden() {
        insightShown = false
        val c = activity ?: return
        // Same flush as in onDestroy, so a pending notice is posted as soon as the user leaves the
        // page rather than at teardown.
        val fastId = pendingFastId
        if (fastId != 0L) {
            ReminderSender.SenderActions.postElapsed(fastId, c, false)
            pendingFastId = 0
        }
    }

    override fun onPageResume() {
        // Resetting these flags re-arms the widget card and insight list events for this visit.
        insightLogged = false
        tipLogged = false
        val c = activity ?: return
        // Posting defers ResumeRunnable to a later pass of the main thread queue, after this
        // method has finished.
        view?.post(ResumeRunnable(0, this, c))
        // Cleared before refreshFastingDisplay runs below, so an old skip request cannot swallow
        // the resume refresh.
        skipRefresh = false

        // Page resumed for first time (or came back after changing plan)
        if (needsScrollReset) {
            needsScrollReset = false
            scrollView?.scrollTo(0, 0)
        }

        // The timer, plan labels and subtitle are rebuilt from FastingManager on every resume.
        // updateFastingPlan calls updateSubtitle again, after refreshFastingDisplay has already
        // done so.
        refreshFastingDisplay()
        updateFastingPlan(FastingManager.getInstance(c).plan)
        stubLoader?.bindDateAndTheme()

        // Posted so the scroll check runs with the scroll position set above.
        scrollView?.post(ScrollCheckRunnable(this, 0))
    }

    override fun onCreate() {
        // Pairs with the unregister in onDestroy, so the @Subscribe handlers below receive events
        // for the whole life of the fragment.
        EventBus.getDefault().register(this)
        val context = activity
        if (context != null) {
            context.resources.getDimension(R.dimen.iap_start_anim_progress_radius)
        }
    }

    override fun onViewCreated() {
        // Bind views
        messageText = findView(R.id.messageText) as TextView
        durationText = findView(R.id.durationText) as TextView
        elapsedText = findView(R.id.elapsedText) as TextView
        hintText = findView(R.id.hintText) as TextView
        countdownView = findView(R.id.countdownView) as FastingCountdownView
        descriptionView = findView(R.id.descriptionView) as FastingDescriptionView

        findView(R.id.planButton) as TextView
        scrollView = findView(R.id.scrollView) as NestedScrollView
        waterTipsView = findView(R.id.waterTipsView) as WaterTipsView
        summaryText = findView(R.id.summaryText) as AppCompatTextView
        planText = findView(R.id.planText) as AppCompatTextView
        waterProgressView = findView(R.id.waterProgressView) as WaterProgressView
        widgetCard = findView(R.id.widgetCard) as WidgetCard
        widgetCard.setFrom(2)

        val activity = activity
        if (activity != null) {
            // The widget card is shown only when AppConstants.hasWidget returns false, and hidden
            // otherwise.
            if (!AppConstants.hasWidget(activity)) {
                widgetCard.visibility = View.VISIBLE
            } else {
                widgetCard.visibility = View.GONE
            }
        }

        // Load water progress
        if (activity != null) waterProgressView.refresh()

        // Stays hidden until refreshInsights finds at least two insights.
        insightGroup.visibility = View.GONE

        val c = activity
        if (c != null) {
            // Inflate the card placeholder and hand it to the card loader
            val adStub = findView(R.id.iapAdCardStub) as ViewStub
            adStub.layoutResource = R.layout.iap_ad_card_stub_common
            val adGroup = adStub.inflate()
            val holder = ChallengeDailyViewHolder(adGroup, 0)
            val loader = CardTracker(c, false, holder)
            stubLoader = loader
            loader.setCallback(CardLoadCallback(c, 4))

            // Set the plan description
            val hoursText = FastingPlanHelper.getPlanHoursLabel(c, FastingManager.getInstance(c).plan.planType)
            fastingTimeText.text = hoursText
            summaryText.text = getString(R.string.home_fasting_plan_desc, hoursText)
            waterTipsView.bind(c, this)
        }
        updateSubtitle()

        planButton.setOnClickListener(PlanClickListener(this, 1))

        val statusContent = findView(R.id.statusContent) as TextView
        val ctx = statusContent.context
        // Chooses the no-limit description when PlanChecks.isNoLimit holds, and the default status
        // text otherwise.
        statusContent.text = getString(
            if (PlanChecks.isNoLimit(ctx)) R.string.fasting_plan_no_limit_acc_desc else R.string.processing_fragment_status_0
        )
        statusContent.setOnClickListener(StatusClickListener(this, 0))

        findView<View>(R.id.waterProgressView).setOnClickListener(WaterProgressClickListener(this, 0))
        countdownView.setOnClickListener(CountdownClickListener(this, 0))
        summaryText.setOnClickListener(SummaryClickListener(this, 0))
        planText.setOnClickListener(PlanTextClickListener(this, 0))
        bannerView.setOnClickListener(BannerClickListener(this, 0))

        // Insights and promo state are loaded now, so the page is populated before onPageResume
        // runs.
        refreshInsights()
        refreshPurchaseState()

        // Scroll changes go to MultiCallbackListener, which is handed this fragment.
        scrollView?.setOnScrollChangeListener(MultiCallbackListener(this))
    }

    // ───────────────────────────── Visibility checks ─────────────────────────────

    fun checkCardVisibility(scrollTop: Int, scrollHeight: Int) {
        // May be reached from scroll callbacks before the card is bound, hence the isInitialized
        // guard.
        if (!::widgetCard.isInitialized) return

        // Get card position inside the scroll content
        val cardTop = widgetCard.getTop()
        val cardBottom = widgetCard.getBottom()
        val scrollBottom = scrollHeight + scrollTop

        // Card is visible if any part overlaps viewport
        val isOverlapping = cardTop < scrollBottom && cardBottom > scrollTop

        // Calculate visible ratio
        val cardHeight = cardBottom - cardTop
        val visibleTop = cardTop.coerceAtLeast(scrollTop)
        val visibleBottom = cardBottom.coerceAtMost(scrollBottom)
        // Worked example: a card spanning 400 to 600 with scrollTop 500 and height 300 gives
        // scrollBottom 800. The visible span is 500 to 600, 100 of 200 px, a ratio of 0.5, which
        // meets the threshold. A zero-height card yields NaN, which fails the test and is never
        // logged.
        val visibleRatio = (visibleBottom - visibleTop).coerceAtLeast(0).toFloat() / cardHeight

        if (isOverlapping) {
            // Logs at most once until the card leaves the viewport entirely, which clears the
            // flag.
            if (visibleRatio >= 0.5f && !insightLogged) {
                activity?.let {
                    AnalyticsLogger2.EventLogger.trackWidgetCardShow(it, 2)
                }
                insightLogged = true
            }
        } else if (insightLogged) {
            insightLogged = false
        }
    }

    fun trackCardView(v: NestedScrollView?) {
        // Bails out unless the fragment is resumed and visible, the insight group is shown, and
        // the list has been laid out with a nonzero size.
        if (!isResumed || !isVisible || v == null || tipLogged) return
        if (insightGroup.getVisibility() != View.VISIBLE) return
        if (insightList.getHeight() == 0 || insightList.getWidth() == 0) return
        val scrollRect = Rect()
        // getLocalVisibleRect returns false when no part of the list is on screen.
        if (!insightList.getLocalVisibleRect(scrollRect)) return
        val visibleArea = scrollRect.height() * scrollRect.width()
        val totalArea = insightList.getHeight() * insightList.getWidth()
        // Fires once any area of the list is visible, then sets tipLogged so the notification is
        // not repeated this visit.
        if (visibleArea > 0 && visibleArea * 100 / totalArea >= 0) {
            tipLogged = true
            activity?.let { ctx ->
                ReminderSender.SenderActions.postNotification(ctx, Strings.decode("", ""))
            }
        }
    }

    /**
     * Applies the overlap and half-visible test of checkCardVisibility to the banner. Unlike that
     * method, scrolling out never clears its flag; only onPageHidden does.
     */
    fun trackBannerView(scrollTop: Int, scrollHeight: Int) {
        if (bannerView.getVisibility() != View.VISIBLE) return

        val bannerTop = bannerView.getTop()
        val bannerBottom = bannerView.getBottom()
        val scrollBottom = scrollHeight + scrollTop

        val isOverlapping = bannerTop < scrollBottom && bannerBottom > scrollTop

        val bannerHeight = bannerBottom - bannerTop
        val visibleTop = bannerTop.coerceAtLeast(scrollTop)
        val visibleBottom = bannerBottom.coerceAtMost(scrollBottom)
        val visibleRatio = (visibleBottom - visibleTop).coerceAtLeast(0).toFloat() / bannerHeight

        if (isOverlapping && visibleRatio >= 0.5f && !insightShown) {
            val c = activity
            if (c != null) {
                NotifyHub.helper.notifyOnboarding(c)
                insightShown = true
            }
        }
    }

    // ───────────────────────────── Event handlers ─────────────────────────────

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanStatusEvent) {
        // Types 1 and 4 only mark the scroll for reset on the next resume, type 2 redraws at once,
        // and all other types are ignored.
        when (event.type) {
            1, 4 -> needsScrollReset = true
            2 -> {
                // Only some plan types need the timer redrawn
                if (isPageVisible && FastingPlanHelper.isSupportedPlanType(event.planType)) {
                    refreshFastingDisplay()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: WaterProgressEvent) {
        if (activity != null && activity != null) {
            waterProgressView.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanResetEvent) {
        // Only reset code 10 schedules a scroll to the top; other codes are ignored.
        if (event.code == 10) {
            needsScrollReset = true
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshRequestEvent) {
        val c = activity
        if (c != null && isPageVisible) {
            // The update also requires the companion flag ProcessingFragment.resumed to be set,
            // not only this page's visibility.
            if (ProcessingFragment.resumed) {
                updateFastingPlan(FastingManager.getInstance(c).plan)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshEvent) {
        if (activity != null) {
            // Rebuilds the insight cards, or falls back to the water tips.
            refreshInsights()
        }
    }

    // ───────────────────────────── IAP state ─────────────────────────────

    override fun refreshPurchaseState() {
        // While the promo applies, this shows the banner and card, reuses or builds the presenter,
        // schedules a follow-up refresh and logs the IAP events once. It then listens for state
        // changes. Otherwise the hiding branch of onIapStateChanged runs and the listener is
        // removed.
        val context = activity ?: return
        if (IapDialogSection.getInstance().shouldShowSecondPromo(context)) {
            iapBanner.setVisibility(View.VISIBLE)
            val cardView = findView<View>(R.id.iapAdCard)
            cardView.setVisibility(View.VISIBLE)
            // Recreate the presenter only when the card view changed
            if (nativeAdHelper?.cardView != cardView) {
                val presenter = IapCardPresenter(context, cardView, IapSaleHelper.PROCESSING_CARD)
                nativeAdHelper = presenter
                presenter.setup(true)
                nativeAdHelper?.callback = ViewActionFunction2(this, 0)
            }
            // PurchaseRefreshRunnable runs 300 ms later on the view's queue. If view is null,
            // nothing is scheduled.
            view?.postDelayed(PurchaseRefreshRunnable(context, this), 300L)
            if (!eventsLogged && isPageVisible) {
                AnalyticsLogger2.EventLogger.trackDiscountNormal(context, Strings.decode("", ""))
                AnalyticsLogger2.EventLogger.trackIapCardEvents(context, Strings.decode("", ""))
                AnalyticsLogger2.EventLogger.trackNewUserIap(context, Strings.decode("", ""))
                AnalyticsLogger2.EventLogger.trackIapSaleStatus56(context, Strings.decode("", ""))
                eventsLogged = true
            }
            IapDialogSection.getInstance().registerListener(IapDialogSection.MODE_FOUR, this)
            // An empty message leaves messageText unchanged and only re-evaluates the banner's
            // visibility.
            updateMessage("")
        } else {
            // The promo is inactive here, so onIapStateChanged takes its early-return branch,
            // which hides iapBanner.
            onIapStateChanged()
            IapDialogSection.getInstance().removeListener(IapDialogSection.MODE_FOUR)
            updateMessage("")
        }
    }

    override fun onIapStateChanged() {
        val c = activity ?: return
        if (!IapDialogSection.getInstance().shouldShowSecondPromo(c)) {
            iapBanner.setVisibility(View.GONE)
            IapDialogSection.getInstance().removeListener(IapDialogSection.MODE_FOUR)
            return
        }
        // The promo still applies, so the existing presenter, if there is one, reloads its
        // content.
        nativeAdHelper?.refresh()
        updateMessage("")
    }

    // Throttled guide popup; a pending skip flag suppresses one showing
    fun showPopupIfNeeded() {
        // Worked example: with lastPauseTime 10000 and now 10150, the gap is 150 ms, not above
        // 200, so nothing is shown. Because of abs, a negative gap is measured by its size. The
        // fasting phase must also be active and ProcessingGuide.canShow must agree.
        val c = activity
        if (c != null && Math.abs(System.currentTimeMillis() - lastPauseTime) > 200L &&
            !FastingManager.getInstance(c).phase.isInactive() && ProcessingGuide.canShow(this)
        ) {
            // A skip request uses up this attempt but still stamps the time, so another try within
            // 200 ms is throttled too.
            if (PopupFlags.skipNextPopup) {
                PopupFlags.skipNextPopup = false
                lastPauseTime = System.currentTimeMillis()
                return
            }
            lastPauseTime = System.currentTimeMillis()
            ProcessingGuide.show(c, iapBanner)
        }
    }

    fun updateMessage(message: String) {
        // An empty message leaves the current text in place.
        if (message.isNotEmpty()) {
            messageText.text = message
        }
        val c = activity ?: return
        val isDiscount = IapDialogSection.getInstance().shouldShowSecondPromo(c)
        // The banner and the second promo exclude each other: the banner shows only when it is
        // enabled and that promo is not active.
        if (AppConstants.isBannerEnabled(c) && !isDiscount) {
            bannerView.setVisibility(View.VISIBLE)
            // Visibility is measured only when no dialog covers the MainActivity page, using the
            // current scroll offset and viewport height.
            if (c is MainActivity && !c.getPageState().isDialogShowing) {
                scrollView?.let { trackBannerView(it.getScrollY(), it.getHeight()) }
            }
        } else {
            bannerView.setVisibility(View.GONE)
        }
    }

    // ───────────────────────────── Plan ─────────────────────────────

    fun startFasting() {
        // Builds a plan of the current type and meal type starting now, clears reminders and
        // notifications, then starts it through FastingManager. StartFastingListener.onConfirm is
        // the caller shown here.
        val c = activity ?: return
        val plan = FastingPlanBuilder.buildPlan(
            c, FastingManager.getInstance(c).plan.planType, System.currentTimeMillis(), FastingManager.getInstance(c).plan.fastingMealType
        )
        // Both resets run before startPlan, so earlier schedules are cleared before the new plan
        // begins.
        ReminderScheduler.reset(c)
        NotificationScheduler.reset(c)
        ProcessingFragment.pendingDisplayCount = 2
        FastingManager.getInstance(c).startPlan(c, plan, plan.planStartTimestamp, ExploreType.PROCESSING)
    }

    // ───────────────────────────── Timer ─────────────────────────────

    fun updateFastingPlan(plan: FastingPlanModel) {
        // Plan events can arrive while the fragment is detached, and getString needs an attached
        // host, so this guard comes first.
        if (!isAdded) return
        val c = activity
        if (c != null) {
            val hoursText = FastingPlanHelper.getPlanHoursLabel(c, plan.planType)
            fastingTimeText.setText(hoursText)
            summaryText.setText(getString(R.string.home_fasting_plan_desc, hoursText))
        }
        updateSubtitle()
    }

    /** Refresh the message, elapsed time and countdown state. */
    fun refreshFastingDisplay() {
        // Guards against calls before onViewCreated or after detachment. A pending skipRefresh
        // uses up this call.
        if (!::messageText.isInitialized || !isAdded) return
        if (skipRefresh) {
            skipRefresh = false
            return
        }
        val c = activity ?: return

        val totalSeconds = FastingManager.getInstance(c).elapsed
        val phase = FastingManager.getInstance(c).phase
        FastingManager.getInstance(c)
        FastingManager.getInstance(c)
        FastingManager.getInstance(c)

        val durationLabel = getString(R.string.processing_fragment_status_40)
        // updateMessage writes this label and re-evaluates the banner.
        this.updateMessage(durationLabel)
        durationText.text = getString(R.string.home_fasting_status_title)
        elapsedText.text = DateHelpers.DateHelper.formatDuration(totalSeconds)

        val inactive = phase.isInactive()
        val target = CountdownState()
        // An inactive phase gets the not-started style. Otherwise the elapsed style is used, with
        // progress and total both set to the elapsed value.
        if (inactive) {
            target.setStyle(CountdownStyle.NOT_STARTED)
        } else {
            target.setStyle(CountdownStyle.ELAPSED)
            target.progressTime = totalSeconds
            target.totalTime = totalSeconds
        }
        countdownView.update(target, false)
        hintText.visibility = View.GONE

        descriptionView.setFastingType(FastingType.PROCESSING)
        updateSubtitle()
    }

    fun updateSubtitle() {
        val c = activity ?: return
        // A scheduled fast shows its deferredUntil time formatted by formatRelativeDateTime;
        // otherwise a fixed status string is shown.
        if (FastingManager.getInstance(c).isScheduled()) {
            planText.text = DateFormatter.formatRelativeDateTime(c, FastingManager.getInstance(c).deferredUntil)
        } else {
            planText.text = c.getString(R.string.processing_fragment_status_26)
        }
    }

    // ───────────────────────────── Insights ─────────────────────────────

    fun refreshInsights() {
        val c = activity ?: return
        // Fetches the insights filtered for the processing page and the configured category.
        val items = InsightManager.getInstance().getShowList(c, InsightConfig.getInstance().settings.category, InsightFilter.PROCESSING)
        // Fewer than two insights: show the water tips instead
        if (items.size < 2) {
            insightGroup.visibility = View.GONE
            waterTipsView.setVisibility(View.VISIBLE)
        } else {
            insightGroup.visibility = View.VISIBLE
            waterTipsView.setVisibility(View.GONE)

            // The first fill sets up the decoration, layout manager and adapter. Adding the
            // decoration only here stops repeated refreshes from stacking extra spacing.
            if (insightList.getAdapter() == null) {
                insightList.addItemDecoration(
                    HorizontalSpacingDecoration(
                        c,
                        resources.getDimension(R.dimen.home_widget_card_margin).toInt(),
                        resources.getDimension(R.dimen.home_fragment_margin_horizontal).toInt()
                    )
                )
                // Orientation 0 is LinearLayoutManager.HORIZONTAL.
                insightList.setLayoutManager(LinearLayoutManager(c, 0, false))
                val adapter = QuickFastingInsightAdapter(ColorPalette.DEFAULT, true, FoodEntryCallback(c, 0))
                adapter.setItems(InsightManager.removeDuplicates(items))
                insightList.setAdapter(adapter)
                insightList.setNestedScrollingEnabled(false)
                insightList.setFocusableInTouchMode(false)
                insightList.requestFocus()
            } else {
                try {
                    // Later refreshes only swap the items. If the cast fails, the error is printed
                    // and the list keeps its old items.
                    val adapter = insightList.getAdapter() as QuickFastingInsightAdapter
                    adapter.setItems(InsightManager.removeDuplicates(items))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Bridges the ConfirmDialog2 confirmation to startFasting, holding a reference to the fragment
     * for as long as the dialog keeps the listener.
     */
    class StartFastingListener(val fragment: ProcessingFragment2) : ConfirmDialog2.Listener {
        override fun onConfirm() {
            fragment.startFasting()
        }
    }
}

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

import description.FastingType

import app.dialog.ConfirmDialog2
import app.dialog.FastingInfoDialog

import events.PlanRefreshEvent
import events.PlanRefreshRequestEvent
import events.PlanResetEvent
import events.PlanStatusEvent
import events.WaterProgressEvent

import fasting.ExploreType

import app.model.FastingPlanModel

import notify.NotificationScheduler

import app.challenge.FastingPlanBuilder
import app.challenge.FastingPlanHelper

import processing.BannerClickListener
import processing.CountdownClickListener
import app.listeners.FoodEntryCallback
import app.listeners.MultiCallbackListener
import processing.PlanTextClickListener
import processing.ProcessingGuide
import processing.QuickFastingInsightAdapter
import processing.ResumeRunnable
import processing.ScrollCheckRunnable
import processing.StatusClickListener
import processing.SummaryClickListener
import app.listeners.ViewActionFunction2
import processing.WaterProgressClickListener

import purchase.IapSaleHelper
import app.premium.ui.IapStateObserver

import reminders.ReminderScheduler

import repository.AppConstants
import app.repository.CardTracker
import app.repository.FastingManager
import app.repository.InsightConfig
import app.repository.InsightFilter
import app.repository.InsightManager

import strings.Strings

import timer.CountdownState

import app.ui2.DateFormatter
import app.ui2.DateHelpers
import utils.PlanChecks

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter
import priritix.zero.fastingtracker.weightloss.iap.IapDialogSection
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

    var pendingFastId: Long = 0
    lateinit var messageText: TextView
    lateinit var durationText: TextView
    lateinit var elapsedText: TextView
    lateinit var hintText: TextView
    lateinit var countdownView: FastingCountdownView
    lateinit var descriptionView: FastingDescriptionView
    var scrollView: NestedScrollView? = null
    lateinit var waterTipsView: WaterTipsView
    lateinit var summaryText: AppCompatTextView
    lateinit var planText: AppCompatTextView
    lateinit var waterProgressView: WaterProgressView
    lateinit var widgetCard: WidgetCard
    var insightLogged = false
    var nativeAdHelper: IapCardPresenter? = null
    var stubLoader: CardTracker? = null
    var skipRefresh = false
    var insightShown = false
    var tipLogged = false
    var eventsLogged = false

    val bannerView by lazy { findView(R.id.bannerView) }
    val insightGroup by lazy { findView(R.id.insightGroup) as Group }
    val insightList by lazy { findView(R.id.insightList) as RecyclerView }
    val planButton by lazy { findView(R.id.changePlanButton) }
    val fastingTimeText by lazy { findView(R.id.fastingTimeText) as TextView }
    val iapBanner by lazy { findView(R.id.iapBanner) }

    var needsScrollReset = true

    var lastPauseTime: Long = -1

    // ───────────────────────────── Lifecycle ─────────────────────────────

    override fun I() {
        val activity = l()
        if (activity != null) {
            val fastId = pendingFastId
            if (fastId != 0L) {
                ReminderSender.SenderActions.postElapsed(fastId, activity, false)
                pendingFastId = 0
            }
        }
        EventBus.getDefault().unregister(this)
        IapDialogSection.getInstance().removeListener(IapDialogSection.MODE_FOUR)
        countdownView.stop()
        F = true
    }

    override fun L(value: Boolean) {
        super.L(value)
        if (!value) {
            showPopupIfNeeded()
        }
    }

    override fun Q() {
        F = true
        refreshPurchaseState()
    }

    override fun R() {
        F = true
        IapDialogSection.getInstance().removeListener(IapDialogSection.MODE_FOUR)
    }

    override fun onTipClick(tipType: Int) {
        val activity = l()
        if (activity != null) {
            try {
                val listener = object : FastingInfoDialog.Listener {
                    override fun onConfirm() {
                        if (l() != null && l() is MainActivity) {
                            MainActivity.openWaterTracker(l() as MainActivity)
                        }
                    }
                }
                val dialog = FastingInfoDialog()
                dialog.hostContext = activity
                dialog.tipType = tipType
                dialog.fromTips = true
                dialog.listener = listener
                dialog.l0(m(), FastingInfoDialog::class.java.simpleName)
            } catch (e: Exception) {
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.timer_page_2

    override fun onPause() {
        insightShown = false
        val c = l() ?: return
        val fastId = pendingFastId
        if (fastId != 0L) {
            ReminderSender.SenderActions.postElapsed(fastId, c, false)
            pendingFastId = 0
        }
    }

    override fun onResume() {
        insightLogged = false
        tipLogged = false
        val c = l() ?: return
        H?.post(ResumeRunnable(0, this, c))
        skipRefresh = false

        // Page resumed for first time (or came back after changing plan)
        if (needsScrollReset) {
            needsScrollReset = false
            scrollView?.scrollTo(0, 0)
        }

        refreshFastingDisplay()
        updateFastingPlan(FastingManager.get(c).plan)
        stubLoader?.reload()

        scrollView?.post(ScrollCheckRunnable(this, 0))
    }

    override fun onCreate() {
        EventBus.getDefault().register(this)
        val context = l()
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

        val activity = l()
        if (activity != null) {
            if (!AppConstants.hasWidget(activity)) {
                widgetCard.visibility = View.VISIBLE
            } else {
                widgetCard.visibility = View.GONE
            }
        }

        // Load water progress
        if (l() != null) waterProgressView.refresh()

        insightGroup.visibility = View.GONE

        val c = l()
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
            val hoursText = FastingPlanHelper.getPlanHoursLabel(c, FastingManager.get(c).plan.planType)
            fastingTimeText.text = hoursText
            summaryText.text = s(R.string.home_fasting_plan_desc, hoursText)
            waterTipsView.bind(c, this)
        }
        updateSubtitle()

        planButton.setOnClickListener(PlanClickListener(this, 1))

        val statusContent = findView(R.id.statusContent) as TextView
        val ctx = statusContent.context
        statusContent.text = r(
            if (PlanChecks.isNoLimit(ctx)) R.string.fasting_plan_no_limit_acc_desc else R.string.processing_fragment_status_0
        )
        statusContent.setOnClickListener(StatusClickListener(this, 0))

        findView(R.id.waterProgressView).setOnClickListener(WaterProgressClickListener(this, 0))
        countdownView.setOnClickListener(CountdownClickListener(this, 0))
        summaryText.setOnClickListener(SummaryClickListener(this, 0))
        planText.setOnClickListener(PlanTextClickListener(this, 0))
        bannerView.setOnClickListener(BannerClickListener(this, 0))

        refreshInsights()
        refreshPurchaseState()

        scrollView?.setOnScrollChangeListener(MultiCallbackListener(this))
    }

    // ───────────────────────────── Visibility checks ─────────────────────────────

    fun checkCardVisibility(scrollTop: Int, scrollHeight: Int) {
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
        val visibleRatio = (visibleBottom - visibleTop).coerceAtLeast(0).toFloat() / cardHeight

        if (isOverlapping) {
            if (visibleRatio >= 0.5f && !insightLogged) {
                l()?.let {
                    AnalyticsLogger2.EventLogger.trackWidgetCardShow(it, 2)
                }
                insightLogged = true
            }
        } else if (insightLogged) {
            insightLogged = false
        }
    }

    fun trackCardView(v: NestedScrollView?) {
        if (!B() || !A() || v == null || tipLogged) return
        if (insightGroup.getVisibility() != View.VISIBLE) return
        if (insightList.getHeight() == 0 || insightList.getWidth() == 0) return
        val scrollRect = Rect()
        if (!insightList.getLocalVisibleRect(scrollRect)) return
        val visibleArea = scrollRect.height() * scrollRect.width()
        val totalArea = insightList.getHeight() * insightList.getWidth()
        if (visibleArea > 0 && visibleArea * 100 / totalArea >= 0) {
            tipLogged = true
            l()?.let { ctx ->
                ReminderSender.SenderActions.postNotification(ctx, Strings.decode("", ""))
            }
        }
    }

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
            val c = l()
            if (c != null) {
                NotifyHub.helper.notifyOnboarding(c)
                insightShown = true
            }
        }
    }

    // ───────────────────────────── Event handlers ─────────────────────────────

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanStatusEvent) {
        when (event.code) {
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
        if (l() != null && l() != null) {
            waterProgressView.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanResetEvent) {
        if (event.code == 10) {
            needsScrollReset = true
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshRequestEvent) {
        val c = l()
        if (c != null && isPageVisible) {
            if (ProcessingFragment.resumed) {
                updateFastingPlan(FastingManager.get(c).plan)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshEvent) {
        if (l() != null) {
            refreshInsights()
        }
    }

    // ───────────────────────────── IAP state ─────────────────────────────

    fun refreshPurchaseState() {
        val context = l() ?: return
        if (IapDialogSection.getInstance().shouldShowSecondPromo(context)) {
            iapBanner.setVisibility(View.VISIBLE)
            val cardView = findView(R.id.iapAdCard)
            cardView.setVisibility(View.VISIBLE)
            // Recreate the presenter only when the card view changed
            if (nativeAdHelper?.cardView != cardView) {
                val presenter = IapCardPresenter(context, cardView, IapSaleHelper.PROCESSING)
                nativeAdHelper = presenter
                presenter.setup(true)
                nativeAdHelper?.callback = ViewActionFunction2(this, 0)
            }
            H?.postDelayed(PurchaseRefreshRunnable(context, this), 300L)
            if (!eventsLogged && isPageVisible) {
                AnalyticsLogger2.EventLogger.trackDiscountNormal(context, Strings.decode("", ""))
                AnalyticsLogger2.EventLogger.trackIapCardEvents(context, Strings.decode("", ""))
                AnalyticsLogger2.EventLogger.trackNewUserIap(context, Strings.decode("", ""))
                AnalyticsLogger2.EventLogger.trackIapSaleStatus56(context, Strings.decode("", ""))
                eventsLogged = true
            }
            IapDialogSection.getInstance().registerListener(IapDialogSection.MODE_FOUR, this)
            updateMessage("")
        } else {
            onIapStateChanged()
            IapDialogSection.getInstance().removeListener(IapDialogSection.MODE_FOUR)
            updateMessage("")
        }
    }

    override fun onIapStateChanged() {
        val c = l() ?: return
        if (!IapDialogSection.getInstance().shouldShowSecondPromo(c)) {
            iapBanner.setVisibility(View.GONE)
            IapDialogSection.getInstance().removeListener(IapDialogSection.MODE_FOUR)
            return
        }
        nativeAdHelper?.refresh()
        updateMessage("")
    }

    // Throttled guide popup; a pending skip flag suppresses one showing
    fun showPopupIfNeeded() {
        val c = l()
        if (c != null && Math.abs(System.currentTimeMillis() - lastPauseTime) > 200L &&
            !FastingManager.get(c).phase.isInactive() && ProcessingGuide.canShow(this)
        ) {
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
        if (message.isNotEmpty()) {
            messageText.text = message
        }
        val c = l() ?: return
        val isDiscount = IapDialogSection.getInstance().shouldShowSecondPromo(c)
        if (AppConstants.isBannerEnabled(c) && !isDiscount) {
            bannerView.setVisibility(View.VISIBLE)
            if (c is MainActivity && !c.getPopupState().isShowing) {
                scrollView?.let { trackBannerView(it.getScrollY(), it.getHeight()) }
            }
        } else {
            bannerView.setVisibility(View.GONE)
        }
    }

    // ───────────────────────────── Plan ─────────────────────────────

    fun startFasting() {
        val c = l() ?: return
        val plan = FastingPlanBuilder.buildPlan(
            c, FastingManager.get(c).plan.planType, System.currentTimeMillis(), FastingManager.get(c).plan.fastingMealType
        )
        ReminderScheduler.reset(c)
        NotificationScheduler.reset(c)
        ProcessingFragment.pendingDisplayCount = 2
        FastingManager.get(c).start(c, plan, plan.planStartTimestamp, ExploreType.PROCESSING)
    }

    // ───────────────────────────── Timer ─────────────────────────────

    fun updateFastingPlan(plan: FastingPlanModel) {
        if (!x()) return
        val c = l()
        if (c != null) {
            val hoursText = FastingPlanHelper.getPlanHoursLabel(c, plan.planType)
            fastingTimeText.setText(hoursText)
            summaryText.setText(s(R.string.home_fasting_plan_desc, hoursText))
        }
        updateSubtitle()
    }

    /** Refresh the message, elapsed time and countdown state. */
    fun refreshFastingDisplay() {
        if (!::messageText.isInitialized || !x()) return
        if (skipRefresh) {
            skipRefresh = false
            return
        }
        val c = l() ?: return

        val totalSeconds = FastingManager.get(c).elapsed
        val phase = FastingManager.get(c).phase
        FastingManager.get(c)
        FastingManager.get(c)
        FastingManager.get(c)

        val durationLabel = r(R.string.processing_fragment_status_40)
        this.updateMessage(durationLabel)
        durationText.text = r(R.string.home_fasting_status_title)
        elapsedText.text = DateHelpers.DateHelper.formatDuration(totalSeconds)

        val inactive = phase.isInactive()
        val target = CountdownState()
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
        val c = l() ?: return
        if (FastingManager.get(c).isScheduled()) {
            planText.text = DateFormatter.formatRelativeDateTime(c, FastingManager.get(c).deferredUntil)
        } else {
            planText.text = c.getString(R.string.processing_fragment_status_26)
        }
    }

    // ───────────────────────────── Insights ─────────────────────────────

    fun refreshInsights() {
        val c = l() ?: return
        val items = InsightManager.getInstance().getShowList(c, InsightConfig.getInstance().settings.category, InsightFilter.PROCESSING)
        // Fewer than two insights: show the water tips instead
        if (items.size < 2) {
            insightGroup.visibility = View.GONE
            waterTipsView.setVisibility(View.VISIBLE)
        } else {
            insightGroup.visibility = View.VISIBLE
            waterTipsView.setVisibility(View.GONE)

            if (insightList.getAdapter() == null) {
                insightList.j(
                    HorizontalSpacingDecoration(
                        c,
                        q().getDimension(R.dimen.home_widget_card_margin).toInt(),
                        q().getDimension(R.dimen.home_fragment_margin_horizontal).toInt()
                    )
                )
                insightList.setLayoutManager(LinearLayoutManager(0))
                val adapter = QuickFastingInsightAdapter(ColorPalette.DEFAULT, true, FoodEntryCallback(c, 0))
                adapter.setItems(InsightManager.removeDuplicates(items))
                insightList.setAdapter(adapter)
                insightList.setNestedScrollingEnabled(false)
                insightList.setFocusableInTouchMode(false)
                insightList.requestFocus()
            } else {
                try {
                    val adapter = insightList.getAdapter() as QuickFastingInsightAdapter
                    adapter.setItems(InsightManager.removeDuplicates(items))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    class StartFastingListener(val fragment: ProcessingFragment2) : ConfirmDialog2.Listener {
        override fun onConfirm() {
            fragment.startFasting()
        }
    }
}

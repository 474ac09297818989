/*
 * Drives the fasting progress page: it binds the page's views, reads the current plan from
 * FastingManager, and switches the page between a fasting layout and a waiting layout. onAttach
 * registers on EventBus, and onViewCreated wires the click listeners, the horizontal card list and
 * the promo banner. After that, onPageResume and the bus handlers call refreshFastingState, which
 * fills the texts, countdown, margins and visibilities. Start-time edits go from
 * onStartButtonClicked to the time picker, then FastingTimeValidator, then
 * fastingLimitTimeRefresh, which writes the new start into FastingManager. Fields such as
 * wasSubscribed, lastRefreshTime and the impression flags carry state between these calls.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import actions.HintClickListener
import app.analytics.EventLogger
import analytics.RestartEvents
import analytics.RestartState
import analytics.StartCardEvents
import analytics.StatusEvents
import analytics.TrackEvents
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialog
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter
import priritix.zero.fastingtracker.weightloss.iap.NewYearDiscountManager
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView
import priritix.zero.fastingtracker.weightloss.views.description.FastingDescriptionView
import priritix.zero.fastingtracker.weightloss.views.status.FastingStatusView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsView
import priritix.zero.fastingtracker.weightloss.widgets.WidgetCard
import dates.CalendarUtils
import callbacks.BannerCloseCallback
import ui.WordCapitalizer as WordFormatter
import cards.BannerGuide
import cards.BannerShowTask
import cards.FastingCardAdapter
import cards.FastingDisplayState
import cards.PageScrollListener
import app.listeners.ProcessingDialogDismissListener
import cards.PlanSetupListener
import app.listeners.DelayedStopRunnable as ResumeTask
import cards.ScrollCheckTask
import app.listeners.PlanChangeCallback as StatusCardActionListener
import cards.StatusViewClickListener
import app.listeners.ThemeDialogListener as StillFastingListener
import countdown.CountdownStyle
import countdown.CountdownState as CountdownOptions
import decorations.CardItemDecoration
import k4.FastingDescriptionStyle as FastingType
import app.dialog.DateTimePickerDialog as EditStartTimeDialog
import dialogs.LimitWarningDialog
import dialogs.PlanSetupDialog
import dialogs.RestartConfirmDialog
import dialogs.RestartTipDialog
import dialogs.StillFastingDialog
import app.dialog.WaterTipsDialog as WaterTipDialog
import events.DismissDialogEvent
import events.PlanRefreshEvent
import events.PlanRefreshRequestEvent
import events.PlanResetEvent
import events.PlanStatusEvent
import events.WaterProgressEvent
import app.binding.ChallengeDailyViewHolder as StatusMessageHolder
import app.model.InsightItem
import listeners.EndFastClickListener
import app.ui.listeners.WaterProgressClickListener
import managers.AppSwitches
import app.repository.FastingManager
import managers.FastingTimeValidator
import app.ui2.InsightConfig
import app.repository.InsightFilter as InsightGroup
import app.repository.InsightManager
import app.repository.CardTracker as StatusCardController
import app.repository.WaterSettings
import app.model.FastingPlanModel
import notifications.NotificationCleaner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.challenge.FastingPlanHelper
import plans.LimitWarningCallback
import posts.FastingChangedTask
import app.premium.ui.CloudRecipeTab as IapSource
import app.premium.ui.IapStateObserver
import reminders.ReminderCleaner
import startcards.StartCardClickListener
import types.FastingState
import app.model.ThemeType
import app.text.Strings as StringCipher
import tasks.CardListPostTask
import tasks.PlanTitleClickAction
import timelabels.TimeLabelClickListener
import timers.CountdownClickListener
import app.ui2.DateFormats
import app.ui2.DateHelpers
import utils.PopupTracker
import app.ui2.PreferenceStore
import utils.ViewExt as ViewUtils
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Page fragment for an active or upcoming fast. It also receives water-tip clicks through
 * WaterTipsListener and promo state changes through IapStateObserver.
 */
class FastingProcessingFragment : BaseFragment(), WaterTipsView.WaterTipsListener, IapStateObserver {
    /**
     * Read from R.dimen.processing_scroll_threshold in onAttach, and stays 0 when there is no
     * activity at that point.
     */
    var scrollThreshold = 0f
    /**
     * Created in refreshPurchaseBanner and reused for as long as its cardView is the same
     * container view.
     */
    var promoBanner: IapCardPresenter? = null
    /**
     * Built in onViewCreated only when an activity is present, so onPageResume calls it
     * null-safely.
     */
    var cardTracker: StatusCardController? = null
    /**
     * Set once the banner tracking events have been logged. The shown code never resets it, so
     * they log at most once per fragment instance.
     */
    var loggedImpressions = false
    /**
     * Null until the first refresh, so that first refresh is not treated as a change between
     * fasting and not fasting.
     */
    var wasSubscribed: Boolean? = null
    /**
     * Start of the stay-time measurement, set by logPageShow. 0 means nothing is pending, and
     * applyPendingChange resets it to 0 after logging.
     */
    var pendingStartTime: Long = 0
    /**
     * Guards the card-list exposure log in trackTipsImpression. It is cleared on every
     * onPageResume.
     */
    var hasProgressImpression = false
    lateinit var titleText: TextView
    lateinit var durationText: TextView
    lateinit var valueText: TextView
    lateinit var subtitleText: TextView
    lateinit var startDateText: TextView
    lateinit var statusView: FastingStatusView
    lateinit var countdownView: FastingCountdownView
    lateinit var descriptionView: FastingDescriptionView
    lateinit var widgetCard: WidgetCard
    lateinit var messageText: TextView
    var scrollView: NestedScrollView? = null
    lateinit var hintText: TextView
    lateinit var tipsView: WaterTipsView
    lateinit var altTipsView: WaterTipsView
    lateinit var waterProgressView: WaterProgressView
    /**
     * Still-fasting dialog kept so that recordFastingAction can dismiss it once an action is
     * taken.
     */
    var pendingDialog: StillFastingDialog? = null
    /**
     * Guards the widget card impression in checkTipsVisible. It is cleared on resume and whenever
     * the card scrolls fully out of view.
     */
    var hasTipsImpression = false
    /**
     * Guards the start-button impression, and onPauseTracking clears it.
     */
    var hasStartCardImpression = false
    /**
     * A non-null value blocks onStartButtonClicked from opening a second picker. onPageResume
     * clears it, and DismissDialogEvent dismisses it.
     */
    var timePickerDialog: EditStartTimeDialog? = null
    var adapter: FastingCardAdapter? = null
    /**
     * These lookups call requireView(), so the first access must come after the view exists,
     * otherwise it throws. Later accesses reuse the cached view.
     */
    val timeLabelLazy = lazy { requireView().findViewById<View>(R.id.view_time_start) }
    val startButtonLazy = lazy { requireView().findViewById<View>(R.id.btn_start) }
    val planLabelLazy = lazy { requireView().findViewById<TextView>(R.id.title_plan) }
    val recyclerViewLazy = lazy { requireView().findViewById<RecyclerView>(R.id.list_plans) }
    /**
     * Countdown top margins in pixels, rounded from dimension resources. The top value is used
     * when cards, the banner or the start button sit above the countdown, and the bottom value
     * otherwise.
     */
    val topMarginLazy = lazy { resources.getDimension(R.dimen.processing_countdown_top).roundToInt() }
    val bottomMarginLazy = lazy { resources.getDimension(R.dimen.processing_countdown_bottom).roundToInt() }
    val overlayLazy = lazy { requireView().findViewById<View>(R.id.layout_msg_view_time) }
    /**
     * Starts true and is set again by PlanStatusEvent types 1 and 4 and by PlanResetEvent type 10.
     * The next onPageResume scrolls to the top and clears it.
     */
    var needsScrollToTop = true
    /**
     * Time of the last refreshFastingState run, used to throttle forced refreshes. -1 lets the
     * first call through.
     */
    var lastRefreshTime: Long = -1


    /**
     * Registration here is paired with unregister in onDestroy, so bus events can arrive before
     * the views are bound.
     */
    override fun onAttach() {
        EventBus.getDefault().register(this)
        val context: Context? = activity
        if (context != null) {
            this.scrollThreshold = context.resources.getDimension(R.dimen.processing_scroll_threshold)
        }
    }

    override fun onViewCreated() {
        // Binds the lateinit views. refreshFastingState checks messageText's initialization as its
        // sign that this method has run.
        titleText = findView(R.id.text_title) as TextView
        durationText = findView(R.id.value_duration) as TextView
        subtitleText = findView(R.id.value_end_time_title) as TextView
        valueText = findView(R.id.value_end_time) as TextView
        statusView = findView(R.id.view_fasting_status) as FastingStatusView
        countdownView = findView(R.id.view_countdown) as FastingCountdownView
        startDateText = findView(R.id.value_start_date) as TextView
        descriptionView = findView(R.id.view_description) as FastingDescriptionView
        messageText = findView(R.id.text_plan_info) as TextView
        scrollView = findView(R.id.layout_page) as NestedScrollView?
        tipsView = findView(R.id.fasting_tips) as WaterTipsView
        altTipsView = findView(R.id.view_widget2) as WaterTipsView
        hintText = findView(R.id.title_fasting_hint) as TextView
        widgetCard = findView(R.id.card_widget_plugin) as WidgetCard
        // The widget card is hidden when AppSwitches reports it hidden for this activity, and
        // shown otherwise.
        widgetCard.setFrom(1)
        waterProgressView = findView(R.id.view_water) as WaterProgressView
        val ctx = activity
        if (ctx != null) {
            if (!AppSwitches.isWidgetCardHidden(ctx)) {
                this.widgetCard.visibility = View.VISIBLE
            } else {
                this.widgetCard.visibility = View.GONE
            }
        }
        val context = activity
        if (context != null) {
            this.waterProgressView.refresh()
        }
        val context2 = activity
        if (context2 != null) {
            // A ViewStub can be inflated only once, so this block must run once per view creation.
            // The inflated status message layout feeds the holder that StatusCardController
            // drives.
            val stub = findView(R.id.layout_status_msg) as ViewStub
            stub.layoutResource = R.layout.layout_status_sub_msg_tracker
            val inflated = stub.inflate()
            val holder = StatusMessageHolder(inflated, 1)
            val tracker = StatusCardController(context2, true, holder)
            this.cardTracker = tracker
            tracker.setCallback(StatusCardActionListener(context2, 0))
            planLabelLazy.value.text = FastingPlanHelper.getPlanHoursLabel(context2, FastingManager.getInstance(context2).plan.planType)
            // Exactly one of the two tips views is bound: the main one when water tracking is on,
            // the alternate one otherwise. The other is hidden.
            if (WaterSettings.getInstance(context2).isWaterTrackingEnabled()) {
                this.tipsView.bind(context2, this)
                this.altTipsView.visibility = View.GONE
            } else {
                this.altTipsView.bind(context2, this)
                this.tipsView.visibility = View.GONE
            }
        }

        timeLabelLazy.value.setOnClickListener(TimeLabelClickListener(this, 1))

        hintText.setOnClickListener(HintClickListener(this, 2))

        ViewUtils.setSafeClickListener(findView(R.id.title_plan_view), PlanTitleClickAction(this, 1))

        findView<View>(R.id.view_water).setOnClickListener(WaterProgressClickListener(this, 3))
        findView<View>(R.id.btn_end_fast).setOnClickListener(EndFastClickListener(this, 2))
        countdownView.setOnClickListener(CountdownClickListener(this, 1))
        statusView.setOnClickListener(StatusViewClickListener(this, 0))

        val tipsContainer = findView<View>(R.id.layout_fasting_tips)
        // The scroll listener gets the tips container and this fragment so it can run visibility
        // checks as the page scrolls.
        scrollView?.setOnScrollChangeListener(PageScrollListener(tipsContainer, this))

        // The card list and the status view both start hidden. refreshFastingState and
        // showReminderAndTips decide which one to show.
        recyclerView().visibility = View.GONE
        statusView.visibility = View.GONE

        // Runs before the adapter exists, so margin logic reached from here sees a null adapter.
        refreshPurchaseBanner()

        activity?.let { act ->
            recyclerView().addItemDecoration(CardItemDecoration(act))
            recyclerView().layoutManager = LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)
            val cardAdapter = FastingCardAdapter(act)
            adapter = cardAdapter
            recyclerView().adapter = cardAdapter
            // Nested scrolling is turned off so the horizontal list does not take vertical scroll
            // from the surrounding NestedScrollView.
            recyclerView().isNestedScrollingEnabled = false
            recyclerView().isFocusableInTouchMode = false
            recyclerView().requestFocus()
        }
        startButton().setOnClickListener(StartCardClickListener(this, 1))
        // Fills the adapter with insight cards now that it is attached.
        showReminderAndTips()
    }

    fun startButton(): View = startButtonLazy.value

    fun recyclerView(): RecyclerView = recyclerViewLazy.value

    /**
     * A visible overlay means the promo banner is showing. Several branches then hide the card
     * list and the status view.
     */
    fun isIapCardVisible() = overlayLazy.value.visibility == View.VISIBLE

    /** Shows the given action sheet over this page. */
    fun openSheet(sheet: app.listeners.ActionSheet) {
        // Skips when the fragment is not added, because childFragmentManager throws on a detached
        // fragment.
        if (isAdded) sheet.show(childFragmentManager, sheet.javaClass.simpleName)
    }


    /**
     * autoStart marks the auto-restart path: it clears the auto-restart flag before the dialog so
     * the prompt is not repeated. Confirming records action 4 on that path and action 1 on the
     * manual path. Cancelling only resets the restart source.
     */
    fun showRestartDialog(autoStart: Boolean) {
        val act = activity ?: return
        if (autoStart) {
            RestartState.get(act).setAutoRestart(false)
            RestartState.get(act).setRestartFrom(StringCipher.decrypt("", ""))
        }

        val content = getString(R.string.confirm_restart_timer_content)

        val listener = object : RestartConfirmDialog.Listener {
            override fun onConfirm() {
                if (autoStart) {
                    RestartState.get(act).setRestartFrom(StringCipher.decrypt("", ""))
                    recordFastingAction(4)
                } else {
                    recordFastingAction(1)
                }
            }

            override fun onCancel() {
                if (autoStart) {
                    RestartState.get(act).setRestartFrom(StringCipher.decrypt("", ""))
                }
            }
        }

        val dialog = RestartConfirmDialog()
        dialog.content = content
        dialog.listener = listener
        dialog.showDialog(childFragmentManager)
    }

    /**
     * A planStartTime of 0 or less means no plan has started, so the plan setup dialog opens.
     * Otherwise the restart confirmation opens on its auto-restart path.
     */
    fun onStartButtonClick() {
        val ctx = activity ?: return
        RestartEvents.log(ctx, RestartEvents.Source.PROCESSING)
        if (FastingManager.getInstance(ctx).planStartTime <= 0L) {
            showDurationDialog()
        } else {
            showRestartDialog(true)
        }
    }

    /**
     * Clears reminders and notifications before FastingManager.refresh applies the action code: 1
     * for manual restart or dismiss, 4 for auto-restart confirm, 5 from RestartTipListener. It
     * then closes any still-fasting dialog. Any exception in these steps is caught and ignored, so
     * the later steps are skipped without notice.
     */
    fun recordFastingAction(action: Int) {
        try {
            val act = activity
            if (act != null) {
                ReminderCleaner.clear(act)
                NotificationCleaner.clear(act)
                FastingManager.getInstance(act).refresh(action, act)
            }
            val dialog: DialogFragment? = pendingDialog
            dialog?.dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    /**
     * The setup dialog reports through PlanSetupListener, which holds this fragment.
     */
    fun showDurationDialog() {
        val listener = PlanSetupListener(this)
        val dialog = PlanSetupDialog()
        dialog.listener = listener
        dialog.showDialog(childFragmentManager)
    }

    /**
     * Clears the picker reference and both impression flags, so impressions can log once per
     * resume. The adapter is unpaused only when the host is MainActivity and no dialog is showing
     * there.
     */
    override fun onPageResume() {
        timePickerDialog = null
        hasTipsImpression = false
        hasProgressImpression = false
        val ctx = activity ?: return
        if (ctx is MainActivity && !ctx.getPageState().isDialogShowing) {
            adapter?.isPaused = false
        }

        if (this.needsScrollToTop) {
            this.needsScrollToTop = false
            scrollView?.scrollTo(0, 0)
        }

        TrackEvents.logPageView(ctx, StringCipher.decrypt("", ""))

        // Posted so ResumeTask runs after the current layout pass.
        view?.post(ResumeTask(ctx, this))

        // A forced refresh is skipped when another forced refresh ran less than 500 ms earlier.
        refreshFastingState(true)
        updateFastingInfo(FastingManager.getInstance(ctx).plan)
        cardTracker?.bindDateAndTheme()

        // Posted so scroll-based visibility checks read laid-out positions.
        scrollView?.post(ScrollCheckTask(this, 0))
    }

    override fun onDestroy() {
        // Logs any pending stay time before unregistering.
        activity?.let { ctx -> applyPendingChange(ctx, false) }
        EventBus.getDefault().unregister(this)
        NewYearDiscountManager.getInstance().removeListener(NewYearDiscountManager.MODE_THREE)
        // Wrapped in try because countdownView is lateinit: if the view was never created, reading
        // it throws, and that is caught here.
        try {
            this.countdownView.stop()
            this.adapter?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onHiddenChanged(menuVisible: Boolean) {
        super.onHiddenChanged(menuVisible)
        if (!menuVisible) {
            // When menuVisible is false, the banner guide may be shown over the overlay.
            checkInfoDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks promo availability on every resume. This registers the MODE_THREE listener
        // again, which onPause removes.
        refreshPurchaseBanner()
    }

    override fun onPause() {
        super.onPause()
        NewYearDiscountManager.getInstance().removeListener(NewYearDiscountManager.MODE_THREE)
    }

    /**
     * Opens the water tip dialog for the tapped tip. Its action is forwarded to MainActivity only
     * when that is the host type, and failures opening the dialog are ignored.
     */
    override fun onWaterTipsClick(tip: Int) {
        val activity = activity ?: return
        try {
            val listener = object : WaterTipDialog.Listener {
                override fun onAction() {
                    val frag: Fragment = this@FastingProcessingFragment
                    if (frag.activity != null && frag.activity is MainActivity) {
                        MainActivity.onWaterTipsConfirmed(frag.activity as MainActivity)
                    }
                }
            }
            val dialog = WaterTipDialog()
            dialog.hostContext = activity
            dialog.value = tip
            dialog.isFromHome = false
            dialog.listener = listener
            dialog.show(childFragmentManager, WaterTipDialog::class.java.simpleName)
        } catch (e: Exception) {
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_processing

    /**
     * Stops adapter work, clears the start-button impression and flushes stay time with isInitial
     * false.
     */
    override fun onPauseTracking() {
        adapter?.release()
        hasStartCardImpression = false
        activity?.let { applyPendingChange(it, false) }
    }

    fun refreshFastingState(forceUpdate: Boolean) {
        // An uninitialized messageText means onViewCreated has not run, so no view can be touched
        // yet.
        if (!this::messageText.isInitialized || !isAdded) {
            return
        }
        if (forceUpdate) {
            // Math.abs also throttles when the clock has moved backwards. Example: last refresh at
            // 10,000 and a forced call at 10,300 gives 300 < 500, so it returns. Non-forced calls
            // are never throttled.
            val elapsed = System.currentTimeMillis() - lastRefreshTime
            if (Math.abs(elapsed) < 500L) {
                return
            }
        }
        lastRefreshTime = System.currentTimeMillis()
        val context = activity

        if (context != null) {
            val cache = FastingManager.getInstance(context)
            val endMs = cache.elapsedMillis
            val subscribed = cache.state
            val startMs = cache.planStartTime
            val totalMs = cache.windowEnd
            val remainingMs = cache.remainingMillis

            // isSubscribed holds whether the current state is fasting. It drives every branch
            // below.
            val isSubscribed = subscribed.isFasting()

            val prev = this.wasSubscribed
            // When the flag flips since the last refresh, a status event is logged only if the
            // banner is visible and the page is selected and resumed. FastingChangedTask is posted
            // either way.
            if (prev != null && prev != isSubscribed) {
                val ctx = activity
                if (ctx != null && isIapCardVisible() && isPageSelected && isResumed) {
                    if (isSubscribed) {
                        StatusEvents.log(ctx, StringCipher.decrypt("", ""))
                    } else {
                        StatusEvents.log(ctx, StringCipher.decrypt("", ""))
                    }
                }
                view?.post(FastingChangedTask(1, this, context))
            }
            this.wasSubscribed = isSubscribed
            // With no fasting and state NONE, it returns after recording wasSubscribed, so no
            // views change and the final setMessageText call is skipped.
            if (!isSubscribed && cache.state == FastingState.NONE) {
                return
            }
            statusView.setFastingTimestamp(startMs)
            if (isSubscribed) {
                adapter?.updateState(FastingDisplayState.FASTING, startMs)
                val title = getString(R.string.fasting_details_status)
                setMessageText(title)
                val raw = getString(R.string.processing_tips)
                // Each space-separated word goes through WordFormatter and the words are rejoined
                // with single spaces. Repeated spaces produce empty words that are passed through
                // as well.
                hintText.text = raw.split(" ").joinToString(" ", transform = WordFormatter(context, 2))
                titleText.text = getString(R.string.fasting_elapsed)
                durationText.text = DateHelpers.formatDuration(endMs)
                val countdownParams = countdownView.layoutParams as ConstraintLayout.LayoutParams
                countdownParams.topMargin = topMarginLazy.value
                val adapter = this.adapter
                // Cards and the status view are shown one at a time, and both are hidden while the
                // banner is visible.
                if (adapter != null && adapter.hasCards(isSubscribed)) {
                    statusView.visibility = View.GONE
                    recyclerView().visibility = if (isIapCardVisible()) View.GONE else View.VISIBLE
                } else {
                    statusView.visibility = if (isIapCardVisible()) View.GONE else View.VISIBLE
                    recyclerView().visibility = View.GONE
                }
                descriptionView.setFastingType(FastingType.FASTING)
                subtitleText.visibility = View.GONE
                valueText.visibility = View.GONE
                // The still-fasting prompt needs the page selected, ProcessingFragment resumed,
                // elapsed time past DateHelpers.toMillisOffset(18, 0, 5), the shared shown flag
                // unset, and a MainActivity host with no dialog or popup. The preference defaults
                // to true, so a missing key counts as enabled.
                if (isPageSelected) {
                    // Ask once whether the user is still fasting after a long fast
                    if (ProcessingFragment.resumed && endMs > DateHelpers.toMillisOffset(18, 0, 5)
                        && !FastingManager.stillFastingShown && context is MainActivity
                        && !context.getPageState().isDialogShowing && !PopupTracker.hasPopup
                    ) {
                        if (PreferenceStore.getInstance(context).getBoolean("pb_isstillfd", true)) {
                            // Set before the dialog opens, so later refreshes in this process do
                            // not ask again.
                            FastingManager.stillFastingShown = true
                            val act = activity
                            if (act != null) {
                                // Records whether the key existed before this call and stores true
                                // if it did not. The earlier value goes to the dialog.
                                val collected = PreferenceStore.getInstance(act).contains("pb_isstillfd")
                                if (!collected) {
                                    PreferenceStore.getInstance(act).putBoolean("pb_isstillfd", true)
                                }
                                val m = getString(R.string.still_fasting_dialog_title)
                                val n = getString(R.string.still_fasting_dialog_msg)
                                val dialog = StillFastingDialog.newInstance(m, n, themeType, StillFastingListener(act, this), collected)
                                pendingDialog = dialog
                                dialog.showDialog(childFragmentManager)
                            }
                        }
                    }
                }
                // The countdown end is the elapsed time plus the remaining time, and prolong is
                // false while fasting.
                updateCountdown(isSubscribed, endMs, endMs + remainingMs, false)
            } else {
                adapter?.updateState(FastingDisplayState.WAITING, startMs)
                val hint = getString(R.string.next_fasting_time)
                setMessageText(hint)
                val phrases = getString(2131820583).split(" ")
                hintText.text = phrases.joinToString(" ", transform = WordFormatter(context, 2))
                titleText.text = getString(R.string.fasting_init_title)
                messageText.text = getString(R.string.next_fasting_time)
                durationText.text = DateHelpers.formatDuration(remainingMs)
                val adapter = this.adapter
                if (adapter != null && adapter.hasCards(isSubscribed)) {
                    recyclerView().visibility = if (isIapCardVisible()) View.GONE else View.VISIBLE
                } else {
                    recyclerView().visibility = View.GONE
                }
                // Called after the card list visibility is set, because updateLayoutMargins reads
                // that visibility to choose the height and margin.
                updateLayoutMargins(context)
                descriptionView.setFastingType(FastingType.WAITING)
                subtitleText.visibility = View.VISIBLE
                valueText.visibility = View.VISIBLE
                statusView.visibility = View.GONE
                subtitleText.text = getString(R.string.next_fasting_duration_hint)
                // Shows the window end relative to now.
                valueText.text = DateFormats.formatSmartRelative(context, totalMs)
                // In waiting mode, prolong is true and the countdown gets both bounds.
                updateCountdown(isSubscribed, endMs, endMs + remainingMs, true)
            }
        }
        // An empty message leaves the text unchanged but re-evaluates the start button and
        // margins. This runs after the visibilities above are final.
        setMessageText("")
    }

    /**
     * Shows the first period's start only when the plan has periods. The plan hours label is
     * always updated.
     */
    fun updateFastingInfo(plan: FastingPlanModel) {
        val ctx = activity ?: return
        if (plan.periodModelList.isNotEmpty()) {
            startDateText.text = DateFormats.formatRelativeDateTime(ctx, plan.periodModelList[0].startTimestamp)
        }
        planLabelLazy.value.text = FastingPlanHelper.getPlanHoursLabel(ctx, plan.planType)
    }

    /**
     * Only the waiting style receives bounds: start is index and end is value. The fasting style
     * gets neither, and dark mode follows themeType.
     */
    fun updateCountdown(isSubscribed: Boolean, index: Long, value: Long, prolong: Boolean) {
        val state = CountdownOptions()
        state.prolong = prolong
        state.darkMode = themeType == ThemeType.DARK
        if (isSubscribed) {
            state.setStyle(CountdownStyle.FASTING)
        } else {
            state.setStyle(CountdownStyle.WAITING)
            state.end = value
            state.start = index
        }
        countdownView.setData(state, false)
    }

    /**
     * Logs the page events, choosing the second one by fasting state, and starts the stay timer
     * that applyPendingChange later reports.
     */
    fun logPageShow(context: Context) {
        EventLogger.logPageEvent(context, StringCipher.decrypt("", ""), false)
        if (FastingManager.getInstance(context).isFasting()) {
            EventLogger.logPageEvent(context, StringCipher.decrypt("", ""), false)
        } else {
            EventLogger.logPageEvent(context, StringCipher.decrypt("", ""), false)
        }
        pendingStartTime = System.currentTimeMillis()
    }

    /**
     * A leading start card (type -11) gets the taller card height and its own margin, then the
     * method returns. Otherwise the list takes the normal height, and the countdown uses the top
     * margin when cards, the banner or the start button are present, and the bottom margin when
     * none are.
     */
    fun updateLayoutMargins(context: FragmentActivity) {
        val adapter = this.adapter
        // A leading item of type -11 is the start card, which needs the taller card height
        if (recyclerView().visibility == View.VISIBLE && adapter != null && adapter.items.isNotEmpty() && adapter.items[0].type == -11) {
            val params = recyclerView().layoutParams
            params.height = context.resources.getDimension(R.dimen.final_milestone_card_height).roundToInt()
            recyclerView().layoutParams = params
            val countdownParams = countdownView.layoutParams as ConstraintLayout.LayoutParams
            countdownParams.topMargin = resources.getDimension(R.dimen.final_milestone_card_margin).toInt()
            return
        }
        val params2 = recyclerView().layoutParams
        params2.height = context.resources.getDimension(R.dimen.normal_milestone_card_height).roundToInt()
        recyclerView().layoutParams = params2
        val isSubscribed = FastingManager.getInstance(context).isFasting()
        val current = this.adapter
        if ((current != null && current.hasCards(isSubscribed)) || overlayLazy.value.visibility == View.VISIBLE || startButton().visibility == View.VISIBLE) {
            val countdownParams = countdownView.layoutParams as ConstraintLayout.LayoutParams
            countdownParams.topMargin = topMarginLazy.value
        } else {
            val countdownParams = countdownView.layoutParams as ConstraintLayout.LayoutParams
            countdownParams.topMargin = bottomMarginLazy.value
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanStatusEvent) {
        // Types 1 and 4 only request a scroll to the top on the next resume. Type 2 refreshes at
        // once, and only for a preset plan on the selected page. All other types are ignored.
        when (event.type) {
            1, 4 -> {
                this.needsScrollToTop = true
            }
            2 -> {
                if (isPageSelected) {
                    if (FastingPlanHelper.isPresetPlan(event.planType)) {
                        refreshFastingState(true)
                    }
                }
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: WaterProgressEvent) {
        if (activity != null && activity != null) {
            this.waterProgressView.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanResetEvent) {
        // Only reset type 10 requests the scroll to the top.
        if (event.type == 10) {
            needsScrollToTop = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshRequestEvent) {
        // Refreshes just the start date and plan labels from the current plan.
        val ctx = activity ?: return
        updateFastingInfo(FastingManager.getInstance(ctx).plan)
    }

    /**
     * Sticky delivery means an event posted before registration is still handled once the fragment
     * registers. Removing it afterwards stops it from being delivered again on a later
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: DismissDialogEvent) {
        val dialog: BaseDialog? = timePickerDialog
        dialog?.dismiss()
        // Dismissing this way counts as a manual restart, action 1.
        recordFastingAction(1)
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshEvent) {
        if (activity != null) {
            showReminderAndTips()
        }
    }

    /**
     * When the promo is gone, it hides the overlay, refreshes without the 500 ms throttle because
     * the call is not forced, and stops listening. Otherwise it only refreshes the existing
     * presenter.
     */
    override fun onIapStateChanged() {
        val ctx = activity ?: return
        val manager = NewYearDiscountManager.getInstance()
        if (!manager.isPromoAvailable(ctx)) {
            overlayLazy.value.visibility = View.GONE
            refreshFastingState(false)
            manager.removeListener(NewYearDiscountManager.MODE_THREE)
            return
        }
        promoBanner?.refresh()
    }

    fun showReminderAndTips() {
        val ctx = activity ?: return
        // The general insight list decides through InsightConfig whether the card area is used at
        // all.
        val interestBreaks = InsightManager.getInstance().getShowList(ctx, InsightConfig.getInstance().settings.generalIds, InsightGroup.GENERAL)
        if (InsightConfig.getInstance().isEnabled(ctx, interestBreaks)) {
            val fastingBreaks = InsightManager.getInstance().getShowList(ctx, InsightConfig.getInstance().settings.fastingIds, InsightGroup.FASTING)
            val isSubscribed = FastingManager.getInstance(ctx).isFasting()
            // The list shows when the banner is hidden and the user is fasting or there are
            // fasting insights.
            recyclerView().visibility = if (!isIapCardVisible() && (isSubscribed || fastingBreaks.isNotEmpty())) View.VISIBLE else View.GONE
            statusView.visibility = View.GONE
            val adapter = this.adapter
            if (adapter != null) {
                val cards = InsightManager.removeDuplicates(fastingBreaks)
                // The start card (type -11) is put first only when there are fasting cards and the
                // start card switch is on.
                if (cards.isNotEmpty()) {
                    if (AppSwitches.isStartCardEnabled(ctx)) {
                        val item = InsightItem()
                        item.type = -11
                        cards.add(0, item)
                    }
                }
                FastingCardAdapter.setData(adapter, cards, InsightManager.removeDuplicates(interestBreaks))
            }
        }
        // Posted whether or not data changed, so the follow-up runs after the list lays out.
        recyclerView().post(CardListPostTask(this, 1))
    }

    /**
     * With no promo available, onIapStateChanged hides the overlay and refreshes the page.
     * Otherwise the overlay and container are shown, a new presenter is built only when the
     * container view differs from the current presenter's, and BannerShowTask runs after 300 ms.
     */
    fun refreshPurchaseBanner() {
        val ctx = activity ?: return
        val manager = NewYearDiscountManager.getInstance()
        val canShowRegular = manager.isPromoAvailable(ctx)
        if (!canShowRegular) {
            onIapStateChanged()
            manager.removeListener(NewYearDiscountManager.MODE_THREE)
            setMessageText("")
            return
        }
        overlayLazy.value.visibility = View.VISIBLE
        val container = findView<View>(R.id.stub_single)
        container.visibility = View.VISIBLE
        val currentBanner = promoBanner
        if (currentBanner?.cardView != container) {
            val creditPresenter = IapCardPresenter(ctx, container, IapSource.PROCESSING_CARD)
            promoBanner = creditPresenter
            creditPresenter.bind(true)
            promoBanner?.onCloseListener = BannerCloseCallback(this, 2)
        }
        view?.postDelayed(BannerShowTask(0, this, ctx), 300L)
        // These banner events log once, and only while the page is selected.
        if (!loggedImpressions && isPageSelected) {
            TrackEvents.logBannerShow(ctx, StringCipher.decrypt("", ""))
            TrackEvents.logBannerEntry(ctx, StringCipher.decrypt("", ""))
            TrackEvents.logBannerImpression(ctx, StringCipher.decrypt("", ""))
            TrackEvents.logBannerEvent(ctx, StringCipher.decrypt("", ""))
            loggedImpressions = true
        }
        manager.registerListener(NewYearDiscountManager.MODE_THREE, this)
        // Re-evaluates the start button, which depends on promo availability.
        setMessageText("")
    }

    /**
     * Logs the stay time since logPageShow, then clears it. isInitial inverts the fasting flag
     * that is passed on: fasting with isInitial true reports false.
     */
    fun applyPendingChange(context: Context, isInitial: Boolean) {
        if (pendingStartTime == 0L) {
            return
        }
        val isSubscribed = FastingManager.getInstance(context).isFasting()
        val finalValue = if (isInitial) !isSubscribed else isSubscribed
        EventLogger.logStayTime(pendingStartTime, context, finalValue)
        pendingStartTime = 0
    }

    /**
     * Opens the start-time picker only when the fragment is added and no picker is open. Otherwise
     * endListener runs at once. If the activity is gone, it returns without calling endListener.
     */
    fun onStartButtonClicked(endListener: () -> Unit) {
        if (isAdded && timePickerDialog == null) {
            val act = activity
            if (act != null) {
                EventLogger.logEvent(act, StringCipher.decrypt("", ""))
                val ms = FastingManager.getInstance(act).plan.planStartTimestamp
                val dialog = EditStartTimeDialog.Factory.create(act, ms, object : EditStartTimeDialog.TimeSelectionListener {
                    override fun onTimeSelected(dialog: BaseDialog, timestamp: Long) {
                        val now = Calendar.getInstance()
                        // A pick that lands in the current minute is treated as no change.
                        // Example: now 14:05:30 and a chosen 14:05 closes the picker without
                        // writing anything.
                        val inputCal = CalendarUtils.prepareCalendars(now, ms, timestamp)
                        if (now.get(Calendar.YEAR) == inputCal.get(Calendar.YEAR)
                            && now.get(Calendar.DAY_OF_YEAR) == inputCal.get(Calendar.DAY_OF_YEAR)
                            && now.get(Calendar.HOUR_OF_DAY) == inputCal.get(Calendar.HOUR_OF_DAY)
                            && now.get(Calendar.MINUTE) == inputCal.get(Calendar.MINUTE)
                        ) {
                            dialog.dismiss()
                            return
                        }
                        // The first value of the pair asks for a warning and the second is the
                        // limit shown in it. Confirming the warning applies the time, and
                        // cancelling only closes the picker.
                        val returnVal = FastingTimeValidator.get(act).check(null, timestamp)
                        val showWarning: Boolean = returnVal.first
                        if (showWarning) {
                            val fm = this@FastingProcessingFragment.childFragmentManager
                            val fastingLimit = returnVal.second.toLong()
                            val listener = object : LimitWarningDialog.Listener {
                                override fun onConfirm() {
                                    dialog.dismiss()
                                    fastingLimitTimeRefresh(this@FastingProcessingFragment, timestamp)
                                }

                                override fun onCancel() {
                                    dialog.dismiss()
                                }
                            }
                            val activityLimit = LimitWarningCallback(act, fastingLimit, listener)
                            val fragment1 = LimitWarningDialog()
                            fragment1.listener = activityLimit
                            fragment1.showDialog(fm)
                        } else {
                            dialog.dismiss()
                            fastingLimitTimeRefresh(this@FastingProcessingFragment, timestamp)
                        }
                    }
                })
                this.timePickerDialog = dialog
                // endListener runs through the dismiss listener, so it fires after the picker
                // closes on any path.
                dialog.setOnDismissListener(ProcessingDialogDismissListener(this, endListener))
                dialog.show()
            }
            return
        }
        endListener()
    }

    fun setMessageText(message: String) {
        // An empty message keeps the current text and only re-evaluates the start button.
        if (message.isNotEmpty()) {
            this.messageText.text = message
        }
        val ctx = activity ?: return
        val isPro = NewYearDiscountManager.getInstance().isPromoAvailable(ctx)
        val isStarted = recyclerView().visibility == View.VISIBLE
        // The start button shows only when the start card switch is on, no promo is available, the
        // card list is hidden and no fast is running. Its impression is checked only on a
        // MainActivity host with no dialog showing.
        if (AppSwitches.isStartCardEnabled(ctx) && !isPro && !isStarted && !FastingManager.getInstance(ctx).isFasting()) {
            startButton().visibility = View.VISIBLE
            updateLayoutMargins(ctx)
            val isCurrent = ctx is MainActivity && !ctx.getPageState().isDialogShowing
            if (isCurrent) {
                val scroll = scrollView
                if (scroll != null) {
                    trackProgressImpression(scroll.scrollY, scroll.height)
                }
            }
        } else {
            startButton().visibility = View.GONE
        }
    }

    fun checkInfoDialog() {
        val ctx = activity ?: return
        val isSubscribed = FastingManager.getInstance(ctx).isFasting()
        // The banner guide is offered only during a fast and when BannerGuide.canShow allows it.
        if (isSubscribed && BannerGuide.canShow(this)) {
            val overlay = overlayLazy.value
            BannerGuide.show(ctx, overlay)
        }
    }

    /**
     * Logs the widget card once it is at least half inside the scroll window, with code 1 while
     * fasting and 2 otherwise. Example: a card at 1000–1400 with scrollY 1200 and height 400
     * overlaps 1200–1400, giving 200/400 = 0.5, so it logs. The flag resets only when the card is
     * fully out of view.
     */
    fun checkTipsVisible(scrollY: Int, height: Int) {
        if (!this::widgetCard.isInitialized) {
            return
        }
        val top = widgetCard.top
        val bottom = widgetCard.bottom
        val visible = top < (scrollY + height) && bottom > scrollY
        val totalHeight = bottom - top
        val top2 = Math.max(top, scrollY)
        val bottom2 = Math.min(bottom, scrollY + height)
        val ratio = Math.max(0, bottom2 - top2).toFloat() / totalHeight
        if (visible) {
            if (ratio >= 0.5f && !hasTipsImpression) {
                activity?.let { ctx ->
                    if (FastingManager.getInstance(ctx).isFasting()) {
                        TrackEvents.logWidgetCardShow(ctx, 1)
                    } else {
                        TrackEvents.logWidgetCardShow(ctx, 2)
                    }
                }
                hasTipsImpression = true
            }
        } else if (hasTipsImpression) {
            hasTipsImpression = false
        }
    }

    fun trackTipsImpression(view: NestedScrollView?) {
        // Logs once per resume, only while resumed and visible and only when the card list has
        // items, is visible and has a non-zero size.
        if (!isResumed || !isVisible || view == null || hasProgressImpression) {
            return
        }
        val adapter = this.adapter ?: return
        val list = adapter.items
        if (list == null || list.isEmpty() || recyclerView().visibility != View.VISIBLE || recyclerView().height == 0 || recyclerView().width == 0) {
            return
        }
        val visibleRect = Rect()
        // getLocalVisibleRect returns false when no part of the list is on screen.
        if (!recyclerView().getLocalVisibleRect(visibleRect)) {
            return
        }
        val visibleArea = visibleRect.width() * visibleRect.height()
        val totalArea = recyclerView().width * recyclerView().height
        if (visibleArea > 0 && visibleArea * 100 / totalArea >= 0) {
            hasProgressImpression = true
            activity?.let { EventLogger.logExposure(it, StringCipher.decrypt("", "")) }
        }
    }

    /**
     * Same half-visible rule as checkTipsVisible, applied to the start button. It logs once until
     * onPauseTracking clears the flag.
     */
    fun trackProgressImpression(scrollY: Int, height: Int) {
        if (startButton().visibility != View.VISIBLE) {
            return
        }
        val top = startButton().top
        val bottom = startButton().bottom
        val visible = top < (scrollY + height) && bottom > scrollY
        val centerHeight = bottom - top
        val top2 = Math.max(top, scrollY)
        val bottom2 = Math.min(bottom, scrollY + height)
        val ratio = Math.max(0, bottom2 - top2).toFloat() / centerHeight
        if (visible && ratio >= 0.5f && !hasStartCardImpression) {
            activity?.let {
                StartCardEvents.logShow(it)
                hasStartCardImpression = true
            }
        }
    }

    /**
     * Confirm handler for the restart tip. It branches like onStartButtonClick, but on the restart
     * path it sets auto-restart on and records action 5 directly, without a confirmation dialog.
     */
    class RestartTipListener(
        val activity: FragmentActivity,
        val fragment: FastingProcessingFragment
    ) : RestartTipDialog.Listener {
        override fun onConfirm() {
            RestartEvents.log(activity, RestartEvents.Source.PROCESSING)
            val start = FastingManager.getInstance(activity).planStartTime
            if (start <= 0L) {
                fragment.showDurationDialog()
            } else {
                RestartState.get(activity).setAutoRestart(true)
                fragment.recordFastingAction(5)
            }
        }
    }

    companion object {
        /**
         * Applies a chosen start time. A start older than DateHelpers.toMillisOffset(18, 0, 5)
         * marks the still-fasting prompt as shown, so it does not appear for this back-dated fast.
         * The plan must have at least one period, because the first period is written directly.
         * The status is updated before the state is refreshed, and the page labels are redrawn
         * last.
         */
        fun fastingLimitTimeRefresh(fragment: FastingProcessingFragment, timestamp: Long) {
            val ctx = fragment.activity ?: return
            EventLogger.logEvent(ctx, StringCipher.decrypt("", ""))
            val date = timestamp
            if (System.currentTimeMillis() - date > DateHelpers.toMillisOffset(18, 0, 5)) {
                FastingManager.stillFastingShown = true
            }
            FastingManager.getInstance(ctx).userStartTime = date
            FastingManager.getInstance(ctx).plan.planStartTimestamp = date
            FastingManager.getInstance(ctx).plan.periodModelList[0].startTimestamp = date
            FastingManager.getInstance(ctx).updatePlanStatus(ctx)
            FastingManager.getInstance(ctx).refreshFastingState(ctx)
            fragment.updateFastingInfo(FastingManager.getInstance(ctx).plan)
        }
    }

}

/*
 * Shows the screen for a running fast or eating window: a countdown ring, status cards, tips,
 * water progress, insight and recipe cards, and an in-app purchase banner. FastingDataManager
 * holds the plan and timing data. refreshUi reads the phase and times from it and shows or hides
 * views to match. refreshUi is called from onLeave, from plan-change events and when the purchase
 * state changes. EventBus registration in onCreate and unregistration in onDestroy bracket the
 * @Subscribe handlers. Fields such as pendingDialog, lastFastingState, trackingStartMillis and
 * lastClickMillis keep dialogs, analytics and refreshes from repeating. A start-time edit goes
 * from showEditStartTimeDialog through StartTimeChangedCallback to updateFastingStartTime, which
 * rewrites and saves the plan.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import actions.DrinkLayoutClickAction
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import base.BaseFragment as BaseTabFragment
import bidi.RtlText
import bindings.InsightLabelClickAction
import app.binding.ChallengeDailyViewHolder as ProgressStageBinding
import bindings.TodayLabelClickAction
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter as IapBannerController
import priritix.zero.fastingtracker.weightloss.iap.NewYearDiscountManager as IapManager
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.views.ProcessingInsightCardView
import priritix.zero.fastingtracker.weightloss.views.ProcessingRecipeCardView
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView
import priritix.zero.fastingtracker.weightloss.views.description.FastingDescriptionView as FastingDescriptionNewView
import priritix.zero.fastingtracker.weightloss.views.status.FastingStatusView as FastingStatusNewView
import priritix.zero.fastingtracker.weightloss.views.tips.FastingTipNewView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsNewView
import text.TextJoiner as LabelBuilder
import callbacks.IapBannerCallback
import callbacks.InsightMoreCallback
import callbacks.PaywallPositionRunnable
import callbacks.RecipeCardClickAction
import callbacks.RecipeMoreCallback
import callbacks.StatusIconClickListener
import clickactions.HelpIconClickAction
import clickactions.StatusClickAction
import clickactions.WaterProgressClickAction
import ui.WordCapitalizer as WordTransform
import codec.StringCodec
import app.model.ThemeType as AppTheme
import app.type.FastingPhase as FastingState
import constants.MainTab
import data.DiscoverHelper
import app.repository.FastingManager as FastingDataManager
import app.repository.CardTracker as ProgressStageController
import data.RecipeProgressStore
import data.SettingsManager
import k4.FastingDescriptionStyle as DescriptionMode
import app.dialog.StartTimePickerDialog as EditStartTimeDialog
import dialogs.EndFastingConfirmDialog
import dialogs.ProcessingGuideDialog
import dialogs.StillFastingDialog
import app.galnevel.WaterLearnTabsFragment as DiscoverFragment
import endfasting.EndFastingButtonHelper
import events.EndFastingEvent
import events.InsightUpdatedEvent
import events.OpenDiscoverEvent
import events.PageEvent
import events.PlanStatusEvent as PlanChangedEvent
import events.RecipeEvent
import events.StartTimeChangedEvent
import events.WaterChangedEvent
import handlers.CountdownClickListener
import kotlin.math.abs
import listeners.InsightCardClickListener
import listeners.MessageLabelClickAction
import listeners.ScrollCheckRunnable
import listeners.ScrollPostRunnable
import listeners.ShareClickAction
import listeners.StageClickListener
import app.model.FastingPlanModel as FastingRecord
import countdown.CountdownState as CountdownModel
import countdown.CountdownStyle as CountdownMode
import notification.AINotificationReceiver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import outlines.TextOutline
import plans.PlanUtils
import processingui.DefaultEndAction
import processingui.DrinkReminderClickAction
import processingui.EndFastingConfirmListener
import priritix.zero.fastingtracker.weightloss.views.countdown.FireClickListener
import processingui.HideBottomLabelRunnable
import processingui.HintHelper
import fasting.DateViewPagerAdapter as InsightMode
import priritix.zero.fastingtracker.weightloss.views.countdown.MedalClickListener
import processingui.OverFastStatusClickAction
import processingui.PaywallPositionTask
import app.listeners.ScrollFlashListener
import app.listeners.DialogShowAction as ShowStartTimeDialogAction
import processingui.StartTimeChangedCallback
import processingui.StartTimeDialogDismissListener
import app.listeners.MultiTaskRunnable as StatusLayoutRunnable
import processingui.StillFastingDialogListener
import processingui.TipExpandListener
import processingui.TipLayoutClickAction
import app.premium.ui.CloudRecipeTab as IapPlacement
import app.premium.ui.IapStateObserver as IapStateListener
import texts.TextSurround
import app.analytics.EventLogger
import tracking.FastingReminder
import tracking.FunnelLogger
import tracking.IapEventLogger
import locale.LocaleUtils
import utils.PercentFormatter
import utils.PopupTracker
import app.ui2.PreferenceStore as Prefs
import utils.TextFitter as TextSizeUtils
import app.ui2.ThemeResources
import utils.TimeFormat as TimeTextFormatter
import app.ui2.DateHelpers as TimeUtils
import utils.ViewExt
import watertips.WaterTipsProvider

/**
 * Tab fragment for an active fast or eating window. It also acts as IapStateListener, so promotion
 * changes reach onIapStateChanged while it is registered in updatePaywall.
 */
class FastingProcessingFragment2 : BaseTabFragment(), IapStateListener {
    /**
     * Each view is looked up by id on first access and then cached by the lazy delegate. The casts
     * assume the layout from getLayoutId holds views of these types under these ids.
     */
    private val durationText: TextView by lazy { findView(R.id.timing_duration) as TextView }
    private val hintText: TextView by lazy { findView(R.id.plan_item_hint) as TextView }
    private val titleText: TextView by lazy { findView(R.id.status_time_text) as TextView }
    private val goalText: TextView by lazy { findView(R.id.status_goal) as TextView }
    private val startTimeText: TextView by lazy { findView(R.id.start_time) as TextView }
    val countdownView: FastingCountdownNewView by lazy { findView(R.id.countdown1) as FastingCountdownNewView }

    /** The processing dialog now shown (app/jalribex/ViewActionHandler kind 1 replaces it). */
    var stateHolder: ProcessingDialog? = null
    val iconView: ImageView by lazy { findView(R.id.status_icon) as ImageView }
    private val statusView: FastingStatusNewView by lazy { findView(R.id.phase_details) as FastingStatusNewView }
    val overFastStatusView: FastingStatusNewView by lazy { findView(R.id.phase_details_over_fast) as FastingStatusNewView }
    val bottomLabel: AppCompatTextView by lazy { findView(R.id.tips_today_bottom) as AppCompatTextView }
    private val tipLayout: View by lazy { findView(R.id.layout_tips) }
    private val titleLabel: AppCompatTextView by lazy { findView(R.id.status_time_hint) as AppCompatTextView }
    val progressContainer: View by lazy { findView(R.id.progress_section) }
    val messageLabel: AppCompatTextView by lazy { findView(R.id.message_text_view) as AppCompatTextView }
    val scrollContainer: NestedScrollView by lazy { findView(R.id.processing_scroll_container) as NestedScrollView }
    private val helpIcon: AppCompatImageView by lazy { findView(R.id.timing_help) as AppCompatImageView }
    val noteText: TextView by lazy { findView(R.id.timing_note) as TextView }
    private val waterProgress: WaterProgressView by lazy { findView(R.id.water_progress) as WaterProgressView }
    private val waterTipsView: WaterTipsNewView by lazy { findView(R.id.waterTips) as WaterTipsNewView }
    private val descriptionView: FastingDescriptionNewView by lazy { findView(R.id.fasting_description) as FastingDescriptionNewView }
    val tipView: FastingTipNewView by lazy { findView(R.id.card_view_tips) as FastingTipNewView }
    private val recoveryCard: View by lazy { findView(R.id.qualification_image) }
    private val messageText: AppCompatTextView by lazy { findView(R.id.timing_start_end) as AppCompatTextView }
    val recipeCardField: ProcessingRecipeCardView by lazy { findView(R.id.recipe_view) as ProcessingRecipeCardView }
    private val insightLabel: AppCompatTextView by lazy { findView(R.id.you_rock30_desc) as AppCompatTextView }
    private val drinkReminder: LinearLayout by lazy { findView(R.id.alarm) as LinearLayout }
    private val drinkLayout: LinearLayout by lazy { findView(R.id.layout_alarm) as LinearLayout }
    private val progressSheet: View by lazy { findView(R.id.processing_bottom_sheet) }
    private val planNameText: TextView by lazy { findView(R.id.plan_name) as TextView }
    private val overFastPlanNameText: TextView by lazy { findView(R.id.plan_name_over_fast) as TextView }
    val insightCard: ProcessingInsightCardView by lazy { findView(R.id.insight_you_rock30) as ProcessingInsightCardView }
    private val recipeCard: View by lazy { findView(R.id.recipe_container) }
    private val shareButton: View by lazy { findView(R.id.share) }
    private val overFastGroup: Group by lazy { findView(R.id.over_fast_group) as Group }

    /**
     * Dismissed by refreshUi whenever the phase is not fasting.
     */
    var dialogHost: ProcessingGuideDialog? = null
    /**
     * Holds the still-fasting prompt built in refreshUi; endFastingSession dismisses it after
     * ending the fast.
     */
    var reminderDialog: StillFastingDialog? = null
    var pageState: ProcessingPageState? = null
    var bottomInset: Float = 0f
    /**
     * True while fasting has been seen. It lets refreshUi post the delayed scroll check only on
     * the first fasting refresh after an eating phase or a fresh instance.
     */
    var animationStarted = false
    /**
     * Reused across updatePaywall calls. It is replaced only when the paywall container it is
     * bound to differs from the current one.
     */
    var iapPresenter: IapBannerController? = null
    /**
     * A non-null value blocks showEditStartTimeDialog from opening a second dialog. It is cleared
     * in onLeave and dismissed when an EndFastingEvent arrives.
     */
    var pendingDialog: EditStartTimeDialog? = null
    /**
     * Reset to false both when a new start-time dialog is built and in onLeave.
     */
    var dialogShown = false
    /**
     * Makes the four funnel events in updatePaywall fire at most once per fragment instance.
     */
    var analyticsLogged = false
    /**
     * Null until the first refreshUi. After that it holds the last seen fasting flag, so a change
     * between refreshes can be detected.
     */
    var lastFastingState: Boolean? = null
    /**
     * Start of the open page-view span, or 0 when none is open. recordFastingEnd logs nothing
     * while it is 0.
     */
    var trackingStartMillis: Long = 0L
    /**
     * Built in onViewCreated around the inflated progress-stage layout; onLeave rebinds it.
     */
    var cardTracker: ProgressStageController? = null
    /**
     * Starts true, so onLeave scrolls to the top once. PlanChangedEvent types 1 and 4 and
     * PageEvent type 10 set it again.
     */
    var scrollToTop = true
    /**
     * Starts at -1, so the first refreshUi(true) is never throttled: the gap to the current clock
     * is far above 550 ms.
     */
    var lastClickMillis: Long = -1L

    /**
     * Opens the start-time editor. endListener runs at once, with no dialog shown, when the
     * fragment isn't added or a dialog is already pending. It also runs at once when the activity
     * is missing, finishing or destroyed, when the view lifecycle is below RESUMED, or when the
     * fragment manager has saved its state.
     */
    fun showEditStartTimeDialog(fromSchedule: Boolean = false, endListener: () -> Unit = DefaultEndAction(0)) {
        if (isAdded && pendingDialog == null) {
            val activity = activity
            if (activity == null) {
                endListener()
            } else if (!activity.isFinishing && !activity.isDestroyed) {
                // These two checks keep the dialog from being shown while the view isn't resumed
                // or after instance state was saved, when fragment transactions can no longer be
                // committed normally.
                if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    endListener()
                } else if (parentFragmentManager.isStateSaved) {
                    endListener()
                } else {
                    dialogShown = false
                    val currentActivity = this.activity
                    if (currentActivity != null) {
                        EventLogger.sendEvent(currentActivity, StringCodec.decode("", ""))
                        // The plan start at the moment the dialog opens. It is passed to both the
                        // dialog and StartTimeChangedCallback.
                        val startTime = FastingDataManager.getInstance(currentActivity).plan.planStartTimestamp
                        val dialog = EditStartTimeDialog.newInstance(
                            currentActivity,
                            startTime,
                            StartTimeChangedCallback(this, startTime, currentActivity),
                            fromSchedule
                        )
                        // Set before showing, so a call that arrives while the show is still
                        // posted is turned away by the pendingDialog guard.
                        pendingDialog = dialog
                        // The caller's endListener goes to the dismiss listener, so it runs when
                        // the dialog closes rather than now.
                        dialog.setOnDismissListener(StartTimeDialogDismissListener(this, endListener))
                        val decorView = activity.window?.decorView
                        val showAction = ShowStartTimeDialogAction(this, activity, dialog)
                        // Show right away when the window is attached, otherwise wait for it
                        if (decorView != null && decorView.isAttachedToWindow) {
                            showAction()
                        } else if (decorView != null) {
                            // View.post on a view that isn't attached yet holds the action until
                            // the view attaches, so the dialog waits for the window.
                            decorView.post { showAction() }
                        }
                    }
                }
            } else {
                endListener()
            }
        } else {
            endListener()
        }
    }

    /**
     * Moves the current fast to start at startMillis and keeps its length. Example: the first
     * period is 08:00 to 24:00, so the length is 16 h; a new start of 10:00 gives an end of 02:00
     * the next day. A scheduled start uses PlanUtils.scheduledHours for the length when that is
     * positive. periodModelList must hold at least one period, or the index lookups throw.
     */
    fun updateFastingStartTime(startMillis: Long, fromSchedule: Boolean) {
        val context = activity
        if (context != null) {
            EventLogger.sendEvent(context, StringCodec.decode("", ""))
            val record = FastingDataManager.getInstance(context).plan
            val durationMillis = if (fromSchedule) {
                val scheduledHours = PlanUtils.scheduledHours(record.planType)
                if (scheduledHours > 0) {
                    TimeUtils.toMillisOffset(scheduledHours, 0, 5)
                } else {
                    // Fallback length: the span of the first stored period.
                    record.periodModelList[0].endTimestamp - record.periodModelList[0].startTimestamp
                }
            } else {
                record.periodModelList[0].endTimestamp - record.periodModelList[0].startTimestamp
            }
            val endMillis = durationMillis + startMillis
            // If the moved end already lies more than this offset in the past, the still-fasting
            // flag is raised. The prompt in refreshUi checks that flag and so won't appear for
            // this fast.
            if (System.currentTimeMillis() - endMillis > TimeUtils.toMillisOffset(2, 0, 5)) {
                FastingDataManager.stillFastingShown = true
            }
            val manager = FastingDataManager.getInstance(context)
            // Start, plan bounds and first period are all written before savePlanToPrefs persists
            // them. refreshFastingState and the label update then read the new values.
            manager.startTime = startMillis
            val currentRecord = manager.plan
            currentRecord.planStartTimestamp = startMillis
            currentRecord.planEndTimestamp = endMillis
            currentRecord.periodModelList[0].startTimestamp = startMillis
            manager.plan.periodModelList[0].endTimestamp = endMillis
            manager.savePlanToPrefs(context)
            manager.refreshFastingState(context)
            updateStartTimeText(manager.plan)
        }
    }

    /**
     * Shows or removes the purchase banner to match IapManager.isPromoAvailable. With a promotion,
     * it shows the recipe container and paywall, builds the presenter if needed and logs
     * impressions. Without one, onIapStateChanged hides the card and refreshes the screen. Called
     * from onResume and onViewCreated.
     */
    fun updatePaywall() {
        val context = activity
        if (context != null) {
            if (IapManager.getInstance().isPromoAvailable(context)) {
                ViewExt.visible(recipeCard)
                val container = findView<View>(R.id.paywallContainerView)
                ViewExt.visible(container)
                // Kotlin != compares with equals. A new presenter is built only when there is none
                // or it holds another container, so repeated onResume calls keep the existing
                // banner.
                if (iapPresenter?.container != container) {
                    val presenter = IapBannerController(context, container, IapPlacement.PROCESSING_CARD)
                    iapPresenter = presenter
                    presenter.show(true)
                    iapPresenter?.onCloseListener = IapBannerCallback(this, 2)
                }
                val isFasting = FastingDataManager.getInstance(context).isFasting()
                // Impression events are logged only while the page is showing, with a different
                // event for the fasting and eating phases.
                if (isPageShowing) {
                    if (isFasting) {
                        IapEventLogger.log(context, StringCodec.decode("", ""))
                    } else {
                        IapEventLogger.log(context, StringCodec.decode("", ""))
                    }
                }
                if (!analyticsLogged && isPageShowing) {
                    FunnelLogger.logFunnelStart(context, StringCodec.decode("", ""))
                    FunnelLogger.logFunnelView(context, StringCodec.decode("", ""))
                    FunnelLogger.logFunnelExposure(context, StringCodec.decode("", ""))
                    FunnelLogger.logFunnelFeature(context, StringCodec.decode("", ""))
                    analyticsLogged = true
                }
                // Registers this fragment under MODE_FIVE. onPause, onDestroy and
                // onIapStateChanged remove the same key.
                IapManager.getInstance().registerListener(IapManager.MODE_FIVE, this)
                setNoteText("")
            } else {
                onIapStateChanged()
                IapManager.getInstance().removeListener(IapManager.MODE_FIVE)
                setNoteText("")
            }
        }
    }

    /**
     * Shows the hint anchored on the recipe container, only while fasting and when HintHelper
     * allows it. Runs each time the fragment becomes unhidden.
     */
    fun maybeShowHint() {
        val context = activity
        if (context != null && FastingDataManager.getInstance(context).isFasting() && HintHelper.shouldShow(this)) {
            HintHelper.show(context, recipeCard)
        }
    }

    /**
     * An empty string leaves the current note untouched, so the setNoteText("") calls change
     * nothing.
     */
    fun setNoteText(text: String) {
        if (text.isNotEmpty()) {
            noteText.text = text
        }
    }

    /**
     * Shows the bottom label once per stored preferences, while fasting and while the chosen
     * status card is visible.
     */
    fun showBottomLabelTip() {
        val context = activity
        if (context != null) {
            val manager = FastingDataManager.getInstance(context)
            val fastingState = manager.phase
            val fastingDuration = FastingDataManager.getInstance(context).fastedMillis
            // Same 24-hour threshold (86,400,000 ms) that refreshUi uses. For example, 25 h fasted
            // checks statusView and 10 h checks overFastStatusView.
            val statusCard = if (fastingDuration >= 86400000L) statusView else overFastStatusView
            if (fastingState.isFasting() && statusCard.visibility == View.VISIBLE) {
                val prefs = Prefs.getInstance(context)
                // Shown only once
                if (!prefs.getBoolean("pb_isst", false)) {
                    ViewExt.visible(bottomLabel)
                    EventLogger.sendShowEvent(context, StringCodec.decode("", ""))
                    Prefs.getInstance(context).putBoolean("pb_isst", true)
                    // Posts HideBottomLabelRunnable to run 3,000 ms later.
                    bottomLabel.postDelayed(HideBottomLabelRunnable(this, 0), 3000L)
                }
            }
        }
    }

    /**
     * Logs the general page view and a fasting- or eating-specific one. Then it opens a duration
     * span by stamping trackingStartMillis.
     */
    fun recordScreenView(context: Context) {
        EventLogger.logPageView(context, StringCodec.decode("", ""), false)
        if (FastingDataManager.getInstance(context).isFasting()) {
            EventLogger.logPageView(context, StringCodec.decode("", ""), false)
        } else {
            EventLogger.logPageView(context, StringCodec.decode("", ""), false)
        }
        trackingStartMillis = System.currentTimeMillis()
    }

    /**
     * Closes the span that recordScreenView opened and logs its duration with a fasting flag. When
     * abandoned is true, that flag is the inverse of the current state. Resetting the stamp to 0
     * means a later call, for example onDestroy after onPageHidden, logs nothing.
     */
    fun recordFastingEnd(context: Context, abandoned: Boolean) {
        if (trackingStartMillis == 0L) return
        val isFasting = if (abandoned) {
            !FastingDataManager.getInstance(context).isFasting()
        } else {
            FastingDataManager.getInstance(context).isFasting()
        }
        EventLogger.logPageDuration(trackingStartMillis, context, isFasting)
        trackingStartMillis = 0L
    }

    /**
     * Builds a fresh CountdownModel on each call and hands it to the countdown view. The mode
     * follows isFasting, the dark flag follows appTheme and prolong follows the over-fast setting.
     */
    fun updateProgress(isFasting: Boolean, elapsedMillis: Long, totalMillis: Long, overFastEnabled: Boolean) {
        val model = CountdownModel()
        model.prolong = overFastEnabled
        model.darkTheme = appTheme == AppTheme.DARK
        if (isFasting) {
            model.setMode(CountdownMode.FASTING)
        } else {
            model.setMode(CountdownMode.EATING)
        }
        model.elapsedMillis = elapsedMillis
        model.totalTime = totalMillis
        countdownView.update(model, false)
    }

    /**
     * Closes any open page span, then unregisters from EventBus to pair with onCreate, drops the
     * IAP listener and releases the countdown, all before super.onDestroy.
     */
    override fun onDestroy() {
        val context = activity
        if (context != null) {
            recordFastingEnd(context, false)
        }
        EventBus.getDefault().unregister(this)
        IapManager.getInstance().removeListener(IapManager.MODE_FIVE)
        countdownView.release()
        super.onDestroy()
    }

    /**
     * An empty periodModelList leaves the start-time label as it was.
     */
    fun updateStartTimeText(record: FastingRecord) {
        val context = activity
        if (context != null && record.periodModelList.isNotEmpty()) {
            startTimeText.text = TimeTextFormatter.formatDateTime(context, record.periodModelList[0].startTimestamp)
        }
    }

    /**
     * Redraws the whole screen from FastingDataManager: labels, countdown, visible cards, message
     * colours and goal position. It may also open the still-fasting prompt and logs phase changes.
     * With isScrollTop true, a call within 550 ms of the previous refresh is dropped; calls with
     * false are never dropped.
     */
    @SuppressLint("")
    fun refreshUi(isScrollTop: Boolean) {
        if (!isAdded) return
        // Skip refreshes that come too close together
        if (isScrollTop && abs(System.currentTimeMillis() - lastClickMillis) < 550L) return
        lastClickMillis = System.currentTimeMillis()
        val context = activity
        if (context != null) {
            val fastingState = FastingDataManager.getInstance(context).phase
            val elapsedTime = FastingDataManager.getInstance(context).elapsedMillis
            val fastingDuration = FastingDataManager.getInstance(context).fastedMillis
            val nextFastStartTime = FastingDataManager.getInstance(context).windowEnd
            val timeUntilFast = FastingDataManager.getInstance(context).remainingMillis
            FastingDataManager.getInstance(context)
            val targetDuration = FastingDataManager.getInstance(context).plannedMillis
            val lastFastEndTime = FastingDataManager.getInstance(context).lastPeriodEnd
            val isFasting = fastingState.isFasting()
            val overFastEnabled = SettingsManager.getInstance(context).isOverFastEnabled()
            if (isFasting) {
                if (!animationStarted) {
                    // Posted after 100 ms and only on the first fasting refresh, because
                    // animationStarted is set just below.
                    scrollContainer.postDelayed(ScrollCheckRunnable(this, 1), 100L)
                }
                animationStarted = true
                ViewExt.visible(progressSheet)
                iconView.setImageResource(ThemeResources.statusIconRes(appTheme))
                // Mirrors the status icon horizontally for right-to-left locales and resets it
                // otherwise, since the view is reused.
                if (LocaleUtils.isRtl(context)) {
                    iconView.scaleX = -1.0f
                } else {
                    iconView.scaleX = 1.0f
                }
                val noteMessage = getString(R.string.home_tab_unlock_houre)
                setNoteText(noteMessage)
                // The plan hint is set only when a target duration exists.
                if (targetDuration > 0L) {
                    val hintMessage = getString(R.string.plan_item_hint)
                    hintText.text = hintMessage
                }
                durationText.text = TimeUtils.formatDuration(elapsedTime)
                updateProgress(isFasting, elapsedTime, targetDuration, overFastEnabled)
            } else {
                animationStarted = false
                dialogHost?.dismissSafely()
                ViewExt.gone(progressSheet)
                val noteMessage = getString(R.string.start_fasting_string)
                setNoteText(noteMessage)
                // Eating phase: fastedTime is the time since the last fast ended, and target is
                // the length of the window from that end to windowEnd.
                val fastedTime = System.currentTimeMillis() - lastFastEndTime
                val target = nextFastStartTime - lastFastEndTime
                if (target > 0L) {
                    val hintText1 = if (LocaleUtils.needsBidiWrap(context)) {
                        TextSurround.surround("", "", RtlText.isolate(getString(R.string.until_next_fast)))
                    } else {
                        getString(R.string.until_next_fast)
                    }
                    // Share of the eating window still left, as a whole percentage. Example:
                    // target 8 h and 2 h passed gives (6 h × 100) / 8 h = 75. Long division
                    // truncates.
                    val hintText2 = getString(R.string.before_you_fasting_text, ((target - fastedTime) * 100 / target).toString())
                    hintText.text = "$hintText1 $hintText2"
                } else {
                    // A target of zero or less skips the percentage, which also avoids dividing by
                    // zero.
                    hintText.text = getString(R.string.until_next_fast)
                }
                durationText.text = TimeUtils.formatDuration(timeUntilFast)
                updateProgress(isFasting, fastedTime, target, false)
            }
            // Clock time of windowEnd. The over-fasting branch below replaces it with the total
            // elapsed time.
            goalText.text = TimeTextFormatter.formatClockTime(context, nextFastStartTime)
            statusView.setFastingTimestamp(fastingDuration)
            overFastStatusView.setFastingTimestamp(fastingDuration)
            recipeCardField.updateVisibility(context)
            if (isFasting) {
                // The over-fast group replaces the progress sheet only in OVER_FASTING with a
                // positive target that elapsed time has reached.
                if (fastingState == FastingState.OVER_FASTING && targetDuration > 0L && elapsedTime >= targetDuration) {
                    ViewExt.gone(progressSheet)
                    ViewExt.visible(overFastGroup)
                } else {
                    ViewExt.visible(progressSheet)
                    ViewExt.gone(overFastGroup)
                }
                ViewExt.gone(insightLabel)
                // From 24 h fasted the progress container is shown. StatusLayoutRunnable is posted
                // only on the refresh where it turns visible, not on every refresh.
                if (fastingDuration >= 86400000L) {
                    if (progressContainer.visibility != View.VISIBLE) {
                        progressContainer.visibility = View.VISIBLE
                        progressContainer.post(StatusLayoutRunnable(this, 0))
                    }
                    ViewExt.invisible(overFastStatusView)
                } else {
                    ViewExt.invisible(progressContainer)
                    ViewExt.visible(overFastStatusView)
                }
                // The tip card is collapsed and refreshed whenever it comes back from being
                // hidden, so it doesn't reappear expanded.
                if (tipView.visibility != View.VISIBLE) {
                    val tipCard = tipView
                    tipCard.isExpanded = false
                    tipCard.refreshState()
                }
                ViewExt.visible(tipView)
                insightCard.setFastingType(InsightMode.FASTING)
                descriptionView.setFastingType(DescriptionMode.FASTING)
            } else {
                if (DiscoverHelper.shouldShowInsight(context)) {
                    ViewExt.visible(insightLabel)
                } else {
                    ViewExt.gone(insightLabel)
                }
                ViewExt.gone(overFastStatusView)
                ViewExt.gone(progressContainer)
                ViewExt.gone(bottomLabel)
                ViewExt.gone(tipView)
                insightCard.setFastingType(InsightMode.EATING)
                descriptionView.setFastingType(DescriptionMode.EATING)
            }
            if (isFasting) {
                val text = getString(R.string.we_all_rock)
                // Splits on single spaces, runs each word through WordTransform and joins the
                // words again with spaces.
                messageLabel.text = text.split(" ").joinToString(" ", transform = WordTransform(context, 2))
                messageLabel.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.pb_brand_primary_0))
                messageLabel.setTextColor(ContextCompat.getColor(context, R.color.pb_brand_on_primary_1))
            } else {
                val text = getString(R.string.keep_going)
                messageLabel.text = text.split(" ").joinToString(" ", transform = WordTransform(context, 2))
                // One TypedValue is reused for both attributes. Each data value is read right
                // after its resolveAttribute call, because the next call overwrites it.
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.pbBrandSecondaryColor, typedValue, true)
                messageLabel.backgroundTintList = ColorStateList.valueOf(typedValue.data)
                context.theme.resolveAttribute(R.attr.pbOnBrandSecondaryTextColor, typedValue, true)
                messageLabel.setTextColor(typedValue.data)
            }
            if (goalText.visibility == View.VISIBLE) {
                val layoutParams = goalText.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    // Move the goal text along the circle when the title wraps
                    layoutParams.circleAngle = 125.0f
                    val textLayout = titleText.layout
                    if (textLayout != null && textLayout.lineCount == 2) {
                        layoutParams.circleAngle = 70.0f
                    }
                    goalText.layoutParams = layoutParams
                }
            }
            // Over-fasting shows the time past target. Example: elapsed 18 h and target 16 h show
            // 2 h, and the title reads 100 × 18 / 16 = 112 percent, truncated.
            if (fastingState == FastingState.OVER_FASTING) {
                hintText.text = getString(R.string.complete_ratio)
                if (LocaleUtils.isRtl(context)) {
                    // Right-to-left locales get the plain duration; other locales build it through
                    // TextOutline.
                    durationText.text = TimeUtils.formatDuration(elapsedTime - targetDuration)
                } else {
                    val overTime = TimeUtils.formatDuration(elapsedTime - targetDuration)
                    TextOutline.appendAndSet("", "", StringBuilder(), overTime, durationText)
                }
                if (targetDuration > 0L) {
                    // A positive target is required here, or the ratio would divide by zero.
                    titleText.text = PercentFormatter.format(context, (100 * elapsedTime / targetDuration).toString())
                }
                goalText.text = TimeUtils.formatDuration(elapsedTime)
            } else if (isFasting) {
                titleText.text = getString(R.string.you_are_fasting)
            } else {
                titleText.text = getString(R.string.clap_text)
            }
            if (isPageShowing) {
                // The still-fasting prompt needs all of these at once. ProcessingFragment must be
                // resumed and the phase must be OVER_FASTING, more than the offset past target.
                // The prompt must not already be flagged, and the host must be a MainActivity that
                // shows no guide while PopupTracker reports no popup.
                if (ProcessingFragment.resumed
                    && fastingState == FastingState.OVER_FASTING
                    && elapsedTime - targetDuration > TimeUtils.toMillisOffset(2, 0, 5)
                    && !FastingDataManager.stillFastingShown
                    && context is MainActivity
                    && !context.getPageState().isGuideShowing
                    && !PopupTracker.hasPopup
                ) {
                    val prefs = Prefs.getInstance(context)
                    // A missing pb_isstillfd key counts as true, so only a stored false blocks the
                    // prompt.
                    if (prefs.getBoolean("pb_isstillfd", true)) {
                        // The flag is raised before the dialog is built, so later refreshes can't
                        // stack a second prompt.
                        FastingDataManager.stillFastingShown = true
                        val dialogContext = activity
                        if (dialogContext != null) {
                            // Records whether the key already existed before it is written for the
                            // first time. That result is passed to the dialog as its last
                            // argument.
                            val shown = Prefs.getInstance(dialogContext).contains("pb_isstillfd")
                            if (!shown) {
                                Prefs.getInstance(dialogContext).putBoolean("pb_isstillfd", true)
                            }
                            val title = getString(R.string.still_fasting)
                            val message = getString(R.string.would_you_like_to_continue)
                            val dialog = StillFastingDialog.newInstance(
                                title,
                                message,
                                appTheme,
                                StillFastingDialogListener(this, dialogContext),
                                shown
                            )
                            reminderDialog = dialog
                            dialog.showDialog(childFragmentManager)
                        }
                    }
                }
            }
            // Acts only on a real change between two refreshes. The first refresh finds null and
            // skips this. Phase events are logged only when the recipe container is visible and
            // the page is showing and resumed. The paywall position task is posted on every
            // change.
            val previousState = lastFastingState
            if (previousState != null && previousState != isFasting) {
                val currentActivity = activity
                if (currentActivity != null && recipeCard.visibility == View.VISIBLE && isPageShowing && isResumed) {
                    if (isFasting) {
                        IapEventLogger.log(currentActivity, StringCodec.decode("", ""))
                    } else {
                        IapEventLogger.log(currentActivity, StringCodec.decode("", ""))
                    }
                }
                view?.post(PaywallPositionTask(0, this, context))
            }
            lastFastingState = isFasting
        }
        setNoteText("")
    }

    /**
     * Calls RecipeProgressStore.updateState, then either collapses the recipe card or plays its
     * progress animation. The card collapses only when the store reports no update and
     * resetProgress is false. The store's needs-refresh flag is cleared afterwards in both cases.
     */
    fun syncRecipeState(forceScroll: Boolean, resetProgress: Boolean) {
        val context = activity
        if (context != null) {
            val updated = RecipeProgressStore.updateState(context, forceScroll)
            recipeCardField.updateVisibility(context)
            if (!updated && !resetProgress) {
                recipeCardField.showCollapsed()
            } else {
                recipeCardField.playProgressAnimation()
            }
            RecipeProgressStore.setNeedsRefresh(context, false)
        }
    }

    /**
     * z is the new hidden state, so the hint check runs only when the fragment becomes visible.
     */
    override fun onHiddenChanged(z: Boolean) {
        super.onHiddenChanged(z)
        if (!z) {
            maybeShowHint()
        }
    }

    /**
     * Pairs with onPause: the IAP listener is registered, if a promotion exists, only from resume
     * until pause.
     */
    override fun onResume() {
        super.onResume()
        updatePaywall()
    }

    override fun onPause() {
        super.onPause()
        IapManager.getInstance().removeListener(IapManager.MODE_FIVE)
    }

    override fun getLayoutId(): Int = R.layout.fragment_fast_processing_new

    /**
     * Closes the page-view span when the page is hidden, without the abandoned inversion.
     */
    override fun onPageHidden() {
        val context = activity
        if (context != null) {
            recordFastingEnd(context, false)
        }
    }

    /**
     * When the promotion is gone, it hides the recipe container, refreshes without the 550 ms
     * throttle and unregisters itself. Otherwise it only asks the existing presenter to refresh.
     */
    override fun onIapStateChanged() {
        val context = activity
        if (context != null) {
            if (!IapManager.getInstance().isPromoAvailable(context)) {
                ViewExt.gone(recipeCard)
                refreshUi(false)
                IapManager.getInstance().removeListener(IapManager.MODE_FIVE)
                return
            }
            iapPresenter?.refresh()
        }
    }

    /**
     * Resets per-visit state, including the pending dialog, insight and shown-recipe tracking,
     * then refreshes the screen. refreshUi(true) here is dropped if another throttled refresh ran
     * within 550 ms. The recipe state is synced only when the store reports it is not yet
     * refreshed.
     */
    override fun onLeave() {
        pendingDialog = null
        dialogShown = false
        insightCard.insightShown = false
        recipeCardField.shownRecipeIds.clear()
        val context = activity
        if (context != null) {
            scrollContainer.postDelayed(ScrollCheckRunnable(this, 1), 100L)
            // Scrolls to the top at most once per raise of scrollToTop.
            if (scrollToTop) {
                scrollToTop = false
                scrollContainer.scrollTo(0, 0)
            }
            FunnelLogger.logScreenShow(context, StringCodec.decode("", ""))
            view?.post(PaywallPositionRunnable(1, this, context))
            refreshUi(true)
            updateStartTimeText(FastingDataManager.getInstance(context).plan)
            cardTracker?.bindDateAndTheme()
            scrollContainer.post(ScrollPostRunnable(this, 2))
            if (!RecipeProgressStore.isRefreshed(context)) {
                syncRecipeState(forceScroll = false, resetProgress = false)
            }
        }
    }

    /**
     * Registers with EventBus, so sticky RecipeEvent and EndFastingEvent posts made earlier are
     * delivered here. onDestroy unregisters.
     */
    override fun onCreate() {
        EventBus.getDefault().register(this)
        val context: Context? = activity
        if (context != null) {
            bottomInset = context.resources.getDimension(R.dimen.dp_38)
        }
    }

    /**
     * Applies theme colours, builds the progress-stage section from its ViewStub, fills plan names
     * and tips, and wires every click and scroll listener to this fragment.
     */
    override fun onViewCreated() {
        val context: Context? = activity
        if (context != null) {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.pbBottomNavBackgroundColor, typedValue, true)
            waterProgress.setBackgroundColor(typedValue.data)
            waterProgress.setDrinkProgressBgIvResource(R.drawable.water_progress_bg_new)
            bottomLabel.setBackgroundResource(ThemeResources.bottomLabelBackgroundRes(appTheme))
        }
        val activity = activity
        if (activity != null) {
            titleLabel.text = getString(
                R.string.timer_title_processing,
                LabelBuilder.join("", "", getString(R.string.fasting_sleep_you_did_it_new_2), StringBuilder())
            )
            val todayText = LabelBuilder.join("", "", getString(R.string.home_today), StringBuilder())
            messageText.text = todayText
            // A ViewStub can be inflated only once, so this setup expects one call per created
            // view.
            val stub = findView(R.id.progress_insert_stub) as ViewStub
            stub.layoutResource = R.layout.layout_progress_stages
            val stageView = stub.inflate()
            val binding = ProgressStageBinding(stageView, 1)
            val tracker = ProgressStageController(activity, true, binding)
            cardTracker = tracker
            tracker.setCallback(StageClickListener(activity, 4))
            planNameText.text = PlanUtils.planName(activity, FastingDataManager.getInstance(activity).plan.planType)
            val dimension = activity.resources.getDimension(R.dimen.sp_16)
            // Fits the plan name between sp_12 and sp_16.
            TextSizeUtils.fitTextSize(planNameText, activity.resources.getDimension(R.dimen.sp_12), dimension)
            overFastPlanNameText.text = PlanUtils.planName(activity, FastingDataManager.getInstance(activity).plan.planType)
            waterTipsView.bind(activity, WaterTipsProvider(activity))
            tipView.bind(activity)
            tipView.setOnExpandListener(TipExpandListener(this, activity))
        }

        // The status icon starts hidden; refreshUi only changes its image and mirroring.
        ViewExt.gone(iconView)
        updatePaywall()
        waterProgress.refresh()
        val insightContext = this.activity
        if (insightContext != null) {
            insightCard.setInsightShow(insightContext)
        }
        insightCard.refreshInsights()
        insightCard.setOnMoreClickCallback(InsightMoreCallback(this, 4))
        insightCard.setOnClickListener(InsightCardClickListener(this, 1))
        recipeCardField.setOnMoreClickCallback(RecipeMoreCallback(this, 3))
        ViewExt.setSafeClickListener(recipeCardField, RecipeCardClickAction(this, 3))
        recipeCardField.parentScrollView = scrollContainer
        ViewExt.setSafeClickListener(messageText, TodayLabelClickAction(this, 1))
        ViewExt.setSafeClickListener(drinkReminder, DrinkReminderClickAction(this, 0))
        ViewExt.setSafeClickListener(drinkLayout, DrinkLayoutClickAction(this, 1))
        ViewExt.setSafeClickListener(waterProgress, WaterProgressClickAction(this, 1))
        ViewExt.setSafeClickListener(helpIcon, HelpIconClickAction(this, 1))
        ViewExt.setSafeClickListener(messageLabel, MessageLabelClickAction(this, 3))
        ViewExt.setSafeClickListener(shareButton, ShareClickAction(this, 2))
        ViewExt.setSafeClickListener(statusView, StatusClickAction(this, 1))
        ViewExt.setSafeClickListener(overFastStatusView, OverFastStatusClickAction(this, 0))
        ViewExt.setSafeClickListener(tipLayout, TipLayoutClickAction(this, 0))
        ViewExt.setSafeClickListener(insightLabel, InsightLabelClickAction(this, 1))
        countdownView.setOnClickListener(CountdownClickListener(this, 3))
        countdownView.setClickFireListener(FireClickListener(this))
        countdownView.setClickMedalListener(MedalClickListener(this))
        iconView.setOnClickListener(StatusIconClickListener(this, 3))
        val messageContainer = findView<View>(R.id.message_container)
        // The scroll listener gets the message container, so scrolling can act on it.
        scrollContainer.setOnScrollChangeListener(ScrollFlashListener(this, messageContainer))
    }

    /**
     * Stops both alarms before asking FastingDataManager to end the fast with the given status,
     * then dismisses the still-fasting prompt. Any exception is printed and swallowed. Callers
     * such as the EndFastingEvent handler therefore always continue to their next step.
     */
    fun endFastingSession(lastFastingStatus: Int) {
        try {
            val context = activity
            if (context != null) {
                EndFastingButtonHelper.stopAlarm(context)
                AINotificationReceiver.stopAlarm(context)
                FastingDataManager.getInstance(context).endFasting(lastFastingStatus, context)
            }
            reminderDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When fastedMillis is zero or less, asks for confirmation through EndFastingConfirmDialog.
     * Otherwise it turns the fasting reminder off and ends the session right away with status 4.
     */
    fun showEndFastingDialog() {
        val context = activity
        if (context != null) {
            if (FastingDataManager.getInstance(context).fastedMillis <= 0L) {
                val listener = EndFastingConfirmListener(this)
                val dialog = EndFastingConfirmDialog()
                dialog.listener = listener
                dialog.showDialog(childFragmentManager)
            } else {
                FastingReminder.getInstance(context).setEnabled(false)
                endFastingSession(4)
            }
        }
    }

    /**
     * Types 1 and 4 only mark the next onLeave to scroll to the top. Type 2 refreshes at once if
     * the page is showing and the plan is tracked. Every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanChangedEvent) {
        val type = event.type
        if (type != 1) {
            if (type == 2) {
                if (isPageShowing && PlanUtils.isTrackedPlan(event.planType)) {
                    refreshUi(true)
                }
                return
            }
            if (type != 4) {
                return
            }
        }
        scrollToTop = true
    }

    /**
     * Type 0 scrolls the recipe card to the given recipe when it is found, since indexOfRecipe
     * below 0 is skipped. Type 2 replays progress when a completion time is stored. Type 3 clears
     * stored and shown progress. The sticky event is removed afterwards, so it is not delivered
     * again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: RecipeEvent) {
        val type = event.type
        if (type == 0) {
            if (activity != null) {
                val position = recipeCardField.indexOfRecipe(event.recipeId)
                if (position >= 0 && activity != null) {
                    recipeCardField.scrollToPosition(position)
                }
            }
        } else if (type == 2) {
            val context = activity
            if (context != null) {
                if (RecipeProgressStore.getLastCompletedTime(context) != 0L) {
                    syncRecipeState(forceScroll = true, resetProgress = true)
                }
            }
        } else if (type == 3) {
            val context = activity
            if (context != null) {
                RecipeProgressStore.clearProgress(context)
                recipeCardField.resetProgress()
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: WaterChangedEvent) {
        if (activity != null) {
            waterProgress.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PageEvent) {
        // Only type 10 matters; it schedules a scroll to the top on the next onLeave.
        if (event.type == 10) {
            scrollToTop = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: StartTimeChangedEvent) {
        val context = activity
        if (context != null) {
            updateStartTimeText(FastingDataManager.getInstance(context).plan)
        }
    }

    /**
     * Closes any open start-time editor, ends the fast with status 1, then removes the sticky
     * event so it fires only once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EndFastingEvent) {
        pendingDialog?.dismiss()
        endFastingSession(1)
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: InsightUpdatedEvent) {
        if (activity != null) {
            insightCard.refreshInsights()
        }
    }

    /**
     * Inside MainActivity, sets the entry flag and the Discover sub-tab index before switching
     * tabs. Any other host receives an OpenDiscoverEvent instead.
     */
    fun openDiscover() {
        val context = activity
        if (context != null) {
            if (context is MainActivity) {
                MainActivity.openFromProcessing = true
                DiscoverFragment.selectedTab = 1
                context.switchTab(MainTab.DISCOVER)
            } else {
                EventBus.getDefault().post(OpenDiscoverEvent())
            }
        }
    }
}

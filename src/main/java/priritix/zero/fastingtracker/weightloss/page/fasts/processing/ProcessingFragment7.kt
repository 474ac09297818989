/*
 * Drives the in-progress fasting page, which shows a countdown, start and end times, status
 * labels, the plan view, tips, water progress, recipe and insight cards and a promo banner, all
 * read from FastingManager. Most screen state is rebuilt by refreshFastingView, which is reached
 * from refreshFastingInfo, the EventBus handlers, onIapStateChanged and onPageShown. initViews has
 * to run before either refresh, because it assigns the lateinit views and listeners those
 * refreshes use. EventBus registration spans initData to onDestroy, and the IAP listener is
 * registered in setupPurchaseBanner and removed in onPause, onDestroy or once the promo ends.
 * Flags such as goalAnimationShown, pendingGoalAnimation, wasFasting and lastFastingState carry
 * state between refreshes so that animations, scrolls and logs fire on transitions rather than on
 * every refresh.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import actions.EditPlanClick
import actions.InsightMoreCallback
import actions.LoaderCallback
import actions.RecipeMoreCallback
import actions.ScrollCheckAction
import actions.TipLayoutAction
import app.analytics.EventLogger
import analytics.PageLogger
import analytics.RemoteLogger
import analytics.StateLogger
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import base.BaseFragment
import app.premium.ui.CloudRecipeTab as IapSource
import app.premium.ui.IapStateObserver as IapStateListener
import app.binding.ChallengeDailyViewHolder as CardViewHolder
import bindings.StatusClick
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter as IapBanner
import priritix.zero.fastingtracker.weightloss.iap.NewYearDiscountManager as IapManager
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity
import priritix.zero.fastingtracker.weightloss.views.ProcessingInsightCardView
import priritix.zero.fastingtracker.weightloss.views.ProcessingRecipeCardView
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView
import priritix.zero.fastingtracker.weightloss.views.description.FastingDescriptionView as FastingDescriptionNewView
import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView
import priritix.zero.fastingtracker.weightloss.views.status.FastingStatusView as FastingStatusNewView
import priritix.zero.fastingtracker.weightloss.views.tips.FastingTipNewView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsNewView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsView
import callbacks.IapBannerCallback
import callbacks.InfoIconClick
import clicks.InsightClick
import clicks.LeftPanelClick
import clicks.WaterTipsCallback
import codec.StringCodec
import com.airbnb.lottie.LottieAnimationView
import priritix.zero.fastingtracker.weightloss.views.countdown.FireClickListener
import countdown.GoalTextClick
import delays.HideTipAction
import k4.FastingDescriptionStyle as DescriptionType
import dialogs.ConfirmDialog
import dialogs.FastingBottomSheet
import reminders.ReminderCleaner
import notifications.NotificationCleaner
import dialogs.PeriodDialog
import editor.PlanEditor
import events.FastingActionEvent
import events.InsightEvent
import events.PageEvent
import events.PlanEditedEvent
import events.PlanSelectedEvent
import events.PlanUpdatedEvent
import events.RecipeEvent
import events.SwitchTabEvent
import events.UserEvent
import events.WaterChangedEvent as WaterEvent
import texts.TextSurround as BidiText
import handlers.ActionClick
import handlers.StatusViewClick
import handlers.TargetViewClick
import handlers.WaterProgressClick
import home.HomeFragment
import listeners.PlanActionClick
import bidi.RtlText as BidiMarks
import app.repository.FastingManager
import app.repository.InsightManager
import app.repository.InsightFilter as InsightPage
import manager.InsightRepository
import manager.MealTimeSettings
import app.repository.CardTracker as ProcessingCardLoader
import manager.RecipeManager
import manager.UserManager
import app.model.ExploreType as FastingStartFromType
import types.MainTab
import app.model.ThemeType
import m4.DisplayMode as PlanDisplayMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import panels.ConfirmDialogListener
import panels.FastingChangedTask
import panels.FastingIconClick
import panels.HiddenChangedJob
import panels.IapShowTask
import fasting.DateViewPagerAdapter as InsightMode
import priritix.zero.fastingtracker.weightloss.views.countdown.MedalClickListener
import panels.NavLeftClick
import panels.PlanLayoutTask
import panels.PlansLinkClick
import panels.RecipeCardClick
import panels.RightPanelClick
import app.listeners.ScrollChangeListener
import panels.ScrollCheckTask
import panels.ViewAllClick
import app.challenge.FastingPlanHelper as PlanNames
import runnables.PlanViewAction
import targets.DetailClick
import targets.MealTimeClick
import targets.NavRightClick
import tasks.ShowPageTask
import tasks.TipExpandListener
import text.TextJoiner
import countdown.CountdownStyle as CountdownMode
import countdown.CountdownState as CountdownData
import ui.CountdownClick
import ui.WordCapitalizer
import app.ui2.PreferenceStore as AppPrefs
import app.ui2.DateHelpers as DurationFormat
import locale.LocaleUtils
import utils.Spans
import utils.TextFitter
import app.ui2.ThemeResources
import utils.TimeFormat
import app.ui2.PreferenceStore as UserPrefs
import utils.Views

/**
 * Serves as the plan view's edit-period listener, a water-tips listener and an IAP state observer.
 * The overriding methods below carry out those callbacks.
 */
class ProcessingFragment7 : BaseFragment(), FastingPlanView.EditPeriodDialogClickListener,
    WaterTipsView.WaterTipsListener, IapStateListener {

    /**
     * Mirrors goalReached from the most recent refreshFastingView. Set true when the goal layout
     * is shown and false otherwise.
     */
    var isGoalReached: Boolean = false
    /**
     * These lateinit views are assigned in initViews. Reading one earlier throws
     * UninitializedPropertyAccessException, so no refresh may run before initViews.
     */
    lateinit var goalTextView: AppCompatTextView
    lateinit var planActionTextView: AppCompatTextView
    lateinit var planActionView: View
    lateinit var editPlanTextView: AppCompatTextView
    lateinit var fastingPlanView: FastingPlanView

    /** Whether a fast is running now (false while the page is not attached). */
    val isFastingActive: Boolean
        get() = context?.let { FastingManager.getInstance(it).isFasting() } ?: false
    /**
     * Kept so that FastingActionEvent action 3 can dismiss the period dialog opened by
     * onEditPeriod.
     */
    var periodDialog: PeriodDialog? = null
    /**
     * Fasting flag that insights were last loaded for. refreshInsights(true) returns early while
     * the flag is unchanged.
     */
    var lastInsightFastingState: Boolean = false
    /**
     * Dismissed whenever the eating state is drawn, so it never stays open once fasting ends.
     */
    var bottomSheet: FastingBottomSheet? = null
    /**
     * While this fragment's dialog is showing, the goal animation is deferred through
     * pendingGoalAnimation instead of playing.
     */
    var currentDialog: ProcessingDialog? = null
    /**
     * Edge detector for entering fasting. The delayed scroll check is posted only when this is
     * false at the moment a fasting state is drawn.
     */
    var wasFasting: Boolean = false
    /**
     * Banner presenter. It is rebuilt only when it is missing or bound to a different container
     * view than the current one.
     */
    var iapBanner: IapBanner? = null
    /**
     * Created in initViews from the inflated stub. onPageShown calls bindDateAndTheme on it each
     * time the page is shown.
     */
    var pageLoader: ProcessingCardLoader? = null
    /**
     * Set true when a PlanSelectedEvent arrives.
     */
    var planChanged: Boolean = false
    /**
     * Holds goalReached as of the last refresh, so the goal animation starts only on a change from
     * not reached to reached. initData presets it to true when the stored timestamp matches the
     * current plan start, which stops a replay for the same plan.
     */
    var goalAnimationShown: Boolean = false
    /**
     * Set when the goal animation had to wait, either because the anchor was off screen or a
     * dialog was showing. showPendingDialog plays it later and clears this flag.
     */
    var pendingGoalAnimation: Boolean = false
    /**
     * Limits the plan-action visibility log to one per page show. onPageShown resets it.
     */
    var planActionLogged: Boolean = false
    var insightsLoaded: Boolean = false
    /**
     * Caps the banner-show logging at once per fragment instance.
     */
    var iapShowLogged: Boolean = false
    /**
     * Nullable so that the first refresh only records the state and is not taken as a
     * fasting/eating transition.
     */
    var lastFastingState: Boolean? = null
    /**
     * While true, the next UserEvent that finds a logged-in user logs once and clears this flag.
     */
    var pendingUserLog: Boolean = false
    /**
     * A value of 0 means no tracking session is open. trackFastingCheck sets it, and
     * saveFastingSession logs the session and resets it to 0.
     */
    var trackStartTime: Long = 0L
    /**
     * Starts at -1, so the first throttled refresh always runs: |now − (−1)| is far above 500 ms.
     */
    var lastRefreshTime: Long = -1L
    /**
     * Consumed by onPageShown, which scrolls to the top once and clears it. FastingActionEvent
     * action 1 and PageEvent code 10 set it again.
     */
    var needScrollToTop: Boolean = true
    /**
     * Window key (targetTime minus the window length) for which recipes were last refreshed in the
     * eating state. Recipes reload only when the key changes.
     */
    var lastRecipeRefreshKey: Long = -1L

    /**
     * Each lazy lookup runs once, on first access through requireView(), and the result is kept
     * for the life of this fragment object. First access must therefore come after the view
     * exists.
     */
    private val timerText: TextView by lazy { requireView().findViewById(2131233046) }
    private val percentText: TextView by lazy { requireView().findViewById(2131234647) }
    private val startTimeText: TextView by lazy { requireView().findViewById(2131234553) }
    private val endTimeText: TextView by lazy { requireView().findViewById(2131233640) }
    private val leftArrow: ImageView by lazy { requireView().findViewById(2131231001) }
    private val rightArrow: ImageView by lazy { requireView().findViewById(2131231002) }
    private val statusLabel: TextView by lazy { requireView().findViewById(2131233016) }
    private val statusSubLabel: TextView by lazy { requireView().findViewById(2131233012) }
    private val countdownView: FastingCountdownNewView by lazy { requireView().findViewById(2131231140) }
    private val fastingIconView: ImageView by lazy { requireView().findViewById(2131230836) }
    private val scrollAnchor: View by lazy { requireView().findViewById(2131231533) }
    private val hintCard: View by lazy { requireView().findViewById(2131231411) }
    /**
     * Status view that showStatusTip uses once 24 h or more have been fasted. fastingStatus()
     * returns the other status view, completedStatusView.
     */
    private val fastingStatusView: FastingStatusNewView by lazy { requireView().findViewById(2131231747) }
    private val completedStatusView: FastingStatusNewView by lazy { requireView().findViewById(2131234633) }
    private val tipTextView: AppCompatTextView by lazy { requireView().findViewById(2131233139) }
    private val clickTargetView: View by lazy { requireView().findViewById(2131235344) }
    private val counterText: AppCompatTextView by lazy { requireView().findViewById(2131231027) }
    private val tipCard: View by lazy { requireView().findViewById(2131233267) }
    private val medalIcon: AppCompatImageView by lazy { requireView().findViewById(2131230899) }
    private val messageTextView: TextView by lazy { requireView().findViewById(2131232803) }
    private val waterProgress: WaterProgressView by lazy { requireView().findViewById(2131235410) }
    private val recipeCard: ProcessingRecipeCardView by lazy { requireView().findViewById(2131231949) }
    private val insightCard: ProcessingInsightCardView by lazy { requireView().findViewById(2131231888) }
    private val waterTipsView: WaterTipsNewView by lazy { requireView().findViewById(2131233929) }
    private val descriptionView: FastingDescriptionNewView by lazy { requireView().findViewById(2131230890) }
    /**
     * Public, unlike its neighbours, and returned by fastingTip().
     */
    val tipView: FastingTipNewView by lazy { requireView().findViewById(2131233284) }
    private val mealTextView: AppCompatTextView by lazy { requireView().findViewById(2131233460) }
    private val detailText: AppCompatTextView by lazy { requireView().findViewById(2131232253) }
    private val lottieView: LottieAnimationView by lazy { requireView().findViewById(2131231101) }
    private val contentGroup: Group by lazy { requireView().findViewById(2131231307) }
    private val emptyGroup: Group by lazy { requireView().findViewById(2131231299) }
    private val leftPanel: LinearLayout by lazy { requireView().findViewById(2131231033) }
    private val rightPanel: LinearLayout by lazy { requireView().findViewById(2131231038) }
    private val shortTitle: TextView by lazy { requireView().findViewById(2131233184) }
    private val longTitle: TextView by lazy { requireView().findViewById(2131233183) }
    private val valueText: TextView by lazy { requireView().findViewById(2131235229) }
    private val headerView: View by lazy { requireView().findViewById(2131231942) }
    private val scrollView: NestedScrollView by lazy { requireView().findViewById(2131232285) }
    private val purchaseView: View by lazy { requireView().findViewById(2131234410) }

    /**
     * Rebinds the plan view to the current plan and theme colours, picks a short or long title,
     * updates the action labels, and then runs a throttled state refresh. Returns at once without
     * an activity.
     */
    fun refreshFastingInfo() {
        val activity = activity
        if (activity != null) {
            val planModel = FastingManager.getInstance(activity).plan
            fastingPlanView.bind(PlanDisplayMode.NORMAL, planModel)
            val activityResources = activity.resources
            // Each of the three background colours below handles only themeType ordinals 0 and 1.
            // Any other ordinal throws NoWhenBranchMatchedException.
            val themeColor = activityResources.getColor(ThemeResources.primaryColor(themeType))
            val fastingTimeColor = activity.resources.getColor(ThemeResources.fastingColor(themeType))
            val eatingTimeColor = activity.resources.getColor(ThemeResources.eatingColor(themeType))
            val backgroundColor = activity.resources.getColor(
                when (themeType.ordinal) {
                    0 -> 2131034544
                    1 -> 2131034305
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            val themeBackground2 = activity.resources.getColor(
                when (themeType.ordinal) {
                    0 -> 2131034566
                    1 -> 2131034323
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            val editTextColor = activity.resources.getColor(
                when (themeType.ordinal) {
                    0 -> 2131034552
                    1 -> 2131034311
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            // The six colours must all be set before invalidate() so that the next draw uses them
            // together.
            val view2 = fastingPlanView
            view2.themeColor = themeColor
            view2.themeBgColor = backgroundColor
            view2.fastingColor = fastingTimeColor
            view2.fastingBgColor = themeBackground2
            view2.eatingColor = eatingTimeColor
            view2.eatingBgColor = editTextColor
            view2.invalidate()
            // Titles under 7 characters go to the single-line short title with a fixed maximum
            // width. Longer titles use the long title, whose width is the smaller of a dimension
            // and 72% of the screen, less margins.
            val length = PlanNames.getPlanTitle(activity, planModel.planType).length
            if (length < 7) {
                Views.show(shortTitle)
                Views.gone(longTitle)
                shortTitle.text = PlanNames.getPlanTitle(activity, planModel.planType)
                val maxWidth = activity.resources.getDimension(2131100159)
                TextFitter.fitText(shortTitle, activity.resources.getDimension(2131101639), maxWidth)
            } else {
                Views.gone(shortTitle)
                Views.show(longTitle)
                longTitle.text = PlanNames.getPlanTitle(activity, planModel.planType)
                // For example, a 1080 px wide screen gives 777.6 px here, before the two side
                // margins and the extra dimension are subtracted.
                val width = resources.displayMetrics.widthPixels * 0.72f
                val maxWidth = Math.min(activity.resources.getDimension(2131100097), width) -
                        activity.resources.getDimension(2131100342) * 2 -
                        activity.resources.getDimension(2131100276)
                TextFitter.fitText(longTitle, activity.resources.getDimension(2131101639), maxWidth)
            }
            valueText.text = PlanNames.getPlanTitle(activity, planModel.planType)
            // Throttled, so it is skipped when another refresh ran less than 500 ms earlier.
            refreshFastingView(true)
            editPlanTextView.text = Spans.build(activity, getString(2131820583))
            // Non-preset (custom) plans get one action label and preset plans get another.
            if (!PlanNames.isPresetPlan(planModel.planType)) {
                planActionTextView.text = Spans.build(activity, getString(2131822865))
            } else {
                planActionTextView.text = Spans.build(activity, getString(2131822434))
            }
            // Posted so that PlanViewAction runs after the plan view has been laid out with the
            // new plan.
            fastingPlanView.post(PlanViewAction(this, 2))
        }
    }

    /**
     * Inside MainActivity, this sets the static handoff flags that the home page reads and
     * switches to the fasting tab directly. Any other host is asked through a SwitchTabEvent on
     * the bus.
     */
    fun openMainPage() {
        val activity = activity
        if (activity != null) {
            if (activity is MainActivity) {
                MainActivity.fromProcessing = true
                HomeFragment.pendingTab = 1
                activity.switchTab(MainTab.FASTING)
            } else {
                EventBus.getDefault().post(SwitchTabEvent())
            }
        }
    }

    /**
     * Plays the goal animation from the start, exactly once (repeatCount 0). It records the plan
     * start timestamp in preferences, so initData on a later launch treats the animation as
     * already shown for this plan.
     */
    fun resetAnimation() {
        pendingGoalAnimation = false
        val animCompleted = activity
        if (animCompleted != null) {
            val time = FastingManager.getInstance(animCompleted).plan.planStartTimestamp
            // A plan without a start timestamp (0 or less) is not recorded, so the animation can
            // still replay for it.
            if (time > 0L) {
                AppPrefs.getInstance(animCompleted).putLong(time, "pl_wcaapts")
            }
        }
        lottieView.progress = 0.0f
        lottieView.setAnimation(StringCodec.decode("", ""))
        lottieView.repeatCount = 0
        lottieView.playAnimation()
    }

    /**
     * Shows and wires the promo banner while a promo is available and otherwise tears it down.
     * Called from initViews and from every onResume.
     */
    fun setupPurchaseBanner() {
        val activity = activity
        if (activity != null) {
            if (IapManager.getInstance().isPromoAvailable(activity)) {
                purchaseView.visibility = View.VISIBLE
                val bannerContainer = findView<View>(2131231883)
                bannerContainer.visibility = View.VISIBLE
                val banner = iapBanner
                // With no presenter, iapBanner is null, null differs from the container, and a
                // presenter is built. An existing presenter is reused only when it already wraps
                // this exact container.
                if (banner?.cardView != bannerContainer) {
                    val presenter = IapBanner(activity, bannerContainer, IapSource.PROCESSING_CARD)
                    iapBanner = presenter
                    presenter.setup(true)
                    val current = iapBanner
                    if (current != null) {
                        current.callback = { IapBannerCallback(this, 2)() }
                    }
                }
                // Delayed 300 ms so that IapShowTask runs after the banner has had time to lay
                // out.
                view?.postDelayed(IapShowTask(activity, this), 300L)
                // Logs only while the page is visible, and only the first time per fragment
                // instance.
                if (!iapShowLogged && isPageVisible) {
                    PageLogger.logShow(activity, StringCodec.decode("", ""))
                    PageLogger.logShowOnce(activity, StringCodec.decode("", ""))
                    PageLogger.logFunnel(activity, StringCodec.decode("", ""))
                    val content = StringCodec.decode("", "")
                    val key = StringCodec.decode("", "")
                    RemoteLogger.prepare(activity)
                    RemoteLogger.log(activity, key, content, true)
                    iapShowLogged = true
                }
                // Registered again on every resume, because onPause removes the listener.
                IapManager.getInstance().registerListener(IapManager.MODE_SEVEN, this)
            } else {
                // With the promo gone, onIapStateChanged hides the purchase view and refreshes the
                // page unthrottled.
                onIapStateChanged()
                IapManager.getInstance().removeListener(IapManager.MODE_SEVEN)
                setMessageText("")
            }
        }
    }

    /**
     * Closes any open tracking session while the activity is still reachable. It then drops the
     * bus and IAP registrations and stops the countdown before the base teardown.
     */
    override fun onDestroy() {
        val activity = activity
        if (activity != null) {
            saveFastingSession(activity, false)
        }
        EventBus.getDefault().unregister(this)
        IapManager.getInstance().removeListener(IapManager.MODE_SEVEN)
        countdown().stop()
        super.onDestroy()
    }

    fun resetFastingPlan() {
        fastingPlanView.clearSelection()
    }

    /**
     * An empty string leaves the current message untouched. The call with "" at the end of
     * refreshFastingView therefore keeps the message set earlier in that refresh.
     */
    fun setMessageText(text: String) {
        if (text.length > 0) {
            messageTextView.text = text
        }
    }

    /**
     * Shows a themed confirmation dialog on the child fragment manager, and ConfirmDialogListener
     * handles the result. Nothing happens without an activity.
     */
    fun showConfirmDialog() {
        if (activity != null) {
            val title = getString(2131821251)
            val text = getString(2131821252)
            val style = ThemeResources.dialogStyle(themeType)
            val listener = ConfirmDialogListener(this)
            val dialog = ConfirmDialog()
            dialog.title = title
            dialog.content = text
            dialog.style = style
            dialog.listener = listener
            dialog.showSafely(childFragmentManager)
        }
    }

    /**
     * Runs only when the fragment becomes visible again. The job runs in lifecycleScope, so it is
     * cancelled when the fragment's lifecycle is destroyed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val activity = activity
            if (activity != null) {
                lifecycleScope.launch(block = HiddenChangedJob(this, this, activity, null))
            }
        }
    }

    /**
     * Shows the status tip once per install, then hides it after 3 s. The condition is that a fast
     * is running and the chosen status view is visible.
     */
    fun showStatusTip() {
        val activity = activity
        if (activity != null) {
            val fastingState = FastingManager.getInstance(activity).state
            val fastedDuration = FastingManager.getInstance(activity).fastedMillis
            // 86400000 ms is 24 h. From then on the check uses fastingStatusView, and before that
            // the view from fastingStatus().
            val statusView = if (fastedDuration >= 86400000L) fastingStatusView else fastingStatus()
            if (fastingState.isFasting() && statusView.visibility == View.VISIBLE) {
                val prefs = UserPrefs.getInstance(activity)
                // The preference flag is written right after showing, so later calls skip the tip
                // even when the hide action never ran.
                if (!prefs.getBoolean("pb_iswst", false)) {
                    Views.show(tipText())
                    EventLogger.logShow(activity, StringCodec.decode("", ""))
                    UserPrefs.getInstance(activity).putBoolean("pb_iswst", true)
                    tipText().postDelayed(HideTipAction(this, 2), 3000L)
                }
            }
        }
    }

    /**
     * Logs a check event followed by a fasting- or eating-specific event, then opens a tracking
     * session from now.
     */
    fun trackFastingCheck(context: Context) {
        EventLogger.logEvent(context, StringCodec.decode("", ""), false)
        if (FastingManager.getInstance(context).isFasting()) {
            EventLogger.logEvent(context, StringCodec.decode("", ""), false)
        } else {
            EventLogger.logEvent(context, StringCodec.decode("", ""), false)
        }
        trackStartTime = System.currentTimeMillis()
    }

    /**
     * Logs the open session's duration with the fasting flag and closes it. Returns at once when
     * no session is open, so repeated calls from onPageHidden and onDestroy log at most once.
     */
    fun saveFastingSession(context: Context, inverted: Boolean) {
        if (trackStartTime == 0L) return
        // With inverted true, the logged flag is the opposite of FastingManager's current state.
        val isFasting = if (inverted) {
            !FastingManager.getInstance(context).isFasting()
        } else {
            FastingManager.getInstance(context).isFasting()
        }
        EventLogger.logDuration(trackStartTime, context, isFasting)
        trackStartTime = 0L
    }

    /**
     * Packs its arguments into a CountdownData in this order: startTime to elapsed, endTime to
     * total, currentTime to fastedOffset, elapsedTime to endOffset, isLoading to extra, and
     * isActive to showElapsed. It then hands the data to the countdown without animation (false).
     */
    fun updateFastingProgress(
        isFasting: Boolean,
        startTime: Long,
        endTime: Long,
        currentTime: Long,
        elapsedTime: Long,
        isLoading: Long,
        isActive: Boolean
    ) {
        val statusUpdate = CountdownData()
        statusUpdate.showElapsed = isActive
        statusUpdate.darkTheme = themeType == ThemeType.DARK
        if (isFasting) {
            statusUpdate.setMode(CountdownMode.FASTING)
        } else {
            statusUpdate.setMode(CountdownMode.EATING)
        }
        statusUpdate.elapsed = startTime
        statusUpdate.total = endTime
        statusUpdate.fastedOffset = currentTime
        statusUpdate.endOffset = elapsedTime
        statusUpdate.extra = isLoading
        // overdue is true once the current time reaches the plan end. Without an activity, overdue
        // keeps CountdownData's default.
        val loadComplete = activity
        if (loadComplete != null) {
            if (System.currentTimeMillis() >= FastingManager.getInstance(loadComplete).plan.planEndTimestamp) {
                statusUpdate.overdue = true
            } else {
                statusUpdate.overdue = false
            }
        }
        countdown().setData(statusUpdate, false)
    }

    // Rebuilds the whole fasting / eating state of the page; throttled to one refresh per 500 ms when asked.
    fun refreshFastingView(throttle: Boolean) {
        // The lazy views need an attached view, so a detached fragment returns before reading
        // anything.
        if (!isAdded) return
        // Example: if the last refresh was at 10 000 ms and this call comes at 10 300 ms, |300| <
        // 500 and the call is skipped. The absolute value keeps a clock moved backwards from
        // blocking refreshes.
        if (throttle && Math.abs(System.currentTimeMillis() - lastRefreshTime) < 500L) return
        lastRefreshTime = System.currentTimeMillis()
        val activity = activity
        if (activity != null) {
            val currentDuration = FastingManager.getInstance(activity).elapsedMillis
            val fastingState = FastingManager.getInstance(activity).state
            val fastedDuration = FastingManager.getInstance(activity).fastedMillis
            val targetTime = FastingManager.getInstance(activity).targetTime
            val remainingDuration = FastingManager.getInstance(activity).remainingMillis
            val startTime = FastingManager.getInstance(activity).startTime
            val planDuration = FastingManager.getInstance(activity).plannedMillis
            // Time from the window start to the stop time, capped at the current time. Example:
            // start 1 000, stop 5 000 and now 3 000 give 2 000.
            val stopOffset = Math.min(FastingManager.getInstance(activity).stopTime, System.currentTimeMillis()) -
                    FastingManager.getInstance(activity).startTime
            val extraDuration = FastingManager.getInstance(activity).extraDuration
            val isFasting = fastingState.isFasting()
            var showElapsed = UserManager.getInstance(activity).isShowElapsed()
            // Reloads insights only when the fasting flag has changed since their last load.
            refreshInsights(true)
            Views.show(endTimeLabel())
            Views.show(startTimeLabel())
            Views.show(statusSubLabelView())
            Views.show(statusLabelView())
            fastingIcon().setImageResource(ThemeResources.fastingIcon(themeType))
            // Mirrors the fasting icon horizontally in right-to-left locales.
            if (LocaleUtils.isRtl(activity)) {
                fastingIcon().scaleX = -1.0f
            } else {
                fastingIcon().scaleX = 1.0f
            }
            recipeCardView().updateVisibility(activity)
            // Example: 2 h elapsed and 6 h remaining give an 8 h window. A targetTime of 20:00
            // then gives refreshKey 12:00, the start of the current window.
            val totalDuration = currentDuration + remainingDuration
            val refreshKey = targetTime - totalDuration
            // Eating state. The start label shows when eating ends (targetTime), and the end label
            // shows the end of the next fasting period.
            if (!isFasting) {
                wasFasting = false
                val sheet = bottomSheet
                sheet?.dismissSheet()
                statusLabelView().text = getString(2131822275)
                statusSubLabelView().text = getString(2131822274)
                // Takes the first fasting period starting at or after targetTime and uses its end.
                // If none exists, the end label falls back to targetTime.
                val iterator = FastingManager.getInstance(activity).plan.periodModelList.iterator()
                var fastingEndTime = targetTime
                while (iterator.hasNext()) {
                    val period = iterator.next()
                    if (!period.periodType.isFasting()) continue
                    if (period.startTimestamp >= targetTime) {
                        fastingEndTime = period.endTimestamp
                        break
                    }
                }
                startTimeLabel().text = TimeFormat.formatTime(activity, targetTime)
                endTimeLabel().text = TimeFormat.formatTime(activity, fastingEndTime)
                setMessageText(getString(2131821215))
                if (MealTimeSettings.isMealTimeSet(activity)) {
                    Views.show(mealText())
                } else {
                    Views.gone(mealText())
                }
                Views.gone(fastingStatus())
                Views.gone(tipCardView())
                // notStarted means no fasting time has been recorded yet (fastedMillis ≤ 0). In
                // that case the hint card and icon are hidden and the percentage counts what
                // remains.
                val notStarted = fastedDuration <= 0L
                if (!notStarted) {
                    Views.show(hintCard)
                    Views.show(fastingIcon())
                    // Recipes reload once per eating window rather than on every refresh.
                    if (lastRecipeRefreshKey != refreshKey) {
                        lastRecipeRefreshKey = refreshKey
                        refreshRecipes(true, false)
                    }
                } else {
                    Views.gone(hintCard)
                    Views.gone(fastingIcon())
                }
                Views.gone(fastingTip())
                insightCardView().setFastingType(InsightMode.EATING)
                descriptionView.setFastingType(DescriptionType.EATING)
                // This guard keeps a zero-length window from dividing by zero in the percentage
                // below.
                if (totalDuration > 0L) {
                    val status: String
                    if (notStarted) {
                        status = if (LocaleUtils.needsBidiWrap(activity)) {
                            BidiText.wrap("", "", BidiMarks.isolate(getString(2131822621)))
                        } else {
                            getString(2131822621)
                        }
                    } else {
                        status = if (showElapsed) {
                            getString(2131821238)
                        } else if (LocaleUtils.needsBidiWrap(activity)) {
                            BidiText.wrap("", "", BidiMarks.isolate(getString(2131822621)))
                        } else {
                            getString(2131822621)
                        }
                    }
                    // Long division truncates. Example: total 8 h and current 2 h give (8−2)·100/8
                    // = 75 for remaining and 100·2/8 = 25 for elapsed.
                    val percentage: Long = if (notStarted) {
                        (totalDuration - currentDuration) * 100 / totalDuration
                    } else if (showElapsed) {
                        100 * currentDuration / totalDuration
                    } else {
                        (totalDuration - currentDuration) * 100 / totalDuration
                    }
                    val percentValue = getString(2131823340, percentage.toString())
                    percentText.text = "$status $percentValue"
                }
                if (notStarted) {
                    timerText.text = DurationFormat.formatDuration(remainingDuration)
                } else {
                    timerText.text = DurationFormat.formatDuration(if (showElapsed) currentDuration else remainingDuration)
                }
            } else {
                // Fasting state. The scroll check is posted only on the first refresh after
                // entering fasting.
                if (!wasFasting) {
                    scrollContainer()?.postDelayed(ScrollCheckAction(this, 2), 100L)
                }
                wasFasting = true
                statusLabelView().text = getString(2131821354)
                statusSubLabelView().text = getString(2131821341)
                // During fasting the start label shows the window start (refreshKey) and the end
                // label shows targetTime.
                startTimeLabel().text = TimeFormat.formatTime(activity, refreshKey)
                endTimeLabel().text = TimeFormat.formatTime(activity, targetTime)
                fastingStatusView.setFastingTimestamp(currentDuration)
                fastingStatus().setFastingTimestamp(currentDuration)
                Views.gone(mealText())
                // From 24 h of fasting on, the tip card replaces the completed status view. The
                // layout action is posted only on the refresh that first makes the card visible.
                if (currentDuration >= 86400000L) {
                    if (tipCardView().visibility != View.VISIBLE) {
                        tipCardView().visibility = View.VISIBLE
                        tipCardView().post(TipLayoutAction(this, 1))
                    }
                    Views.hide(fastingStatus())
                } else {
                    Views.hide(tipCardView())
                    Views.show(fastingStatus())
                }
                Views.show(hintCard)
                Views.show(fastingIcon())
                // The tip is collapsed and refreshed only when it reappears, so an expanded tip
                // stays expanded across refreshes.
                if (fastingTip().visibility != View.VISIBLE) {
                    val tip = fastingTip()
                    tip.isExpanded = false
                    tip.refreshState()
                }
                Views.show(fastingTip())
                insightCardView().setFastingType(InsightMode.FASTING)
                descriptionView.setFastingType(DescriptionType.FASTING)
                setMessageText(getString(2131823366))
                if (totalDuration > 0L) {
                    val status = if (showElapsed) {
                        getString(2131821238)
                    } else if (LocaleUtils.needsBidiWrap(activity)) {
                        BidiText.wrap("", "", BidiMarks.isolate(getString(2131822621)))
                    } else {
                        getString(2131822621)
                    }
                    val percentValue = getString(
                        2131823340,
                        (if (showElapsed) 100 * currentDuration / totalDuration else (totalDuration - currentDuration) * 100 / totalDuration).toString()
                    )
                    percentText.text = "$status $percentValue"
                }
                // The remaining time is computed live from targetTime rather than from
                // remainingMillis.
                timerText.text = DurationFormat.formatDuration(if (showElapsed) currentDuration else targetTime - System.currentTimeMillis())
            }
            // The goal needs fasted time to be at least the planned time, with both non-zero.
            // Example: 16 h fasted against a 16 h plan counts, and 0 against 0 does not.
            val goalReached = fastedDuration >= planDuration && fastedDuration != 0L && planDuration != 0L
            // A plan with no duration gets an empty countdown with total 1, which keeps the
            // countdown's ratio defined.
            if (planDuration == 0L) {
                updateFastingProgress(false, 0L, 1L, 0L, 0L, 0L, false)
            } else if (totalDuration != 0L && currentDuration <= totalDuration) {
                if (!isFasting) {
                    if (goalReached) {
                        showElapsed = true
                    } else if (fastedDuration <= 0L) {
                        showElapsed = false
                    }
                }
                updateFastingProgress(
                    isFasting, currentDuration, totalDuration, fastedDuration - currentDuration,
                    stopOffset - currentDuration, extraDuration, showElapsed
                )
            } else {
                // Outside the window (length zero or elapsed past it), the countdown shows a full
                // bar of planDuration over planDuration with remaining mode.
                updateFastingProgress(
                    isFasting, planDuration, planDuration, fastedDuration - currentDuration,
                    stopOffset - currentDuration, extraDuration, false
                )
            }
            // The goal animation starts only on the refresh where the goal first becomes reached,
            // and only before the plan ends. It needs at least 10% of the anchor on screen and no
            // dialog showing. Otherwise it is deferred to showPendingDialog.
            if (goalReached && !goalAnimationShown) {
                val plan = FastingManager.getInstance(activity).plan
                if (System.currentTimeMillis() < plan.planEndTimestamp) {
                    if (isViewFullyVisible(this, scrollAnchor)) {
                        val dialogFragment = currentDialog
                        if (dialogFragment != null) {
                            val dialog = dialogFragment.dialog
                            if (dialog != null && dialog.isShowing) {
                                pendingGoalAnimation = true
                            } else {
                                resetAnimation()
                            }
                        } else {
                            resetAnimation()
                        }
                    } else {
                        pendingGoalAnimation = true
                    }
                }
            }
            // Updated on every refresh, so the flag drops back to false when the goal no longer
            // holds. A later reach can then animate again.
            goalAnimationShown = goalReached
            // Goal layout: the goal text and the empty group replace the content group, the arrows
            // are hidden, and the labels switch to the completion strings.
            if (goalReached) {
                goalTextView.visibility = View.VISIBLE
                if (MealTimeSettings.isMealTimeSet(activity)) {
                    Views.show(mealText())
                } else {
                    Views.gone(mealText())
                }
                editPlanTextView.visibility = View.GONE
                contentGroup.visibility = View.GONE
                emptyGroup.visibility = View.VISIBLE
                Views.gone(hintCard)
                Views.gone(fastingIcon())
                // Preset plans hide the plan action, and custom plans keep it.
                if (PlanNames.isPresetPlan(FastingManager.getInstance(activity).plan.planType)) {
                    planActionTextView.visibility = View.GONE
                    planActionView.visibility = View.GONE
                } else {
                    planActionTextView.visibility = View.VISIBLE
                    planActionView.visibility = View.VISIBLE
                }
                setMessageText(getString(2131821215))
                val text = getString(2131821030)
                // Splits the goal text on single spaces, transforms each word with
                // WordCapitalizer, and joins the words back with spaces.
                goalTextView.text = text.split(" ").joinToString(" ", transform = WordCapitalizer(activity, 2))
                statusLabelView().text = getString(2131822523)
                statusSubLabelView().text = getString(2131822517)
                startTimeLabel().text = TimeFormat.formatTime(activity, startTime)
                endTimeLabel().text = TimeFormat.formatTime(activity, targetTime)
                isGoalReached = true
                Views.gone(leftArrow)
                Views.gone(rightArrow)
            } else {
                contentGroup.visibility = View.VISIBLE
                emptyGroup.visibility = View.GONE
                isGoalReached = false
                Views.show(leftArrow)
                Views.show(rightArrow)
                goalTextView.visibility = View.GONE
                planActionTextView.visibility = View.VISIBLE
                planActionView.visibility = View.VISIBLE
                editPlanTextView.visibility = View.VISIBLE
            }
            // Example: 1080 px × 0.84 = 907.2 px before the icon and margin dimensions are
            // subtracted. The two time labels are then fitted together into that width.
            val contentWidth = resources.displayMetrics.widthPixels * 0.84f
            val timeWidth = contentWidth - activity.resources.getDimension(2131100152) -
                    activity.resources.getDimension(2131100262) * 2
            TextFitter.fitTexts(startTimeLabel(), endTimeLabel(), activity.resources.getDimension(2131101636), timeWidth, false)
            val availableWidth = contentWidth - activity.resources.getDimension(2131100214)
            TextFitter.fitTexts(statusLabelView(), statusSubLabelView(), activity.resources.getDimension(2131101635), availableWidth, true)
            fastingPlanView.post(PlanLayoutTask(this, 1))
            // A transition needs a recorded previous state that differs from the current one. The
            // state log also requires the banner to be visible, the page visible and the fragment
            // resumed. FastingChangedTask is posted on any transition.
            val wasActive = lastFastingState
            if (wasActive != null && wasActive != isFasting) {
                val currentActivity = this.activity
                if (currentActivity != null && purchaseView.visibility == View.VISIBLE && isPageVisible && isResumed) {
                    if (isFasting) {
                        StateLogger.log(currentActivity, StringCodec.decode("", ""))
                    } else {
                        StateLogger.log(currentActivity, StringCodec.decode("", ""))
                    }
                }
                view?.post(FastingChangedTask(this, activity, 1))
            }
            lastFastingState = isFasting
            // Once the plan has ended, the arrows and all four time and status labels are hidden,
            // overriding whatever the branches above showed.
            if (System.currentTimeMillis() >= FastingManager.getInstance(activity).plan.planEndTimestamp) {
                Views.gone(rightArrow)
                Views.gone(leftArrow)
                Views.gone(endTimeLabel())
                Views.gone(startTimeLabel())
                Views.gone(statusSubLabelView())
                Views.gone(statusLabelView())
            }
            setMessageText("")
        }
    }

    /**
     * Pairs with onPause: each resume re-checks the promo and registers the IAP listener again.
     */
    override fun onResume() {
        super.onResume()
        setupPurchaseBanner()
    }

    /**
     * Reloads processing-page insights for the configured tags and redraws the card. With
     * skipIfUnchanged true, nothing happens while the fasting flag matches the last load.
     */
    fun refreshInsights(skipIfUnchanged: Boolean) {
        val activity = activity
        if (activity != null) {
            val fasting = FastingManager.getInstance(activity).isFasting()
            if (skipIfUnchanged && lastInsightFastingState == fasting) {
                return
            }
            lastInsightFastingState = fasting
            val repository = InsightRepository.getInstance()
            val list = repository.load(activity, InsightManager.getInstance().config.tags, InsightPage.PROCESSING)
            // insightsLoaded becomes true on the first update that InsightManager reports as a
            // change, and stays true.
            if (InsightManager.getInstance().update(activity, list) && !insightsLoaded) {
                insightsLoaded = true
            }
            insightCardView().refreshInsights()
        }
    }

    override fun onPause() {
        super.onPause()
        IapManager.getInstance().removeListener(IapManager.MODE_SEVEN)
    }

    /**
     * Shows cached recipes unless RecipeManager asks for a refresh or isResume is true, in which
     * case the recipe view is rebuilt. The pending-refresh flag is cleared either way.
     */
    fun refreshRecipes(skipFastingCheck: Boolean, isResume: Boolean) {
        val activity = activity
        if (activity != null) {
            val shouldRefresh = RecipeManager.shouldRefresh(activity, skipFastingCheck)
            recipeCardView().updateVisibility(activity)
            if (!shouldRefresh && !isResume) {
                recipeCardView().showCached()
            } else {
                recipeCardView().updateRecipeView()
            }
            RecipeManager.setRefreshPending(activity, false)
        }
    }

    /**
     * Opens the plan editor's edit dialog for the current plan at the tapped time.
     */
    override fun onEditTime(time: Long) {
        val activity = activity
        if (activity != null) {
            PlanEditor.getInstance().showEditDialog(activity, FastingManager.getInstance(activity).plan, true, time)
        }
    }

    /**
     * Opens the period dialog on the child fragment manager and keeps it in periodDialog. Any
     * exception thrown while building or showing the dialog is caught and dropped, so the tap then
     * does nothing.
     */
    override fun onEditPeriod(period: Int) {
        val activity = activity
        if (activity != null) {
            try {
                val listener = object : PeriodDialog.Listener {
                    // On confirm, a MainActivity host is notified of the period change. Other
                    // hosts get no notification.
                    override fun onConfirm() {
                        val fragment = this@ProcessingFragment7
                        if (fragment.activity != null && fragment.activity is MainActivity) {
                            MainActivity.onPeriodChanged(fragment.activity as MainActivity)
                        }
                    }
                }
                val dialog = PeriodDialog()
                dialog.hostContext = activity
                dialog.period = period
                dialog.fromProcessing = true
                dialog.listener = listener
                periodDialog = dialog
                dialog.show(childFragmentManager, PeriodDialog::class.java.simpleName)
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Starts MealTimeActivity with two boolean extras set to false and PROCESSING as the start
     * source.
     */
    override fun onMealTimeClick() {
        val context = activity
        if (context != null) {
            val startFrom = FastingStartFromType.PROCESSING
            val intent = Intent(context, MealTimeActivity::class.java)
            intent.putExtra(StringCodec.decode("", ""), false)
            intent.putExtra(StringCodec.decode("", ""), false)
            intent.putExtra(StringCodec.decode("", ""), startFrom)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return 2131427570
    }

    /**
     * Closes the tracking session with the current, non-inverted fasting flag when the page leaves
     * view.
     */
    override fun onPageHidden() {
        val activity = activity
        if (activity != null) {
            saveFastingSession(activity, false)
        }
    }

    /**
     * When the promo is no longer available, this hides the purchase view, refreshes unthrottled
     * so the layout can reflow, and stops listening. Otherwise it only refreshes the existing
     * banner.
     */
    override fun onIapStateChanged() {
        val activity = activity
        if (activity != null) {
            if (!IapManager.getInstance().isPromoAvailable(activity)) {
                purchaseView.visibility = View.GONE
                refreshFastingView(false)
                IapManager.getInstance().removeListener(IapManager.MODE_SEVEN)
                return
            }
            val banner = iapBanner
            banner?.refresh()
        }
    }

    /**
     * Resets the once-per-show flags (plan-action log, insight shown, shown recipe ids) before
     * logging. It then schedules the scroll checks, applies a pending scroll-to-top and refreshes
     * the plan and the recipes.
     */
    override fun onPageShown() {
        planActionLogged = false
        insightCardView().insightShown = false
        recipeCardView().shownRecipeIds.clear()
        val activity = activity
        if (activity != null) {
            PageLogger.logPage(activity, StringCodec.decode("", ""))
            view?.post(ShowPageTask(3, this, activity))
            // Delayed 100 ms so that the scroll check runs after the page has been laid out.
            scrollContainer()?.postDelayed(ScrollCheckAction(this, 2), 100L)
            if (needScrollToTop) {
                needScrollToTop = false
                scrollContainer()?.scrollTo(0, 0)
            }
            refreshFastingInfo()
            val loader = pageLoader
            loader?.bindDateAndTheme()
            scrollContainer()?.post(ScrollCheckTask(this, 0))
        }
        refreshRecipes(false, false)
    }

    /**
     * Registers for bus events for the fragment's whole life, up to onDestroy. When the stored
     * timestamp equals the current plan's start, the goal animation counts as already played for
     * this plan.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        val activity = activity
        if (activity != null) {
            val time = FastingManager.getInstance(activity).plan.planStartTimestamp
            if (time > 0L) {
                if (AppPrefs.getInstance(activity).getLong("pl_wcaapts", 0L) == time) {
                    goalAnimationShown = true
                }
            }
        }
    }

    /**
     * Order matters here: the lateinit views are assigned before any listener or refresh touches
     * them. The card stub is inflated here, and the banner and insights are set up last.
     */
    override fun initViews() {
        val context = activity
        if (context != null) {
            val value = TypedValue()
            // Resolves a theme attribute, following references, so the water progress background
            // matches the active theme.
            context.theme.resolveAttribute(2130903410, value, true)
            waterProgress.setBackgroundColor(value.data)
            waterProgress.setDrinkProgressBgIvResource(2131166798)
            tipText().setBackgroundResource(ThemeResources.waterTipBackground(themeType))
        }
        planActionTextView = findView(2131234293) as AppCompatTextView
        planActionView = findView(2131231011)
        editPlanTextView = findView(2131234277) as AppCompatTextView
        goalTextView = findView(2131234285) as AppCompatTextView
        fastingPlanView = findView(2131231541) as FastingPlanView
        Views.setClick(leftPanel, LeftPanelClick(this, 3))
        Views.setClick(rightPanel, RightPanelClick(this, 0))
        val plansLink = fastingPlanView.findViewById<TextView>(2131234437)
        plansLink.text = getString(2131821235)
        plansLink.setOnClickListener(PlansLinkClick(this, 1))
        findView<View>(2131235277).setOnClickListener(NavLeftClick(this, 0))
        findView<View>(2131235275).setOnClickListener(NavRightClick(this, 3))
        if (activity != null) {
            waterProgress.refresh()
        }
        val context2 = activity
        if (context2 != null) {
            // The stub's layout is set just before inflate(). The inflated card is wrapped in a
            // holder and passed to the card loader.
            val stub = findView(2131231127) as ViewStub
            stub.layoutResource = 2131427780
            val inflated = stub.inflate()
            val holder = CardViewHolder(inflated, 1)
            val loader = ProcessingCardLoader(context2, true, holder)
            pageLoader = loader
            loader.setCallback(LoaderCallback(context2, 5))
        }
        fastingPlanView.setEditPeriodDialogClickListener(this)
        goalTextView.setOnClickListener(GoalTextClick(this, 3))
        planActionView.setOnClickListener(PlanActionClick(this, 2))
        findView<View>(2131235161).setOnClickListener(ViewAllClick(this, 1))
        Views.setClick(medalIcon, InfoIconClick(this, 2))
        fastingIcon().setOnClickListener(FastingIconClick(this, 0))
        countdown().setOnClickListener(CountdownClick(this, 2))
        countdown().setClickFireListener(FireClickListener(this))
        countdown().setClickMedalListener(MedalClickListener(this))
        editPlanTextView.setOnClickListener(EditPlanClick(this, 2))
        findView<View>(2131235325).setOnClickListener(ActionClick(this, 2))
        Views.setClick(fastingStatusView, StatusClick(this, 3))
        Views.setClick(fastingStatus(), StatusViewClick(this, 1))
        Views.setClick(clickTargetView, TargetViewClick(this, 1))
        Views.setClick(waterProgress, WaterProgressClick(this, 3))
        Views.setClick(mealText(), MealTimeClick(this, 1))
        Views.setClick(detailText, DetailClick(this, 1))
        scrollContainer()?.setOnScrollChangeListener(ScrollChangeListener(this))
        recipeCardView().setOnMoreClickCallback(RecipeMoreCallback(this, 5))
        Views.setClick(recipeCardView(), RecipeCardClick(this, 0))
        recipeCardView().parentScrollView = scrollContainer()
        val context3 = activity
        if (context3 != null) {
            insightCardView().setInsightShow(context3)
        }
        refreshInsights(false)
        insightCardView().setOnMoreClickCallback(InsightMoreCallback(this, 5))
        insightCardView().setOnClickListener(InsightClick(this, 1))
        val context4 = activity
        if (context4 != null) {
            counterText.text = getString(2131821681, TextJoiner.join("", "", getString(2131821751), StringBuilder()))
            val hintText = TextJoiner.join("", "", getString(2131822723), StringBuilder())
            detailText.text = hintText
            waterTipsView.bind(context4, WaterTipsCallback(context4, 1))
            fastingTip().bind(context4)
            val scroll = scrollContainer()
            if (scroll != null) {
                // The tip's expand listener gets the scroll view, which is needed when the tip
                // expands.
                fastingTip().setOnExpandListener(TipExpandListener(scroll, this))
            }
        }
        setupPurchaseBanner()
        refreshInsights(false)
    }

    /**
     * Logs the plan action's first sighting per page show, once at least 10% of it is on screen.
     * The flag is set before the resumed/visible check, so a first sighting while not resumed
     * still uses up that page show's log.
     */
    fun onScrollChanged(scrollView: NestedScrollView?) {
        if (scrollView != null && !planActionLogged) {
            if (!isViewFullyVisible(this, planActionView)) {
                return
            }
            planActionLogged = true
            val context = activity
            if (context != null && isResumed && isVisible) {
                EventLogger.logVisible(context, StringCodec.decode("", ""), false)
            }
        }
    }

    /**
     * Plays a deferred goal animation once the goal still holds, the anchor is at least 10% on
     * screen and no dialog is showing. Otherwise pendingGoalAnimation stays set for a later call.
     */
    fun showPendingDialog() {
        if (pendingGoalAnimation) {
            val activity = activity
            if (activity != null) {
                val manager = FastingManager.getInstance(activity)
                val fastedDuration = manager.fastedMillis
                val planDuration = manager.plannedMillis
                if (fastedDuration >= planDuration && fastedDuration != 0L && planDuration != 0L &&
                    isViewFullyVisible(this, scrollAnchor)
                ) {
                    val dialogFragment = currentDialog
                    if (dialogFragment != null) {
                        val dialog = dialogFragment.dialog
                        if (dialog != null && dialog.isShowing) {
                            return
                        }
                    }
                    pendingGoalAnimation = false
                    resetAnimation()
                }
            }
        }
    }

    /**
     * Clears the plan selection, reminders and notifications, then asks FastingManager to refresh
     * with mode 1. Exceptions are printed and do not propagate.
     */
    fun resetState() {
        try {
            resetFastingPlan()
            val context = activity
            if (context != null) {
                ReminderCleaner.clear(context)
                NotificationCleaner.clear(context)
                FastingManager.getInstance(context).refresh(1, context)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Runs on the main thread. It logs only while pendingUserLog is set and the user is logged in,
     * then clears the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: UserEvent) {
        if (pendingUserLog) {
            val context = activity
            if (context != null) {
                UserManager.getInstance(context)
                if (UserManager.isLoggedIn(context)) {
                    EventLogger.logVisible(context, StringCodec.decode("", ""), true)
                    pendingUserLog = false
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: FastingActionEvent) {
        // Action 1 readies the page for a new fast: scroll to top and allow the goal animation
        // again. Action 2 refreshes, throttled, only while the page is visible. Action 3 dismisses
        // the period dialog.
        when (event.action) {
            1 -> {
                needScrollToTop = true
                goalAnimationShown = false
                pendingGoalAnimation = false
            }
            2 -> {
                if (isPageVisible) {
                    refreshFastingView(true)
                }
            }
            3 -> {
                val dialog = periodDialog
                dialog?.dismissDialog()
            }
        }
    }

    /**
     * A sticky event is removed after handling, so it is not delivered again on a later
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: RecipeEvent) {
        val type = event.type
        // Type 0 redraws the one recipe with the event's id if it is listed. Type 2 refreshes as
        // if on resume, but only if recipes were refreshed before. Type 3 clears stored and shown
        // recipes.
        if (type == 0) {
            if (activity != null) {
                val itemPosition = recipeCardView().indexOfRecipe(event.recipeId)
                if (itemPosition >= 0 && activity != null) {
                    recipeCardView().updateSingleRecipe(itemPosition)
                }
            }
        } else if (type == 2) {
            val context = activity
            if (context != null) {
                if (RecipeManager.getLastRefreshTime(context) != 0L) {
                    refreshRecipes(true, true)
                }
            }
        } else if (type == 3) {
            val context = activity
            if (context != null) {
                RecipeManager.clearRecipes(context)
                recipeCardView().clear()
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanEditedEvent) {
        fastingPlanView.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: WaterEvent) {
        if (activity != null && activity != null) {
            waterProgress.refresh()
        }
    }

    /**
     * Code 10 asks for a scroll to the top on the next onPageShown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PageEvent) {
        if (event.code == 10) {
            needScrollToTop = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanUpdatedEvent) {
        refreshFastingInfo()
    }

    /**
     * Refreshes like a plan update and also marks the plan as changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanSelectedEvent) {
        refreshFastingInfo()
        planChanged = true
    }

    /**
     * Forces an insight reload even when the fasting flag has not changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: InsightEvent) {
        if (activity != null) {
            refreshInsights(false)
        }
    }

    fun fastingIcon(): ImageView {
        return fastingIconView
    }

    fun scrollContainer(): NestedScrollView {
        return scrollView
    }

    fun countdown(): FastingCountdownNewView {
        return countdownView
    }

    /** The countdown, under the name the widget callback's finish dialog reads its animation's progress from. */
    fun scrollProgress(): FastingCountdownNewView = countdownView

    fun endTimeLabel(): TextView {
        return endTimeText
    }

    fun startTimeLabel(): TextView {
        return startTimeText
    }

    /**
     * Returns completedStatusView. fastingStatusView is read directly wherever it is needed.
     */
    fun fastingStatus(): FastingStatusNewView {
        return completedStatusView
    }

    fun fastingTip(): FastingTipNewView {
        return tipView
    }

    fun recipeCardView(): ProcessingRecipeCardView {
        return recipeCard
    }

    fun tipCardView(): View {
        return tipCard
    }

    fun insightCardView(): ProcessingInsightCardView {
        return insightCard
    }

    fun mealText(): AppCompatTextView {
        return mealTextView
    }

    fun statusSubLabelView(): TextView {
        return statusSubLabel
    }

    fun statusLabelView(): TextView {
        return statusLabel
    }

    fun tipText(): AppCompatTextView {
        return tipTextView
    }

    companion object {
        // True when at least a tenth of the view shows inside the scroll container, below the header.
        @JvmStatic
        fun isViewFullyVisible(fragment: ProcessingFragment7, view: View): Boolean {
            var result = false
            if (view.visibility == View.VISIBLE && view.height != 0 && view.width != 0 &&
                fragment.scrollContainer().isShown && fragment.scrollContainer().height != 0
            ) {
                val headerHeight = fragment.headerView.height
                val viewLocation = IntArray(2)
                val scrollLocation = IntArray(2)
                view.getLocationInWindow(viewLocation)
                fragment.scrollContainer().getLocationInWindow(scrollLocation)
                val scrollTop = fragment.scrollContainer().scrollY
                // Converts the view's window position into scroll-content coordinates by adding
                // scrollY.
                val viewTop = viewLocation[1] - scrollLocation[1] + scrollTop
                val viewBottom = view.height + viewTop
                val visibleBottom = fragment.scrollContainer().height + scrollTop
                // The visible band runs from the bottom of the header to the bottom of the
                // container. Example: a 200 px view at content y 1000, with scrollY 600, container
                // height 800 and header 100, gives top max(1000, 700) = 1000 and bottom min(1200,
                // 1400) = 1200, so it is 100% visible. With scrollY 0, bottom = min(1200, 800) =
                // 800 < top, so the result is false.
                val top = Math.max(viewTop, headerHeight + scrollTop)
                val bottom = Math.min(viewBottom, visibleBottom)
                if (top < bottom && (bottom - top).toFloat() / view.height >= 0.1f) {
                    result = true
                }
            }
            return result
        }
    }
}

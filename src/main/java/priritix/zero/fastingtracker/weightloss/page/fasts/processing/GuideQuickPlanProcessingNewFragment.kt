/*
 * Draws the processing page of a quick-plan guide: a countdown ring, plan start and end times,
 * water tips and fasting tips, all read from FastingDataManager. On a view's first creation, when
 * QuickPlanGuide.lastStep is not 3 and no guide exists yet, it inflates an overlay onto the
 * activity root, fills the overlay's texts from the elapsed and goal durations, and shows the
 * saved or first step. updateStatus picks a fasting, not-fasting or over-fasting layout. In the
 * over-fasting case with animation it sets completionShown, holds the ring full and opens
 * EndFastingDialog three seconds later; that dialog's listener finishes the fast and clears the
 * flag. EventBus subscriptions, registered in registerEventBus and removed in I(), refresh the
 * water progress, tips, plan times and guide.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import analytics.EventTracker
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialog
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownView
import priritix.zero.fastingtracker.weightloss.views.description.FastingDescriptionView
import priritix.zero.fastingtracker.weightloss.views.status.FastingStatusView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsView
import countdown.CountdownState
import data.AppSettings
import data.FastingDataManager
import data.TipsCategory
import data.TipsConfig
import data.TipsManager
import data.AppSettings as UserPreferences
import app.ui.article.HorizontalSpacingDecoration as HorizontalSpaceDecoration
import k4.FastingDescriptionStyle as DescriptionType
import dialogs.EndFastingDialog
import dialogs.FastCompleteDialog
import types.FastingStatus
import app.model.ThemeType
import events.ActionEvent
import events.GuideRefreshEvent
import events.PageChangedEvent
import events.PlanChangedEvent
import events.TipsChangedEvent
import events.WaterChangedEvent
import guide.QuickPlanGuide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.FastingPlanModel as FastingPlan
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import plans.PlanUtils as PlanNames
import countdown.CountdownStyle as ProgressMode
import codec.StringCodec
import tips.FastingTipsAdapter
import tips.TipsMode
import utils.TimeFormat as DateTexts
import app.ui2.DateHelpers as DurationUtils
import locale.LocaleUtils
import utils.PercentFormatter as PercentTexts
import app.ui2.ThemeResources
import app.ui2.ViewUtils

/**
 * Fragment that also receives water-tip clicks, though onWaterTipsClick is empty, so those clicks
 * do nothing here.
 */
class GuideQuickPlanProcessingNewFragment : BaseFragment(), WaterTipsView.WaterTipsListener {

    /**
     * The lateinit views are assigned in initViews. Reading any of them earlier throws, which is
     * why updateStatus first checks that hintView is initialized.
     */
    lateinit var statusLabel: TextView
    private lateinit var iconView: ImageView
    lateinit var durationView: TextView
    lateinit var percentView: TextView
    lateinit var timeView: TextView
    private lateinit var divider: View
    lateinit var progressLabel: TextView
    lateinit var statusView: FastingStatusView
    lateinit var countdownView: FastingCountdownView
    private lateinit var startDateView: TextView
    private lateinit var endDateView: TextView
    private lateinit var descriptionView: FastingDescriptionView
    private lateinit var headline: AppCompatTextView
    private lateinit var subtitle: AppCompatTextView
    private lateinit var hintView: TextView
    private var scrollView: NestedScrollView? = null
    private lateinit var summaryText: TextView
    private lateinit var waterTipsView: WaterTipsView
    private lateinit var waterTipsAltView: WaterTipsView
    private lateinit var waterProgressView: WaterProgressView
    lateinit var headerDivider: View
    lateinit var footerDivider: View
    lateinit var footer: View
    /**
     * Cancelled and cleared in I(). GuideQuickPlanProcessingFragment_CancelListener also cancels
     * it, which is why it is not private.
     */
    var animator: ValueAnimator? = null
    /**
     * Stays null until the coroutine in onViewCreated has built the overlay. Until then, saving
     * state and GuideRefreshEvent both skip the guide.
     */
    private var guideController: QuickPlanGuide? = null
    /**
     * Set from R.dimen.guide_margin in registerEventBus. It stays 0 if no activity was attached
     * then, and every smooth scroll then targets the top.
     */
    private var guideMargin: Float = 0f
    private var dialog: FastCompleteDialog? = null

    /**
     * Records whether the previous updateStatus saw a fast in progress. The smooth scroll to
     * guideMargin therefore runs only when the state changes from not fasting to fasting.
     */
    private var ringVisible: Boolean = false
    /**
     * Set once the completed layout is drawn. While it is true, updateStatus returns at once.
     * shiftStartTime clears it when the new end lies in the future, and the end-fasting listener
     * clears it after finishing the fast.
     */
    var completionShown: Boolean = false
    /**
     * Set to true in onViewCreated after the first updateStatus. From then on, refreshTips and
     * updateStatus keep the status view and tip list gone.
     */
    private var isHidden = false

    /**
     * The lazy views are looked up on first access, so they must not be read before the layout has
     * been inflated.
     */
    private val tipsList by lazy { findView(R.id.fasting_tips) as LinearLayout }

    private val fastingIcon by lazy {
        findView(R.id.iv_fasting_icon) as ImageView
    }

    private val timeLabel by lazy {
        findView(R.id.tv_current_time) as TextView
    }

    private val detailLabel by lazy {
        findView(R.id.guideview_plan_informants_label) as ImageView
    }

    /**
     * Picks the tablet or phone top margin using R.bool.isTablet, truncated to whole pixels.
     * updateStatus applies it to the countdown view in both fasting states.
     */
    private val topMarginValue by lazy {
        if (resources.getBoolean(R.bool.isTablet)) {
            this.resources.getDimension(R.dimen.fast_margin_top_guide_tablet).toInt()
        } else {
            this.resources.getDimension(R.dimen.fast_margin_top_guide_phone).toInt()
        }
    }

    private val planLayout by lazy {
        findView(R.id.group_quick_start_plan) as Group
    }

    private val recyclerView: RecyclerView by lazy { findView(R.id.rvHorizontalList) as RecyclerView }

    private var adapter: FastingTipsAdapter? = null

    private val quickPlanGroup by lazy {
        findView(R.id.group_quick_plan) as Group
    }
    private val completedGroup by lazy {
        findView(R.id.group_completed) as Group
    }

    /**
     * Starts true so the first onShow jumps to the top. PageChangedEvent types 1 and 4 and
     * ActionEvent type 10 set it again.
     */
    private var needsScrollReset = true

    override fun getLayoutId() = R.layout.antr_fasting

    /**
     * Saves the guide's step and fastState only when a guide exists. onViewCreated reads them back
     * with defaults of 1 and -1.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        guideController?.let {
            outState.putInt(StringCodec.decode("", ""), it.step)
            outState.putInt(StringCodec.decode("", ""), it.fastState)
        }
    }

    /**
     * Passing savedInstanceState == null means only a fresh creation animates the ring or starts
     * the completion sequence. A recreated view is redrawn without animation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateStatus(savedInstanceState == null)
        isHidden = true
        statusView.visibility = View.GONE
        recyclerView.visibility = View.GONE
        ViewUtils.mirrorForRtl(fastingIcon)
        // Requiring a null guideController keeps a recreated view from adding a second overlay
        // while the first is still attached.
        if (QuickPlanGuide.lastStep != 3 && guideController == null) {
            val activity = activity
            if (activity != null) {
                // Runs on the activity's lifecycleScope, not the fragment's, so the overlay is
                // built even if this view is torn down first.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // The overlay goes into MainActivity's root layout when available, otherwise
                    // into the window's decor view. Either one is cast to ViewGroup.
                    val root = (if (activity is MainActivity) {
                        activity.getRootLayout()
                    } else {
                        activity.window.decorView
                    }) as ViewGroup
                    // Inflates on the IO dispatcher with attachToRoot false. The view is only
                    // added to the hierarchy after switching back to Main.
                    val layout = withContext(Dispatchers.IO) {
                        activity.layoutInflater.inflate(2131428012, root, false)
                    }
                    root.addView(layout)
                    val guide = QuickPlanGuide(activity, this@GuideQuickPlanProcessingNewFragment, layout)
                    guideController = guide
                    // A restored guide keeps the fastState read from the bundle instead of having
                    // it recomputed below.
                    guide.restored = savedInstanceState != null
                    val guideView = guide.rootView
                    ViewUtils.applySystemBarPadding(guideView)
                    // the guide overlay swallows clicks meant for the page below
                    guideView.setOnClickListener { }
                    // Step defaults to 1 when there is no bundle or the key is missing.
                    val step = savedInstanceState?.getInt(StringCodec.decode("", ""), 1) ?: 1
                    if (savedInstanceState != null) {
                        guide.fastState = savedInstanceState.getInt(StringCodec.decode("", ""), -1)
                    }
                    val context = guide.context
                    // The guide is marked as shown as soon as it is built, before the user has
                    // seen any step.
                    AppSettings.getInstance(context).setGuideShown(context, true)
                    // Tapping the mask and tapping the next label both advance the guide.
                    ViewUtils.setOnSingleClickListener(guide.mask_view) { guide.next() }
                    ViewUtils.setOnSingleClickListener(guide.tv_guide_skip) { guide.skip() }
                    ViewUtils.setOnSingleClickListener(guide.tv_guide_next) { guide.next() }
                    ViewUtils.setOnSingleClickListener(guide.iv_guide_back) { guide.previous() }
                    guide.tv_guide_skip.text =
                        ViewUtils.underlineText(context.resources.getString(2131822786)) { }
                    guide.tv_intro_title.text = context.resources.getString(2131820674)
                    guide.tv_intro_content.text = context.resources.getString(2131820673)
                    guide.tv_time_title.text = context.resources.getString(2131821439)
                    guide.tv_time_content.text = context.resources.getString(2131821434)
                    guide.tv_end_title.text = context.resources.getString(2131821222)
                    guide.tv_end_content.text = context.resources.getString(2131821221)
                    // Both values are milliseconds. Elapsed can be negative, which the fastState
                    // choice below handles.
                    val elapsed = FastingDataManager.getInstance(context).elapsedTime
                    val goal = FastingDataManager.getInstance(context).goalDuration
                    val elapsedMinutes = elapsed / 60000L
                    // For example, 45 minutes elapsed gives 45 > 30, so a 3000 ms delay; 10
                    // minutes gives 500 ms.
                    guide.animDelay = if (elapsedMinutes > 30L) 3000L else 500L
                    if (!guide.restored) {
                        // Example with a 16 h goal: 20 minutes gives 1, 2 h gives 3 and 17 h gives
                        // 2. Exactly 30 minutes gives 3, because the check is strictly below 30.
                        guide.fastState = if (elapsed < 0L) -1 else if (elapsed - goal > 0L) 2 else if (elapsedMinutes < 30L) 1 else 3
                    }
                    guide.isOverGoal = elapsed > goal
                    val minutesPerHour = 60L
                    // Integer division truncates, so 119 minutes count as 1 hour.
                    val elapsedHours = elapsedMinutes / minutesPerHour
                    val overMinutes = (elapsed - goal) / 60000L
                    val overHours = overMinutes / minutesPerHour
                    // Clamped to at least 1 so the over-goal text never says zero minutes. Below
                    // the goal this value is negative and becomes 1, but overText is unused in
                    // that case.
                    val overRestMinutes = (overMinutes % minutesPerHour).coerceAtLeast(1L)
                    // The first format is used above 1 hour. Both 0 and 1 hour use the second.
                    val hoursText = if (elapsedHours > 1L) {
                        context.getString(2131823318, elapsedHours.toString())
                    } else {
                        context.getString(2131822438, elapsedHours.toString())
                    }
                    // Example: elapsed 17 h 30 m with a 16 h goal gives overMinutes 90 and
                    // overHours 1, so the single-hour string 2131821435 is used. 40 minutes over
                    // gives overHours 0 and takes the minutes branch.
                    val overText: CharSequence = if (overHours > 0L) {
                        if (overHours > 1L) {
                            ViewUtils.fromHtml(context.getString(2131821436, overHours.toString(), hoursText))
                        } else {
                            ViewUtils.fromHtml(context.getString(2131821435, overHours.toString(), hoursText))
                        }
                    } else if (overRestMinutes > 1L) {
                        ViewUtils.fromHtml(context.getString(2131821438, overRestMinutes.toString(), hoursText))
                    } else {
                        ViewUtils.fromHtml(context.getString(2131821437, overRestMinutes.toString(), hoursText))
                    }
                    if (elapsed > goal) {
                        guide.tv_time_content.text = overText
                    } else {
                        // Chooses hours-and-minutes, hours only, minutes only, or the zero
                        // fallback. Example: 125 minutes gives 2 hours 5 minutes through
                        // 2131823322. Spaces are removed from the single-unit forms.
                        val elapsedRestMinutes = elapsedMinutes % minutesPerHour
                        val elapsedText = if (elapsedHours > 0L && elapsedRestMinutes > 0L) {
                            context.getString(2131823322, elapsedHours.toString(), elapsedRestMinutes.toString())
                        } else if (elapsedHours > 0L) {
                            if (elapsedHours > 1L) {
                                context.getString(2131823318, elapsedHours.toString()).replace(" ", "")
                            } else {
                                context.getString(2131822438, elapsedHours.toString()).replace(" ", "")
                            }
                        } else if (elapsedRestMinutes > 0L) {
                            context.getString(2131823336, elapsedRestMinutes.toString()).replace(" ", "")
                        } else {
                            context.getString(2131823336, StringCodec.decode("", "")).replace(" ", "")
                        }
                        // The elapsed text is wrapped between two codec strings and passed through
                        // fromHtml before it is shown.
                        guide.tv_time_content.text = ViewUtils.fromHtml(
                            context.getString(
                                2131821434,
                                StringCodec.decode("", "") + elapsedText + StringCodec.decode("", "")
                            )
                        )
                    }
                    // time left until the 10 hour mark
                    val remainingMinutes = Math.abs((36000000L - elapsed) / 60000L)
                    // Example: elapsed 4 h gives 360 minutes, which is 6 hours and 0 minutes, so
                    // the hours-only form is used. Past ten hours, abs turns the result into time
                    // since the mark; 12 h gives 2 hours.
                    val remainingHours = (remainingMinutes / minutesPerHour).coerceAtLeast(0L)
                    val remainingRestMinutes = (remainingMinutes % minutesPerHour).coerceAtLeast(0L)
                    val remainingText = if (remainingHours > 0L && remainingRestMinutes > 0L) {
                        context.getString(2131823322, remainingHours.toString(), remainingRestMinutes.toString())
                    } else if (remainingHours > 0L) {
                        if (remainingHours > 1L) {
                            context.getString(2131823318, remainingHours.toString()).replace(" ", "")
                        } else {
                            context.getString(2131822438, remainingHours.toString()).replace(" ", "")
                        }
                    } else if (remainingRestMinutes > 0L) {
                        context.getString(2131823336, remainingRestMinutes.toString()).replace(" ", "")
                    } else {
                        context.getString(2131823336, StringCodec.decode("", "")).replace(" ", "")
                    }
                    val elapsedValue = elapsed.toDouble()
                    // 2.16E7 ms is 6 h and 3.6E7 ms is 10 h. Up to 6 h the first stage texts and
                    // image are used, below 10 h the second, and otherwise the third. Each stage
                    // inserts remainingText.
                    if (elapsedValue <= 2.16E7) {
                        guide.tv_stage_title.text = context.resources.getString(2131821450)
                        guide.tv_stage_content.text = ViewUtils.fromHtml(
                            context.resources.getString(
                                2131821449,
                                StringCodec.decode("", "") + remainingText + StringCodec.decode("", "")
                            )
                        )
                        guide.iv_fat_burning.setImageResource(2131167259)
                    } else if (elapsedValue < 3.6E7) {
                        guide.tv_stage_title.text = context.resources.getString(2131822449)
                        guide.tv_stage_content.text = ViewUtils.fromHtml(
                            context.resources.getString(
                                2131822448,
                                StringCodec.decode("", "") + remainingText + StringCodec.decode("", "")
                            )
                        )
                        guide.iv_fat_burning.setImageResource(2131167261)
                    } else {
                        guide.tv_stage_title.text = context.resources.getString(2131820824)
                        guide.tv_stage_content.text = ViewUtils.fromHtml(
                            context.resources.getString(
                                2131820823,
                                StringCodec.decode("", "") + remainingText + StringCodec.decode("", "")
                            )
                        )
                        guide.iv_fat_burning.setImageResource(2131167260)
                    }
                    // In right-to-left layouts the arrow is mirrored and both horizontal biases
                    // are swapped around the centre.
                    guide.iv_guide_arrow.scaleX = if (guide.isRtl) -1.0f else 1.0f
                    guide.iv_fasting_time.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        horizontalBias = if (guide.isRtl) 0.1f else 0.9f
                    }
                    guide.iv_fat_burning.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        horizontalBias = if (guide.isRtl) 0.65f else 0.35f
                    }
                    // The step is shown 200 ms after posting to the overlay view, once that view
                    // has been attached.
                    guideView.postDelayed({ guide.showStep(step) }, 200L)
                }
            }
        }
    }

    /**
     * Binds every lateinit view, then sets up water tips, the tips list and scroll behaviour. It
     * must run before updateStatus can draw anything.
     */
    override fun initViews() {
        statusLabel = findView(R.id.tv_status_label) as TextView
        iconView = findView(R.id.iv_icon) as ImageView
        durationView = findView(R.id.tv_duration) as TextView
        percentView = findView(R.id.guideview_time) as TextView
        timeView = findView(R.id.tv_time) as TextView
        divider = findView(R.id.guideview_divider1)
        progressLabel = findView(R.id.guideview_div) as TextView
        statusView = findView(R.id.fasting_status_view) as FastingStatusView
        countdownView = findView(R.id.fasting_countdown_view) as FastingCountdownView
        startDateView = findView(R.id.tv_start_time) as TextView
        endDateView = findView(R.id.tv_end_time) as TextView
        descriptionView = findView(R.id.fasting_description_view) as FastingDescriptionView
        headline = findView(R.id.gv_headline) as AppCompatTextView
        subtitle = findView(R.id.gl_description) as AppCompatTextView
        hintView = findView(R.id.pink_ico) as TextView
        scrollView = findView(R.id.nestedScrollView) as NestedScrollView
        summaryText = findView(R.id.end_time) as TextView
        waterTipsView = findView(R.id.water_tips_view) as WaterTipsView
        waterTipsAltView = findView(R.id.water_tips_view_alt) as WaterTipsView
        waterProgressView = findView(R.id.water_progress_view) as WaterProgressView
        headerDivider = findView(R.id.header_divider)
        footerDivider = findView(R.id.footer_divider)
        footer = findView(R.id.footer)
        // The summary line is built as water label, codec string, daily-goal label, codec string.
        summaryText.text = getString(R.string.common_Water) + StringCodec.decode("", "") +
                getString(R.string.daily_goal) + StringCodec.decode("", "")
        if (activity != null) {
            waterProgressView.refresh()
        }
        activity?.let { activity ->
            timeLabel.text = PlanNames.getName(activity, FastingDataManager.getInstance(activity).currentPlan.type)
            // Only one of the two water-tip views is bound, chosen by the isWaterTipsOnTop
            // setting. The other is set to GONE.
            if (AppSettings.getInstance(activity).isWaterTipsOnTop()) {
                waterTipsView.bind(activity, this)
                waterTipsAltView.visibility = View.GONE
            } else {
                waterTipsAltView.bind(activity, this)
                waterTipsView.visibility = View.GONE
            }
        }
        // Setting an empty click listener makes these views clickable, so they consume taps
        // without acting on them.
        tipsList.setOnClickListener { }
        findView<View>(R.id.water_progress_view).setOnClickListener { }
        findView<View>(R.id.img_guide_water_setting).setOnClickListener { }
        ViewUtils.setOnSingleClickListener(findView(R.id.footer)) { }
        recyclerView.visibility = View.GONE
        statusView.visibility = View.VISIBLE
        // The horizontal list and its adapter are created only while an activity is attached.
        // Otherwise adapter stays null and every later adapter call is skipped.
        activity?.let {
            recyclerView.addItemDecoration(HorizontalSpaceDecoration(it))
            recyclerView.layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.isFocusableInTouchMode = false
            recyclerView.requestFocus()
            adapter = FastingTipsAdapter(it)
            recyclerView.adapter = adapter
        }
        refreshTips()

        statusView.setOnClickListener { }
        countdownView.setOnClickListener { }
        countdownView.setClickFireListener { }
        countdownView.setClickMedalListener { }
        // The scroll divider is visible only while the page is scrolled away from the top.
        val incubatingView = findView<View>(R.id.divider_incucing)
        scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            incubatingView.visibility = if (scrollY > 0) View.VISIBLE else View.GONE
        })
        fastingIcon.setOnClickListener { }
        // The minimum width is the hour margin plus the measured width of a sample string, so the
        // duration field does not shrink below that.
        durationView.minWidth =
            (resources.getDimension(R.dimen.fasting_time_hour_right_margin) +
                    durationView.paint.measureText(StringCodec.decode("", ""))).toInt()
        adjustGuideLayout { }
    }

    /**
     * Calls result after the root layout's next pass, but only when hosted by
     * XGuideStartFastingActivity. In any other activity result is never invoked.
     */
    private fun adjustGuideLayout(result: () -> Unit) {
        val window = activity
        if (window is XGuideStartFastingActivity) {
            val main = window.rootLayout as ConstraintLayout?
            main?.post { result() }
        }
    }

    /**
     * Stops the tips adapter whenever the page is left.
     */
    override fun onLeave() {
        adapter?.stop()
    }

    /**
     * When a reset is pending, it jumps to the top at once. The smooth scroll to guideMargin,
     * posted first, still runs 100 ms later. The plan times are then redrawn.
     */
    override fun onShow() {
        activity?.let { activity ->
            scrollView?.postDelayed({
                scrollView?.smoothScrollTo(0, guideMargin.toInt())
            }, 100L)
            if (needsScrollReset) {
                needsScrollReset = false
                scrollView?.scrollTo(0, 0)
            }
            updateTimes(FastingDataManager.getInstance(activity).currentPlan)
        }
    }

    /**
     * Unregisters from EventBus, then stops the animator and the countdown and adapter in separate
     * try blocks, so a failure in one does not skip the other. super.I() runs last.
     */
    override fun I() {
        EventBus.getDefault().unregister(this)
        try {
            animator?.removeAllUpdateListeners()
            animator?.cancel()
            animator = null
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        try {
            countdownView.release()
            adapter?.stop()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        super.I()
    }

    override fun onWaterTipsClick(i: Int) {}

    /**
     * Builds a fresh CountdownState for the ring. Example: fasting with progress 8 h of total 16 h
     * and animate true goes through animateState in FASTING mode; otherwise setState redraws
     * without animation.
     */
    private fun updateProgressRing(isFasting: Boolean, progressValue: Long, total: Long, animate: Boolean, countUp: Boolean) {
        val a = CountdownState()
        a.countUp = countUp
        a.darkTheme = themeType == ThemeType.DARK
        if (isFasting) {
            a.setMode(ProgressMode.FASTING)
        } else {
            a.setMode(ProgressMode.EATING)
        }
        a.progress = progressValue
        a.total = total
        if (animate) {
            countdownView.animateState(a, animate)
        } else {
            countdownView.setState(a, animate)
        }
    }

    /**
     * Registers for EventBus and caches guideMargin. It must pair with the unregister in I().
     */
    override fun registerEventBus() {
        EventBus.getDefault().register(this)
        val context: Context? = activity
        if (context != null) {
            guideMargin = context.resources.getDimension(R.dimen.guide_margin)
        }
    }

    /**
     * Only types 1 and 4 request a scroll reset on the next onShow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PageChangedEvent) {
        if (event.type == 1 || event.type == 4) {
            this.needsScrollReset = true
        }
    }

    /**
     * Redraws water progress only while an activity is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: WaterChangedEvent) {
        if (activity != null && activity != null) {
            waterProgressView.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: ActionEvent) {
        if (event.type == 10) {
            this.needsScrollReset = true
        }
    }

    /**
     * Plan times are redrawn only when the page is visible and ProcessingFragment reports it is
     * the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanChangedEvent) {
        val activity = activity
        if (activity != null && isPageVisible) {
            if (ProcessingFragment.isCurrentPage) {
                updateTimes(FastingDataManager.getInstance(activity).currentPlan)
            }
        }
    }

    /**
     * Does nothing until the guide overlay exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: GuideRefreshEvent) {
        guideController?.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(msg: TipsChangedEvent) {
        if (activity != null) {
            this.refreshTips()
        }
    }

    /**
     * Uses only the first period. An empty period list leaves the old dates in place, while the
     * plan name is still updated.
     */
    private fun updateTimes(plan: FastingPlan) {
        val activity = activity ?: return
        if (plan.periods.isNotEmpty()) {
            startDateView.text = DateTexts.formatDateTime(activity, plan.periods[0].start)
            endDateView.text = DateTexts.formatDateTime(activity, plan.periods[0].end)
        }
        timeLabel.text = PlanNames.getName(activity, plan.type)
    }

    /**
     * When hidden, it hides both views and returns. Otherwise fasting tips are filtered first, and
     * only if the config reports tips are the general tips filtered and both lists passed to the
     * adapter. The list stays GONE either way.
     */
    private fun refreshTips() {
        if (isHidden) {
            recyclerView.visibility = View.GONE
            statusView.visibility = View.GONE
            return
        }

        val activity = activity ?: return
        val fastingTips = TipsManager.getInstance()
            .filter(activity, TipsConfig.getInstance().config.fastingTips, TipsCategory.FASTING)
        if (TipsConfig.getInstance().hasTips(activity, fastingTips)) {
            val generalTips = TipsManager.getInstance()
                .filter(activity, TipsConfig.getInstance().config.generalTips, TipsCategory.GENERAL)
            recyclerView.visibility = View.GONE
            statusView.visibility = View.VISIBLE
            adapter?.setTips(TipsManager.toTipItems(generalTips), TipsManager.toTipItems(fastingTips))
        }
    }

    /**
     * Returns early while the completion screen is showing. It also waits until the views are
     * bound and x() holds, and needs an attached activity.
     */
    private fun updateStatus(animated: Boolean) {
        if (completionShown) {
            // Do not restore UI states if the completion animation is still showing
            return
        }
        if (::hintView.isInitialized && x()) {
            val activity = activity ?: return
            val status: FastingStatus = FastingDataManager.getInstance(activity).fastingStatus
            val elapsedMs = FastingDataManager.getInstance(activity).elapsedTime
            val startTimestamp = FastingDataManager.getInstance(activity).fastingTimestamp
            val endTimestamp = FastingDataManager.getInstance(activity).goalEndTime
            val offsetMs = FastingDataManager.getInstance(activity).timeUntilFast
            val goalMs = FastingDataManager.getInstance(activity).goalDuration
            val isFasting = status.isFasting()
            val countUp = UserPreferences.getInstance(activity).isCountUp()
            // Example with a 16 h goal and 10 h elapsed: count-up shows 10 h, countdown shows 6 h.
            // The ring animates only when animated is true and more than 30 minutes have elapsed.
            if (isFasting) {
                if (!ringVisible) {
                    scrollView?.postDelayed({
                        scrollView?.smoothScrollTo(0, guideMargin.toInt())
                    }, 100L)
                }
                ringVisible = true
                fastingIcon.visibility = View.VISIBLE
                (statusLabel.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
                fastingIcon.setImageResource(ThemeResources.fastingIcon(themeType))
                if (LocaleUtils.isRtl(activity)) {
                    fastingIcon.scaleX = -1f
                } else {
                    fastingIcon.scaleX = 1f
                }
                hintView.text = getString(R.string.quick_start_my_fasting_plan)
                statusLabel.text = getString(if (countUp) R.string.vig_string_fasting2 else R.string.vigour_dollar)
                durationView.text = DurationUtils.format(if (countUp) elapsedMs else goalMs - elapsedMs)
                updateProgressRing(isFasting, elapsedMs, goalMs, animated && elapsedMs / 60000L > 30L, countUp)
            } else {
                // When not fasting, the ring counts up elapsed out of elapsed plus timeUntilFast,
                // and the duration shows timeUntilFast.
                ringVisible = false
                (dialog as BaseDialog?)?.dismissDialog()
                fastingIcon.visibility = View.GONE
                (statusLabel.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                    resources.getDimension(R.dimen.d20dp).toInt()
                hintView.text = getString(R.string.vigour_serious_explo)
                statusLabel.text = getString(R.string.vigour_dollar)
                durationView.text = DurationUtils.format(offsetMs)
                updateProgressRing(isFasting, elapsedMs, elapsedMs + offsetMs, animated, true)
            }
            timeView.text = DateTexts.formatDateTime(activity, endTimestamp)
            statusView.setFastingTimestamp(startTimestamp)
            // Both branches apply topMarginValue to the countdown view. Only the fasting branch
            // shows the status view, progress label and divider.
            if (isFasting) {
                adapter?.setMode(TipsMode.FASTING, startTimestamp)
                (countdownView.layoutParams as ConstraintLayout.LayoutParams).topMargin = topMarginValue
                statusView.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                progressLabel.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                descriptionView.setFastingType(DescriptionType.FASTING)
                headline.text = getString(R.string.quick_start_fast_title)
                subtitle.text = getString(R.string.quick_start_fast_title)
            } else {
                adapter?.setMode(TipsMode.NOT_FASTING, startTimestamp)
                (countdownView.layoutParams as ConstraintLayout.LayoutParams).topMargin = topMarginValue
                statusView.visibility = View.GONE
                recyclerView.visibility = View.GONE
                progressLabel.visibility = View.GONE
                divider.visibility = View.GONE
                descriptionView.setFastingType(DescriptionType.NOT_FASTING)
                headline.text = getString(R.string.quick_start_not_fast_title)
                subtitle.text = getString(R.string.quick_start_not_fast_title)
            }
            percentView.visibility = View.VISIBLE
            timeView.visibility = View.VISIBLE
            // The over-fasting layout overrides the texts set above. Duration becomes elapsed
            // minus goal, prefixed by a codec string except in RTL. The percent uses integer math:
            // 18 h over 16 h gives 112. The goalMs > 0 guard avoids dividing by zero.
            if (status == FastingStatus.OVER_FASTING) {
                fastingIcon.visibility = View.GONE
                (statusLabel.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                    resources.getDimension(R.dimen.d20dp).toInt()
                statusLabel.text = getString(R.string.vigour_todo)
                iconView.visibility = View.VISIBLE
                divider.visibility = View.GONE
                if (LocaleUtils.isRtl(activity)) {
                    durationView.text = DurationUtils.format(elapsedMs - goalMs)
                } else {
                    durationView.text = StringCodec.decode("", "") + DurationUtils.format(elapsedMs - goalMs)
                }
                if (goalMs > 0L) {
                    percentView.text = PercentTexts.format(activity, (100 * elapsedMs / goalMs).toString())
                }
                timeView.text = DurationUtils.format(elapsedMs)
                progressLabel.visibility = View.GONE
            } else {
                // Example: 8 h elapsed of a 16 h goal writes 50 into the progress label, drawn at
                // 60% opacity.
                iconView.visibility = View.GONE
                if (isFasting) {
                    percentView.text = getString(R.string.vigour_goal)
                } else {
                    percentView.text = getString(R.string.vigour_estimated)
                }
                progressLabel.alpha = 0.6f
                if (goalMs > 0L) {
                    progressLabel.text = getString(
                        R.string.vigour_youve, (100 * elapsedMs / goalMs).toString())
                }
            }
            // completed display
            if (status == FastingStatus.OVER_FASTING) {
                // Only an animated call switches to the completed group, holds the ring at goal
                // over goal and sets completionShown. A non-animated call keeps the over-fasting
                // texts without the completed layout.
                if (animated) {
                    completionShown = true
                    progressLabel.visibility = View.GONE
                    divider.visibility = View.GONE
                    quickPlanGroup.visibility = View.GONE
                    tipsList.visibility = View.GONE
                    completedGroup.visibility = View.VISIBLE
                    iconView.visibility = View.GONE
                    percentView.visibility = View.GONE
                    timeView.visibility = View.GONE

                    countdownView.setState(CountdownState(ProgressMode.FASTING, goalMs, goalMs), false)
                    // Uses the view's lifecycle scope, so the three-second wait and the dialog are
                    // cancelled if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(3000L)
                        val fastingActivity = activity
                        EndFastingDialog(fastingActivity, GuideQuickPlanProcessingFragment_CancelListener(this@GuideQuickPlanProcessingNewFragment)).show()
                    }
                }
            } else {
                // Any status other than over-fasting restores the quick-plan group and tips, and
                // hides the completed group.
                quickPlanGroup.visibility = View.VISIBLE
                tipsList.visibility = View.VISIBLE
                completedGroup.visibility = View.GONE
            }

            // Re-applied last because the branches above may have made these views visible.
            if (isHidden) {
                statusView.visibility = View.GONE
                recyclerView.visibility = View.GONE
            }
            updateTimes(FastingDataManager.getInstance(activity).currentPlan)
        }
    }

    /**
     * Moves the first period to start at timestamp while keeping its length. Example: a 16 h
     * period with timestamp 17 h ago ends 1 h ago, so completionShown stays set. An empty period
     * list throws on the index.
     */
    fun shiftStartTime(timestamp: Long) {
        val activity = activity ?: return
        val goalEnd = FastingDataManager.getInstance(activity).currentPlan.periods[0].end
        val goalStart = FastingDataManager.getInstance(activity).currentPlan.periods[0].start
        val goalDuration = goalEnd - goalStart
        val newDate = goalDuration + timestamp
        if (newDate > System.currentTimeMillis()) {
            completionShown = false
        }
        // Marks the fast as overdue when more time than DurationUtils.toMillis(2, 0, 5) has passed
        // since the new end.
        if (System.currentTimeMillis() - newDate > DurationUtils.toMillis(2, 0, 5)) {
            FastingDataManager.isOverdue = true
        }
        // The plan and its first period are both rewritten, then saved before listeners are
        // notified, so they read the new times.
        FastingDataManager.getInstance(activity).startTime = timestamp
        FastingDataManager.getInstance(activity).currentPlan.start = timestamp
        FastingDataManager.getInstance(activity).currentPlan.end = newDate
        FastingDataManager.getInstance(activity).currentPlan.periods[0].start = timestamp
        FastingDataManager.getInstance(activity).currentPlan.periods[0].end = newDate
        FastingDataManager.getInstance(activity).save(activity)
        FastingDataManager.getInstance(activity).notifyChanged(activity)
        updateTimes(FastingDataManager.getInstance(activity).currentPlan)
    }
}

/**
 * Listener for EndFastingDialog that ends the fast for the given fragment.
 */
class GuideQuickPlanProcessingFragment_CancelListener(
    private val fragment: GuideQuickPlanProcessingNewFragment
) : EndFastingDialog.Listener {
    /**
     * With an attached activity, it tracks events and finishes the fast, then cancels the
     * fragment's animator. Any exception is swallowed, and then completionShown is not cleared,
     * because clearing it is the last step in the try block.
     */
    override fun onEndFasting() {
        try {
            val a = fragment.activity
            if (a != null) {
                EventTracker.track(a)
                EventTracker.track(a)
                FastingDataManager.getInstance(a).finishFasting(1, a)
            }
            val animator = fragment.animator
            if (animator != null) {
                animator.removeAllListeners()
                animator.cancel()
            }
            fragment.completionShown = false
        } catch (ignored: Exception) {
        }
    }
}

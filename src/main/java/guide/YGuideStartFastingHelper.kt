/*
 * Runs a guided overlay on top of a quick-plan processing page. changeStep moves it through steps
 * 1 to 4, and step 5 closes it. Each step shows a mask over one page view, posted to that view
 * with the current scroll offset, and then fades in a bubble. Step work runs in coroutines on the
 * activity's lifecycleScope. Only the latest one, held in changeJob, survives a step change.
 * layoutBubbles shrinks every bubble once if they would overlap the next button. On close, the
 * companion's guideStep becomes 3, which makes canShow refuse for the rest of the process.
 */
package guide

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger2
import app.analytics.GuideEvents
import app.analytics.ReminderSender
import app.analytics.ExploreEvents
import app.analytics.GuideTracker
import types.FastingState
import app.repository.AppPreferences2
import app.repository.FastingManager
import app.ui2.show
import app.ui2.hide
import app.ui2.makeInvisible
import goaltext.GoalTextFormatter
import app.util.ErrorMessages
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.views.YGuideFastMaskView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity is cast to LifecycleOwner when a step is launched, and to MainActivity when the
 * guide closes, so it must be a LifecycleOwner. rootView must contain every id looked up below,
 * because the lookups happen lazily on first use.
 */
class YGuideStartFastingHelper(
    val activity: Activity,
    val processingPage: GuideQuickPlanProcessingFragment,
    val rootView: View
) {

    /**
     * Each Group switches the visibility of one step's views together; changeStep makes all five
     * invisible before it shows the group for the new step.
     */
    val grGuideBack by lazy { rootView.findViewById<Group>(R.id.group_back) }
    val grFastingTime by lazy { rootView.findViewById<Group>(R.id.group_step_fasting_time) }
    val grFatBurning by lazy { rootView.findViewById<Group>(R.id.group_step_fat_burning) }
    val grStartFasting by lazy { rootView.findViewById<Group>(R.id.group_step_start_fasting) }
    val grTimeSet by lazy { rootView.findViewById<Group>(R.id.group_step_time_set) }

    val ivFastingTime by lazy { rootView.findViewById<ImageView>(R.id.iv_step_fasting_time) }
    val ivStart by lazy { rootView.findViewById<ImageView>(R.id.iv_step_fat_burning) }
    val tvGuideBack by lazy { rootView.findViewById<TextView>(R.id.tv_guide_back) }
    val ivGuideBack by lazy { rootView.findViewById<ImageView>(R.id.iv_guide_back_icon) }
    val ivTimeSet by lazy { rootView.findViewById<ImageView>(R.id.iv_step_start_fasting) }
    val ivLastStep by lazy { rootView.findViewById<ImageView>(R.id.iv_step_time_set) }

    val viewFastingTimeBubble by lazy { rootView.findViewById<View>(R.id.layout_step_fasting_time) }
    val viewFatBurning by lazy { rootView.findViewById<View>(R.id.layout_step_fat_burning) }
    val viewStartBubble by lazy { rootView.findViewById<View>(R.id.layout_step_start_fasting) }
    val viewTimeSetBubble by lazy { rootView.findViewById<View>(R.id.layout_step_time_set) }
    /**
     * The mask is shown on each step change, reset and hidden at step 5, and positioned by the
     * layout tasks that the steps post.
     */
    val maskView by lazy { rootView.findViewById<YGuideFastMaskView>(R.id.mask_view) }

    val tvGuideNext by lazy { rootView.findViewById<ShapeTextView>(R.id.tv_guide_next) }
    val tvGuideSkip by lazy { rootView.findViewById<TextView>(R.id.tv_guide_skip) }

    val startArrowImage by lazy { rootView.findViewById<ImageView>(R.id.layout_step_start_fasting_iv_bubble_arrow) }
    val startTitleText by lazy { rootView.findViewById<TextView>(R.id.layout_step_start_fasting_tv_bubble_title) }
    val startDescText by lazy { rootView.findViewById<TextView>(R.id.layout_step_start_fasting_tv_bubble_desc) }

    val fastingArrowImage by lazy { rootView.findViewById<ImageView>(R.id.layout_step_fasting_time_iv_bubble_arrow) }
    val fastingTitleText by lazy { rootView.findViewById<TextView>(R.id.layout_step_fasting_time_tv_bubble_title) }
    val fastingDescText by lazy { rootView.findViewById<TextView>(R.id.layout_step_fasting_time_tv_bubble_desc) }

    val fatBurningArrowImage by lazy { rootView.findViewById<ImageView>(R.id.layout_step_fat_burning_iv_bubble_arrow) }
    val fatBurningTitleText by lazy { rootView.findViewById<TextView>(R.id.layout_step_fat_burning_tv_bubble_title) }
    val fatBurningDescText by lazy { rootView.findViewById<TextView>(R.id.layout_step_fat_burning_tv_bubble_desc) }

    val timeSetArrowImage by lazy { rootView.findViewById<ImageView>(R.id.layout_step_time_set_iv_bubble_arrow) }
    val timeSetTitleText by lazy { rootView.findViewById<TextView>(R.id.layout_step_time_set_tv_bubble_title) }
    val timeSetDescText by lazy { rootView.findViewById<TextView>(R.id.layout_step_time_set_tv_bubble_desc) }

    /**
     * Read once per helper instance because of lazy, so later changes to the preference are not
     * seen here.
     */
    val isXGuideShowing: Boolean by lazy {
        AppPreferences2.instanceProvider.getInstance(activity as Activity).isXGuideFastTrackerShowed()
    }

    /**
     * Starts at 0, so the first changeStep(1) is not rejected by the same-step check.
     */
    var currentStep = 0
    /**
     * null means not measured yet, true means compact sizes were applied, and false means the
     * bubbles fit; once it is non-null, layoutBubbles does nothing.
     */
    var bubblesLaidOut: Boolean? = null
    /**
     * When true, step 3 is skipped: going back from it leads to step 2, and going forward leads to
     * step 4.
     */
    var fastingStarted = false

    /** Whether the page runs left to right (the masks and arrows are placed for that direction). */
    val isEnabled: Boolean
        get() = activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR
    /**
     * When false, a forward move to step 1 waits initialDelay before it shows the mask; when true,
     * step 1 is shown at once.
     */
    var autoAdvance = false
    /**
     * Time of the last accepted call, used for the 700 ms window in changeStep.
     */
    var lastChangeTime = 0L
    var changeJob: Job? = null
    /**
     * Milliseconds that the first forward entry into step 1 waits before it logs and shows
     * anything.
     */
    var initialDelay = 3000L
    /**
     * While this stays negative, both logging methods return without recording anything.
     */
    var sessionId = -1
    /**
     * Steps for which a reminder has already been posted, so each step posts at most once per
     * helper instance.
     */
    val shownSteps = mutableSetOf<Int>()

    // 气泡与下一步按钮重叠时，缩小字号和边距
    fun layoutBubbles() {
        // Measurement needs both the countdown view and the start bubble to be laid out, which
        // means nonzero bottom and height; until then the flag stays null and the next step tries
        // again. For example, a bottom of 900 plus a height of 400 gives 1300, and if the next
        // button's top is 1200, compact sizes are applied.
        if (bubblesLaidOut == null) {
            val seekBar = processingPage.getCountdownView()
            if (seekBar.bottom != 0) {
                if (viewStartBubble.height != 0) {
                    val bubbleBottom = seekBar.bottom + viewStartBubble.height
                    if (bubbleBottom > tvGuideNext.top) {
                        bubblesLaidOut = true
                        setArrowMargin(startArrowImage)
                        setTitleMargin(startTitleText)
                        setDescMargin(startDescText)
                        setArrowMargin(fastingArrowImage)
                        setTitleMargin(fastingTitleText)
                        setDescMargin(fastingDescText)
                        setArrowMargin(fatBurningArrowImage)
                        setTitleMargin(fatBurningTitleText)
                        setDescMargin(fatBurningDescText)
                        setArrowMargin(timeSetArrowImage)
                        setTitleMargin(timeSetTitleText)
                        setDescMargin(timeSetDescText)
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension is applied as raw
                        // pixels.
                        tvGuideNext.setTextSize(0, (activity as Activity).resources.getDimension(2131101639))
                        val params = tvGuideNext.layoutParams as? ConstraintLayout.LayoutParams
                        params?.dimensionRatio = Strings.decode("", "")
                        params?.matchConstraintMaxHeight = (activity as Activity).resources.getDimension(2131100314).toInt()
                        params?.goneBottomMargin = (activity as Activity).resources.getDimension(2131100200).toInt()
                        params?.bottomMargin = (activity as Activity).resources.getDimension(2131100170).toInt()
                        // Assigning the layout params again makes the button lay itself out with
                        // the changed values.
                        tvGuideNext.layoutParams = params
                        // The skip text and the back icon also get tighter margins and maximum
                        // sizes, so the bottom controls fit with the compacted bubbles.
                        val skipLp = tvGuideSkip.layoutParams as ConstraintLayout.LayoutParams
                        skipLp.bottomMargin = (activity as Activity).resources.getDimension(2131100152).toInt()
                        tvGuideSkip.layoutParams = skipLp
                        val backLp = ivGuideBack.layoutParams as ConstraintLayout.LayoutParams
                        backLp.matchConstraintMaxHeight = (activity as Activity).resources.getDimension(2131100188).toInt()
                        backLp.matchConstraintMaxWidth = (activity as Activity).resources.getDimension(2131100188).toInt()
                        ivGuideBack.layoutParams = backLp
                    } else {
                        bubblesLaidOut = false
                    }
                }
            }
        }
    }

    /**
     * Both views start transparent and 80 px lower, then move up into place over 520 ms; step 1
     * calls this 400 ms after positioning the mask.
     */
    fun showStartFastingBubble() {
        viewStartBubble.alpha = 0f
        ivTimeSet.alpha = 0f
        viewStartBubble.translationY = 80f
        ivTimeSet.translationY = 80f
        grStartFasting.show()
        viewStartBubble.animate().alpha(1.0f).translationY(0.0f).setDuration(520).start()
        ivTimeSet.animate().alpha(1.0f).translationY(0.0f).setDuration(520).start()
    }

    /**
     * Unless fromSkip is set, calls within 700 ms of the last accepted one are dropped. The step
     * is then clamped to 0..5, and a call for the current step is ignored. All step views are
     * hidden and the previous job is cancelled before the new step is built. For example,
     * changeStep(7) becomes 5 and closes the guide, while changeStep(-1) becomes 0, matches no
     * branch, and leaves only the mask and the skip text visible.
     */
    fun changeStep(stepParam: Int, isBack: Boolean = false, fromSkip: Boolean = false) {
        var step = stepParam
        // 非强制切换时，700ms 内的重复切换忽略
        if (!fromSkip) {
            val elapsed = System.currentTimeMillis() - lastChangeTime
            // For example, with lastChangeTime at 10000 and the clock at 10500, the elapsed 500 ms
            // is under 700 and the call returns. abs also drops calls if the clock moved back by
            // less than 700 ms.
            if (Math.abs(elapsed) < 700L) return
        }
        // The time is stored before the clamp and the same-step check, so even a call that is then
        // ignored restarts the 700 ms window.
        lastChangeTime = System.currentTimeMillis()
        if (step > 5) step = 5
        if (step <= 0) step = 0
        if (currentStep == step) return
        currentStep = step
        maskView.show()
        tvGuideSkip.show()
        tvGuideNext.makeInvisible()
        grStartFasting.makeInvisible()
        grFastingTime.makeInvisible()
        grFatBurning.makeInvisible()
        grTimeSet.makeInvisible()
        grGuideBack.makeInvisible()
        // This stops a delayed reveal from the previous step, such as step 1's wait of
        // initialDelay, from showing its bubble over the new step.
        changeJob?.cancel(null)

        when (step) {
            5 -> {
                GuideEvents.logger.resetActivityScreen(activity as Activity)
                maskView.reset()
                maskView.hide()
                tvGuideSkip.makeInvisible()
                // The elvis operator binds tighter than the comparison, so a missing scroll view
                // counts as offset 0 and nothing is scrolled.
                if (processingPage.scrollView?.scrollY ?: 0 > 0) {
                    processingPage.scrollView?.scrollTo(0, 0)
                }
                closeGuide()
            }
            4 -> {
                logStepOnce(4)
                tvGuideNext.text = (activity as Activity).getString(2131820599)
                // The footer task is posted with the scroll offset read now and runs from the
                // footer's message queue. After 400 ms, the time-set bubble and its image fade in.
                changeJob = (activity as LifecycleOwner).lifecycleScope.launch {
                    layoutBubbles()
                    tvGuideNext.show()
                    grGuideBack.show()
                    val scrollY = processingPage.scrollView?.scrollY ?: 0
                    val timeSetView = processingPage.getFooter()
                    timeSetView.post(TimeSetMaskLayoutTask(this@YGuideStartFastingHelper, scrollY))
                    delay(400L)
                    viewTimeSetBubble.alpha = 0f
                    ivLastStep.alpha = 0f
                    viewTimeSetBubble.translationY = 80f
                    ivLastStep.translationY = 80f
                    grTimeSet.show()
                    viewTimeSetBubble.animate().alpha(1.0f).translationY(0.0f).setDuration(520).start()
                    ivLastStep.animate().alpha(1.0f).translationY(0.0f).setDuration(520).start()
                }
            }
            3 -> {
                if (fastingStarted) {
                    if (isBack) {
                        // These nested calls pass fromSkip as true because lastChangeTime was just
                        // set and the 700 ms check would otherwise drop them. currentStep is
                        // already 3, so the nested call is not ignored as a repeat. For example,
                        // pressing next at step 2 calls changeStep(3), which forwards to
                        // changeStep(4).
                        changeStep(2, true, true)
                    } else {
                        changeStep(4, false, true)
                    }
                } else {
                    logStepOnce(3)
                    // Steps 2 and 3 use the same button label resource; step 4 uses a different
                    // one.
                    tvGuideNext.text = (activity as Activity).getString(2131822656)
                    changeJob = (activity as LifecycleOwner).lifecycleScope.launch {
                        layoutBubbles()
                        tvGuideNext.show()
                        grGuideBack.show()
                        val scrollY = processingPage.scrollView?.scrollY ?: 0
                        val fireView = processingPage.getCountdownView().countdownFireView
                        // The fire view may be null, in which case no task is posted but the
                        // bubble is still shown after 400 ms.
                        fireView?.post(FireCountdownLayoutTask(this@YGuideStartFastingHelper, scrollY))
                        delay(400L)
                        viewFatBurning.alpha = 0f
                        ivStart.alpha = 0f
                        viewFatBurning.translationY = 80f
                        ivStart.translationY = 80f
                        grFatBurning.show()
                        viewFatBurning.animate().alpha(1.0f).translationY(0.0f).setDuration(520).start()
                        ivStart.animate().alpha(1.0f).translationY(0.0f).setDuration(520).start()
                    }
                }
            }
            2 -> {
                logStepOnce(2)
                tvGuideNext.text = (activity as Activity).getString(2131822656)
                changeJob = (activity as LifecycleOwner).lifecycleScope.launch {
                    layoutBubbles()
                    tvGuideNext.show()
                    grGuideBack.show()
                    val scrollY = processingPage.scrollView?.scrollY ?: 0
                    val durationView = processingPage.getDurationView()
                    durationView.post(FastingTimeLayoutTask(this@YGuideStartFastingHelper, scrollY))
                    delay(400L)
                    viewFastingTimeBubble.alpha = 0f
                    ivFastingTime.alpha = 0f
                    viewFastingTimeBubble.translationY = 80f
                    ivFastingTime.translationY = 80f
                    grFastingTime.show()
                    viewFastingTimeBubble.animate().alpha(1.0f).translationY(0.0f).setDuration(520).start()
                    ivFastingTime.animate().alpha(1.0f).translationY(0.0f).setDuration(520).start()
                }
            }
            1 -> {
                // On the first forward entry, the mask and skip text stay hidden during
                // initialDelay, and logging happens only after the wait. If the job is cancelled
                // during the wait, step 1 is never logged for that entry.
                if (!isBack && !autoAdvance) {
                    maskView.makeInvisible()
                    tvGuideSkip.makeInvisible()
                    changeJob = (activity as LifecycleOwner).lifecycleScope.launch {
                        layoutBubbles()
                        delay(initialDelay)
                        logStepOnce(1)
                        maskView.show()
                        val scrollY = processingPage.scrollView?.scrollY ?: 0
                        val countdownView = processingPage.getCountdownView()
                        countdownView.post(MaskPositionRunnable(this@YGuideStartFastingHelper, scrollY))
                        tvGuideSkip.show()
                        tvGuideNext.show()
                        // The back controls are hidden on step 1, since there is no earlier step
                        // to return to.
                        grGuideBack.hide()
                        delay(400L)
                        showStartFastingBubble()
                    }
                } else {
                    // When going back, or with autoAdvance, step 1 is logged immediately and
                    // positioned without the initial wait.
                    logStepOnce(1)
                    changeJob = (activity as LifecycleOwner).lifecycleScope.launch {
                        layoutBubbles()
                        val scrollY = processingPage.scrollView?.scrollY ?: 0
                        val countdownView = processingPage.getCountdownView()
                        countdownView.post(MaskPositionRunnable(this@YGuideStartFastingHelper, scrollY))
                        tvGuideNext.show()
                        grGuideBack.hide()
                        delay(400L)
                        showStartFastingBubble()
                    }
                }
            }
        }
    }

    /**
     * Clears the showing preference, marks the guide complete, hides the overlay and detaches
     * itself from the processing page. Inside MainActivity it only resets the guide flag; any
     * other host activity is finished. An explore event is then logged only while a fast is
     * ACTIVE.
     */
    fun closeGuide() {
        AppPreferences2.instanceProvider.getInstance(activity as Activity).setXGuideStartFastingShowing(activity as Activity, false)
        GuideTracker.getInstance(activity as Activity).markGuideComplete()
        rootView.hide()
        // guideStep lives in the companion, so the value 3 applies to every later helper and every
        // later canShow call in this process.
        guideStep = 3
        processingPage.guideController = null
        if (activity is MainActivity) {
            (activity as MainActivity).setGuideShowing(false)
        } else {
            (activity as Activity).finish()
        }
        if (FastingManager.getInstance(activity as Activity).state == FastingState.ACTIVE) {
            ExploreEvents.Reporter.logExploreOnce(activity as Activity, Strings.decode("", ""), true)
        }
    }

    /**
     * Records the same tracking event as logStepOnce, but with an empty second argument and no
     * reminder. Steps outside 1..4, or a negative sessionId, are ignored.
     */
    fun logStepShown(step: Int) {
        if (step !in 1..4) return
        if (sessionId < 0) return
        val params = GoalTextFormatter.format(sessionId, "", "", ErrorMessages.get(step))
        AnalyticsLogger2.EventLogger.trackNewGuidance913(activity as Activity, params)
    }

    /**
     * Tracks the event on every call, but posts the reminder for a step only the first time that
     * step appears in shownSteps.
     */
    fun logStepOnce(step: Int) {
        if (step !in 1..4) return
        if (sessionId < 0) return
        val params = GoalTextFormatter.format(sessionId, "JnMebwdf", "", ErrorMessages.get(step))
        AnalyticsLogger2.EventLogger.trackNewGuidance913(activity as Activity, params)
        if (step !in shownSteps) {
            shownSteps.add(step)
            ReminderSender.SenderActions.postForId(activity as Activity, step.toString())
        }
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels for the top margin.
     */
    fun setArrowMargin(view: ImageView) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = (activity as Activity).resources.getDimensionPixelSize(2131100213)
        view.layoutParams = params
    }

    /**
     * Sets a pixel text size and a top margin on a bubble description, then requests layout so the
     * change shows on the next pass.
     */
    fun setDescMargin(view: TextView) {
        view.setTextSize(0, (activity as Activity).resources.getDimension(2131101635))
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = (activity as Activity).resources.getDimensionPixelSize(2131100164)
        view.layoutParams = params
        view.requestLayout()
    }

    /**
     * Titles use the same top-margin dimension as descriptions but a different text size.
     */
    fun setTitleMargin(view: TextView) {
        view.setTextSize(0, (activity as Activity).resources.getDimension(2131101637))
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = (activity as Activity).resources.getDimensionPixelSize(2131100164)
        view.layoutParams = params
        view.requestLayout()
    }


    /**
     * State shared by every helper instance for as long as the process lives.
     */
    companion object {
        /**
         * Becomes 3 when the guide closes; canShow treats 1 and 2 as allowed and 3 as refused.
         */
        var guideStep = 0

        /** The guide's step, under the name the fasting page reads (2: the guide is running). */
        val guideStage: Int
            get() = guideStep
        var flag = false

        /**
         * When guideStep is neither 1, 2 nor 3, the guide is allowed only when no fast exists
         * (state NONE) and the choose-one-plan preference is unset. For example, with guideStep 0
         * and an ACTIVE fast, this returns false.
         */
        fun canShow(context: androidx.fragment.app.FragmentActivity): Boolean {
            // 静态 guideStep 状态判断：1/2 允许，3 禁止
            val gs = guideStep
            if (gs == 1 || gs == 2) return true
            if (gs == 3) return false

            // 其他值时继续下面的逻辑
            val manager = FastingManager.getInstance(context)
            if (manager.state != FastingState.NONE) return false

            val prefs = AppPreferences2.instanceProvider.getInstance(context)
            return !prefs.isShowedChooseOnePlanPage2
        }
    }

}

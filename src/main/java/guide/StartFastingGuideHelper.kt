/*
 * Runs a step-by-step guide over the fasting page: a mask view lights up one host view per step,
 * and a bubble with text and a looping Lottie animation fades in below it. changeStep drives every
 * switch. It debounces calls, clamps the step to 0..6, hides all step groups, resets the mask and
 * cancels the previous queued job. Then it launches a coroutine on the activity's lifecycleScope
 * that sizes the bubbles, posts a positioning runnable on the host view and, 400 ms later,
 * animates the step's content in. Step 6 ends the guide through finishGuide. The companion's
 * guideState is shared by all instances and read by shouldShowGuide.
 */
package guide

import android.animation.ValueAnimator
import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger2
import app.analytics.ExploreEvents
import app.analytics.GuideEvents
import app.analytics.GuideTracker
import app.analytics.ReminderSender
import types.FastingState
import goaltext.GoalTextFormatter
import app.listeners.FastingNewFeedBackHolder
import app.repository.AppPreferences2
import app.repository.FastingManager
import app.text.Strings
import app.ui2.hide
import app.ui2.makeInvisible
import app.ui2.show
import app.util.ErrorMessages
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.views.YGuideFastMaskView
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedHashSet
import kotlin.math.abs

/**
 * The activity must also be a LifecycleOwner, because every step launch casts it to one. The host
 * supplies the views to highlight and the scroll view. rootView holds all the overlay views looked
 * up below.
 */
class StartFastingGuideHelper(
    private val activity: Activity,
    internal val host: FastingNewFeedBackHolder,
    val rootView: View
) {
    /**
     * Both fields are static, so their values outlive any single helper instance and are shared by
     * every helper.
     */
    companion object {
        /**
         * 引导状态：
         * 1、2 = 引导中
         * 3 = 引导结束
         */
        @JvmField
        var guideState: Int = 0

        @JvmField
        var guideShown: Boolean = false

        /**
         * A guide already in progress (1 or 2) always returns true, and a finished one (3) always
         * returns false, without checking preferences. Any other value, including the initial 0,
         * falls through to the two rules. For example, guideState 0 with an ACTIVE fast gives
         * false.
         */
        fun shouldShowGuide(context: FragmentActivity): Boolean {
            when (guideState) {
                1, 2 ->
                    return true
                3 -> return false
            }

            // 规则1：禁食状态为 none
            if (FastingManager.getInstance(context).state != FastingState.NONE) return false

            // 规则2：未展示过选择计划页
            if (AppPreferences2.getInstance(context).isShowedChooseOnePlanPage2) {
                return false
            }
            return true
        }
    }

    /**
     * Last step applied by changeStep. It starts at 0, so a first call with 0 or a negative step
     * (clamped to 0) counts as "no change" and returns early.
     */
    private var currentStep = 0

    /**
     * Each view below is looked up in rootView on first access and then cached, so the overlay
     * layout must already be inflated into rootView before any step runs.
     */
    private val backGroup by lazy {
        rootView.findViewById<Group>(R.id.start_fasting_guide_back_group)
    }
    private val fastingTimeGroup by lazy {
        rootView.findViewById<Group>(R.id.start_fasting_guide_fasting_time_group)
    }
    private val fatBurningGroup by lazy {
        rootView.findViewById<Group>(R.id.start_fasting_guide_fat_burning_group)
    }
    private val startFastingGroup by lazy {
        rootView.findViewById<Group>(R.id.start_fasting_guide_start_fasting_group)
    }
    private val timeSetGroup by lazy {
        rootView.findViewById<Group>(R.id.start_fasting_guide_time_set_group)
    }
    private val completeFastingGroup by lazy {
        rootView.findViewById<Group>(R.id.start_fasting_guide_complete_fasting_group)
    }
    private val stepGroupRoot by lazy {
        rootView.findViewById<View>(R.id.start_fasting_guide_step_group)
    }
    private val backIcon by lazy {
        rootView.findViewById<ImageView>(R.id.start_fasting_guide_back_iv)
    }
    private val startFastingLottie by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.start_fasting_guide_start_fasting_lottie)
    }
    private val fatBurningLottie by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.start_fasting_guide_fat_burning_lottie)
    }
    private val timeSetLottie by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.start_fasting_guide_time_set_lottie)
    }
    private val completeFastingLottie by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.start_fasting_guide_complete_fasting_lottie)
    }
    private val fastingTimeLottie by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.start_fasting_guide_fasting_time_lottie)
    }
    private val fastingTimeView by lazy {
        rootView.findViewById<View>(R.id.start_fasting_guide_fasting_time)
    }
    private val fatBurningView by lazy {
        rootView.findViewById<View>(R.id.start_fasting_guide_fat_burning)
    }
    /**
     * Besides being shown per step, its measured height is the sample bubble height that
     * layoutBubbles uses for its overlap test.
     */
    val startFastingView by lazy {
        rootView.findViewById<View>(R.id.start_fasting_guide_start_fasting)
    }
    private val timeSetView by lazy {
        rootView.findViewById<View>(R.id.start_fasting_guide_time_set)
    }
    private val completeFastingView by lazy {
        rootView.findViewById<View>(R.id.start_fasting_guide_complete_fasting)
    }
    private val maskView by lazy {
        rootView.findViewById<YGuideFastMaskView>(R.id.start_fasting_guide_dim)
    }
    private val nextButton by lazy {
        rootView.findViewById<ShapeTextView>(R.id.start_fasting_guide_next_btn)
    }
    private val skipButton by lazy {
        rootView.findViewById<TextView>(R.id.start_fasting_guide_skip_btn)
    }
    private val startFastingBubbleArrow by lazy {
        rootView.findViewById<ImageView>(R.id.start_fasting_bubble_1_arrow)
    }
    private val startFastingBubbleTitle by lazy {
        rootView.findViewById<TextView>(R.id.start_fasting_bubble_1_title)
    }
    private val startFastingBubbleDesc by lazy {
        rootView.findViewById<TextView>(R.id.start_fasting_bubble_1_desc)
    }
    private val extraView1 by lazy {
        rootView.findViewById<View>(R.id.start_fasting_bubble_1_extra)
    }
    private val fastingTimeBubbleArrow by lazy {
        rootView.findViewById<ImageView>(R.id.fasting_time_guide_arrow)
    }
    private val fastingTimeBubbleTitle by lazy {
        rootView.findViewById<TextView>(R.id.fasting_time_guide_title)
    }
    private val fastingTimeBubbleDesc by lazy {
        rootView.findViewById<TextView>(R.id.fasting_time_guide_desc)
    }
    private val extraView2 by lazy {
        rootView.findViewById<View>(R.id.fasting_time_guide_extra)
    }
    private val fatBurningBubbleArrow by lazy {
        rootView.findViewById<ImageView>(R.id.start_fasting_bubble_3_arrow)
    }
    private val fatBurningBubbleTitle by lazy {
        rootView.findViewById<TextView>(R.id.start_fasting_bubble_3_title)
    }
    private val fatBurningBubbleDesc by lazy {
        rootView.findViewById<TextView>(R.id.start_fasting_bubble_3_desc)
    }
    private val extraView3 by lazy {
        rootView.findViewById<View>(R.id.start_fasting_bubble_3_extra)
    }
    private val timeSetBubbleArrow by lazy {
        rootView.findViewById<ImageView>(R.id.start_fasting_guide_time_set_arrow)
    }
    private val timeSetBubbleTitle by lazy {
        rootView.findViewById<TextView>(R.id.start_fasting_guide_time_set_title)
    }
    private val timeSetBubbleDesc by lazy {
        rootView.findViewById<TextView>(R.id.start_fasting_guide_time_set_desc)
    }
    private val extraView4 by lazy {
        rootView.findViewById<View>(R.id.start_fasting_guide_time_set_extra)
    }
    private val completeBubbleArrow by lazy {
        rootView.findViewById<ImageView>(R.id.start_fasting_guide_complete_fasting_arrow)
    }
    private val completeBubbleTitle by lazy {
        rootView.findViewById<TextView>(R.id.start_fasting_guide_complete_fasting_title)
    }
    private val completeBubbleDesc by lazy {
        rootView.findViewById<TextView>(R.id.start_fasting_guide_complete_fasting_desc)
    }

    /**
     * Evaluated once and cached, so a later change to the preference, including the one
     * finishGuide makes, is not reflected here. It is false for any activity that is not a
     * FragmentActivity.
     */
    val guideActive: Boolean by lazy {
        activity is FragmentActivity &&
                AppPreferences2.getInstance(activity).isXGuideStartFastingShowing
    }

    /**
     * 埋点用的 sessionId，小于 0 时不上报。
     */
    var sessionId: Int = -1

    /**
     * When true, step 1 takes the forward entry path even if changeStep was called with isForward
     * false.
     */
    var isFirstVisit: Boolean = false

    /**
     * 已上报过的引导步骤，避免重复上报。
     */
    private val shownSteps = LinkedHashSet<Int>()

    /**
     * 为 true 时跳过第 2 步。
     */
    var isRevisit: Boolean = false


    /** 防抖：记录上次切换步骤的时间 */
    private var lastChangeTime = 0L
    // 当前排队中的任务句柄
    private var pendingJob: Job? = null
    // 气泡是否已按重叠情况调整；null 表示尚未判断
    private var bubblesLaidOut: Boolean? = null


    /**
     * Lights up [target] under the mask for [step] (1 start fasting and 2 fat burning as a circle,
     * 3 time set, 4 complete fasting and 5 fasting time as a rectangle) and sets the step's bubble
     * under it. Run by the step runnables once the page is laid out.
     */
    internal fun highlightStep(step: Int, target: View) {
        // Any step other than 1 to 4 falls to the fasting-time bubble, so 5 and also unexpected
        // values such as 0 or 6 place that bubble.
        val bubble = when (step) {
            1 -> startFastingView
            2 -> fatBurningView
            3 -> timeSetView
            4 -> completeFastingView
            else -> fastingTimeView
        }
        // Screen positions are moved into rootView's coordinate space by subtracting rootView's
        // own screen origin. For example, a target at (100, 900) with rootView at (0, 80) gives
        // left 100 and top 820.
        val targetLoc = IntArray(2)
        val rootLoc = IntArray(2)
        target.getLocationOnScreen(targetLoc)
        rootView.getLocationOnScreen(rootLoc)
        val left = targetLoc[0] - rootLoc[0]
        val top = targetLoc[1] - rootLoc[1]
        // Continuing that example with a 200 x 120 target, the center is (200, 880).
        val center = android.graphics.PointF(left + target.width / 2f, top + target.height / 2f)
        if (step <= 2) {
            // The circle case passes the larger side, 200 in the example, so a non-square target
            // is still fully covered.
            maskView.highlight(center, kotlin.math.max(target.width, target.height), true)
        } else {
            maskView.highlightRect(center, target.width, target.height, true)
        }
        (bubble.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // Places the bubble's top at the target's bottom edge in root coordinates (820 + 120 =
            // 940 in the example). This only happens when the bubble sits in a ConstraintLayout;
            // otherwise its position is left unchanged.
            it.topMargin = top + target.height
            bubble.layoutParams = it
        }
    }

    /**
     * Decides the compact layout at most once per helper. While either measured value is still 0
     * (not laid out yet), it returns without deciding, so the next step retries.
     */
    private fun layoutBubbles() {
        if (bubblesLaidOut != null) return
        val fastBottom = host.countdownView().bottom
        val bottom = startFastingView.height
        if (fastBottom == 0 || bottom == 0) return

        // 气泡与下一步按钮重叠时，调整各气泡及底部按钮
        if (fastBottom + bottom > nextButton.top) {
            // Set before restyling so later steps skip this whole block instead of shrinking
            // margins and text again.
            bubblesLaidOut = true
            setBubbleArrowMargin(startFastingBubbleArrow)
            setBubbleTitleStyle(startFastingBubbleTitle)
            setBubbleDescStyle(startFastingBubbleDesc)
            setBubbleArrowMargin(fastingTimeBubbleArrow)
            setBubbleTitleStyle(fastingTimeBubbleTitle)
            setBubbleDescStyle(fastingTimeBubbleDesc)
            setBubbleArrowMargin(fatBurningBubbleArrow)
            setBubbleTitleStyle(fatBurningBubbleTitle)
            setBubbleDescStyle(fatBurningBubbleDesc)
            setBubbleArrowMargin(timeSetBubbleArrow)
            setBubbleTitleStyle(timeSetBubbleTitle)
            setBubbleDescStyle(timeSetBubbleDesc)
            setBubbleArrowMargin(completeBubbleArrow)
            setBubbleTitleStyle(completeBubbleTitle)
            setBubbleDescStyle(completeBubbleDesc)

            // 底部按键
            nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.y_12_sp))
            val params = nextButton.layoutParams as? ConstraintLayout.LayoutParams
            params?.dimensionRatio = Strings.decode("", "")
            params?.matchConstraintMaxHeight = activity.resources.getDimension(R.dimen.y_64_dp).toInt()
            params?.goneBottomMargin = activity.resources.getDimension(R.dimen.y_38_dp).toInt()
            params?.bottomMargin = activity.resources.getDimension(R.dimen.y_18_dp).toInt()
            nextButton.layoutParams = params

            // 底部 Skip
            (skipButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = activity.resources.getDimension(R.dimen.y_10_dp).toInt()
                skipButton.layoutParams = this
            }

            // Back 图标
            (backIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintMaxHeight = activity.resources.getDimension(2131100188).toInt()
                matchConstraintMaxWidth = activity.resources.getDimension(2131100188).toInt()
                backIcon.layoutParams = this
            }
        } else {
            // Recording false also makes the decision final: no compaction happens later even if
            // the layout changes after this first measurement.
            bubblesLaidOut = false
        }
    }

    /**
     * The bubble and its Lottie start transparent and 80 px lower, then slide up and fade in over
     * 520 ms. The group is shown first so the animation is visible.
     */
    private fun showStartFastingStep() {
        startFastingView.alpha = 0f
        startFastingLottie.alpha = 0f
        startFastingView.translationY = 80f
        startFastingLottie.translationY = 80f
        startFastingGroup.show()
        startFastingView.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(520)
            .start()
        startFastingLottie.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(520)
            .start()
        startFastingLottie?.apply {
            visibility = View.VISIBLE
            setAnimation(Strings.decode("", ""))
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
    }

    /**
     * Entry point for moving between steps. Forward and backward entry differ only for step 1, and
     * step 2 can be skipped when isRevisit is set.
     */
    fun changeStep(step: Int, isForward: Boolean = false, ignoreDebounce: Boolean = false) {
        // 过滤重复触发
        if (!ignoreDebounce && abs(System.currentTimeMillis() - lastChangeTime) < 700) return // 强制时不走防抖
        // Updated before clamping and before the same-step check, so even a call that changes
        // nothing restarts the 700 ms window.
        lastChangeTime = System.currentTimeMillis()

        // 容错夹紧范围
        val target = when {
            // Out-of-range input is clamped, for example 9 becomes 6 and -2 becomes 0.
            step > 6 -> 6
            step <= 0 -> 0
            else -> step
        }
        // Repeating the current step is ignored, so its animations and analytics are not replayed.
        if (currentStep == target) return

        currentStep = target
        // 立即隐藏所有内容
        maskView.show()
        skipButton.show()
        nextButton.hide()
        startFastingGroup.hide()
        fastingTimeGroup.hide()
        fatBurningGroup.hide()
        timeSetGroup.hide()
        completeFastingGroup.hide()
        backGroup.hide()
        // Resets the next button to the narrower width. Step 1 widens it again later.
        setNextButtonBias(true)
        // 重置遮罩
        maskView.apply {
            isAnimating = false
            animator?.removeAllUpdateListeners()
            animator?.cancel()
            animator = null
            maskPath.reset()
            postInvalidate()
        }
        // 取消排队中的任务
        pendingJob?.cancel()

        when (target) {
            1 -> {
                // On this path the mask and Skip stay visible from the reset above, and the step
                // is logged at once. The backward path logs inside the coroutine, so a cancelled
                // job there logs nothing.
                if (isForward || isFirstVisit) { // 初次进入或正向滑动进入
                    logStepEnter(1)

                    // The job ends with the activity's lifecycle. A non-LifecycleOwner activity
                    // fails here with a ClassCastException.
                    pendingJob = (activity as LifecycleOwner).lifecycleScope.launch {
                        layoutBubbles()
                        // 引导第一部分 文字，背景，割圆
                        val y = host.scrollView?.scrollY ?: 0
                        host.countdownView().post(MaskRangeRunnable(this@StartFastingGuideHelper, y))
                        // next按钮显示
                        nextButton.show()
                        backGroup.makeInvisible()
                        // Step 1 keeps the back group invisible (not gone) and uses the wider
                        // next-button width.
                        setNextButtonBias(false)

                        // The mask placement is posted first, and the bubble follows 400 ms later.
                        delay(400)
                        showStartFastingStep()
                    }
                } else { // 反向滑动进入
                    // Mask and Skip are hidden first and shown again inside the coroutine, once
                    // the bubble layout has been checked.
                    maskView.hide()
                    skipButton.hide()
                    pendingJob = (activity as LifecycleOwner).lifecycleScope.launch {
                        layoutBubbles()
                        logStepEnter(1)
                        maskView.show()
                        // 引导第一部分 文字，背景，割圆
                        val y = host.scrollView?.scrollY ?: 0
                        host.countdownView().post(MaskRangeRunnable(this@StartFastingGuideHelper, y))
                        // Skip,next按钮都需要显示
                        skipButton.show()
                        nextButton.show()
                        backGroup.makeInvisible()
                        setNextButtonBias(false)

                        delay(400)
                        showStartFastingStep()
                    }
                }
            }

            2 -> {
                // The nested calls pass ignoreDebounce because lastChangeTime was just set.
                // Without it they would be dropped. currentStep is already 2, so moving to 3 or 1
                // is a real change. The return keeps step 2 from being logged.
                if (isRevisit) {
                    // 跳过第 2 步
                    if (isForward) {
                        changeStep(3, isForward = true, ignoreDebounce = true)
                    } else {
                        changeStep(1, isForward = false, ignoreDebounce = true)
                    }
                    return
                }
                logStepEnter(2)

                // The button text is set right away, outside the job, so it is already updated
                // even if the job is cancelled.
                nextButton.text = activity.getString(R.string.str_go_fasting_start)
                pendingJob = (activity as LifecycleOwner).lifecycleScope.launch {
                    layoutBubbles()
                    nextButton.show()
                    backGroup.show()
                    setNextButtonBias(true)

                    val y = host.scrollView?.scrollY ?: 0
                    // countdownFireView is nullable. When it is null, nothing is posted and step 2
                    // gets no highlight.
                    host.countdownView().countdownFireView?.post(DelayedAnimRunnable(this@StartFastingGuideHelper, y, 0))

                    delay(400)
                    // 燃脂lottie
                    fatBurningView.alpha = 0f
                    fatBurningLottie.alpha = 0f
                    fatBurningView.translationY = 80f
                    fatBurningLottie.translationY = 80f
                    fatBurningGroup.show()
                    fatBurningView.animate().alpha(1f).translationY(0f).setDuration(520).start()
                    fatBurningLottie.animate().alpha(1f).translationY(0f).setDuration(520).start()
                    // Unlike the other steps, there is no setAnimation call here, so the view
                    // plays whatever composition it already holds.
                    fatBurningLottie?.apply {
                        visibility = View.VISIBLE
                        repeatCount = ValueAnimator.INFINITE
                        playAnimation()
                    }
                }

            }

            3 -> {
                logStepEnter(3)
                nextButton.text = activity.getString(R.string.str_go_fasting_start)
                pendingJob = (activity as LifecycleOwner).lifecycleScope.launch {
                    layoutBubbles()
                    nextButton.show()
                    backGroup.show()
                    setNextButtonBias(true)

                    val y = host.scrollView?.scrollY ?: 0
                    // Step 3 positions its mask from the host's time-set view.
                    host.timeSetView().post(MaskScrollRunnable(this@StartFastingGuideHelper, y))

                    delay(400)
                    // 设置时间lottie
                    timeSetView.alpha = 0f
                    timeSetLottie.alpha = 0f
                    timeSetView.translationY = 80f
                    timeSetLottie.translationY = 80f
                    timeSetGroup.show()
                    timeSetView.animate().alpha(1f).translationY(0f).setDuration(520).start()
                    timeSetLottie.animate().alpha(1f).translationY(0f).setDuration(520).start()
                    timeSetLottie?.apply {
                        visibility = View.VISIBLE
                        setAnimation(Strings.decode("", ""))
                        repeatCount = ValueAnimator.INFINITE
                        playAnimation()
                    }
                }
            }

            4 -> {
                logStepEnter(4)
                nextButton.text = activity.getString(R.string.str_go_fasting_start)
                pendingJob = (activity as LifecycleOwner).lifecycleScope.launch {
                    layoutBubbles()
                    nextButton.show()
                    backGroup.show()
                    setNextButtonBias(true)

                    val y = host.scrollView?.scrollY ?: 0
                    // Step 4 positions its mask from the host's end-fasting view.
                    host.endFastingView().post(ScrollDelayedRunnable(this@StartFastingGuideHelper, y))

                    delay(400)
                    // 完成lottie
                    completeFastingView.alpha = 0f
                    completeFastingLottie.alpha = 0f
                    completeFastingView.translationY = 80f
                    completeFastingLottie.translationY = 80f
                    completeFastingGroup.show()
                    completeFastingView.animate().alpha(1f).translationY(0f).setDuration(520).start()
                    completeFastingLottie.animate().alpha(1f).translationY(0f).setDuration(520).start()
                    completeFastingLottie?.apply {
                        visibility = View.VISIBLE
                        setAnimation(Strings.decode("", ""))
                        repeatCount = ValueAnimator.INFINITE
                        playAnimation()
                    }
                }
            }

            5 -> {
                logStepEnter(5)
                // Step 5 is the last visible step, so the button text changes to the complete
                // label.
                nextButton.text = activity.getString(R.string.str_complete)
                pendingJob = (activity as LifecycleOwner).lifecycleScope.launch {
                    layoutBubbles()
                    // Skip is hidden here only, since the next tap already ends the guide.
                    skipButton.hide() // step5 隐藏Skip
                    nextButton.show()
                    backGroup.show()
                    setNextButtonBias(true)

                    val y = host.scrollView?.scrollY ?: 0
                    // fastingTimeLayout is a Lazy, so reading value here may create the view on
                    // first use.
                    host.fastingTimeLayout.value.post(ScrollLinearRunnable(this@StartFastingGuideHelper, y))

                    delay(400)
                    // 禁食时间lottie
                    fastingTimeView.alpha = 0f
                    fastingTimeLottie.alpha = 0f
                    fastingTimeView.translationY = 80f
                    fastingTimeLottie.translationY = 80f
                    fastingTimeGroup.show()
                    fastingTimeView.animate().alpha(1f).translationY(0f).setDuration(520).start()
                    fastingTimeLottie.animate().alpha(1f).translationY(0f).setDuration(520).start()
                    fastingTimeLottie?.apply {
                        visibility = View.VISIBLE
                        setAnimation(Strings.decode("", ""))
                        repeatCount = ValueAnimator.INFINITE
                        playAnimation()
                    }
                }
            }

            // No job is launched for the end step. Any queued job was already cancelled above.
            6 -> {
                // 结束
                GuideEvents.logger.resetActivityScreen(activity)
                maskView.release()
                maskView.makeInvisible()
                skipButton.hide()
                val y = host.scrollView?.scrollY ?: 0
                // Scrolls back to the top only when the page was scrolled.
                if (y > 0) {
                    host.scrollView?.scrollTo(0, 0)
                }
                finishGuide()
            }
        }

    }

    /**
     * Order matters: the preference flag and tracker are updated first, then the overlay is hidden
     * and guideState becomes 3. From then on, shouldShowGuide returns false for the rest of the
     * process, and the host drops its reference to this helper.
     */
    private fun finishGuide() {
        // 关闭引导开关
        AppPreferences2.getInstance(activity).setXGuideStartFastingShowing(activity, false)
        // 标记引导完成
        GuideTracker.getInstance(activity).markGuideComplete()
        rootView.makeInvisible()
        guideState = 3
        host.guideHelper = null
        // Inside MainActivity, the guide is only flagged as hidden. Any other hosting activity is
        // closed.
        if (activity is MainActivity) {
            activity.setGuideShowing(false)
        } else {
            activity.finish()
        }

        // The reminder is posted only when a fast is already active at the moment the guide ends.
        if (FastingManager.getInstance(activity).state == FastingState.ACTIVE) {
            ReminderSender.SenderActions.postDeduped(activity, Strings.decode("", ""), true)
        }
    }

    /**
     * Reports leaving a step, but only for steps 1 to 5 and only when sessionId is non-negative.
     * Unlike logStepEnter, it records nothing in shownSteps.
     */
    fun logStepLeave(step: Int) {
        if (step < 1 || step > 5) return
        if (sessionId < 0) return
        val meta = GoalTextFormatter.format(
            sessionId,
            "",
            "",
            ErrorMessages.toText(step)
        )
        AnalyticsLogger2.EventLogger.trackNewGuidance913(activity, meta)
    }

    /**
     * Applies the same range and sessionId checks as logStepLeave and sends the same event for
     * every entry, including repeat visits.
     */
    private fun logStepEnter(step: Int) {
        if (step < 1 || step > 5) return
        if (sessionId < 0) return
        val meta = GoalTextFormatter.format(
            sessionId,
            "",
            "",
            ErrorMessages.toText(step)
        )
        AnalyticsLogger2.EventLogger.trackNewGuidance913(activity, meta)
        // 首次进入该步时额外上报
        if (shownSteps.add(step)) {
            ReminderSender.SenderActions.postNotification(activity, step.toString())
        }
    }


    /**
     * The cast is unchecked, so these helpers throw if a bubble view is not inside a
     * ConstraintLayout. Reassigning layoutParams makes the new margin take effect.
     */
    private fun setBubbleArrowMargin(view: ImageView){
        (view.layoutParams as ConstraintLayout.LayoutParams).also {
            it.topMargin = activity.resources.getDimensionPixelSize(R.dimen.y_19_dp)
            view.layoutParams = it
        }
    }

    /**
     * Title text goes to the smaller size with a 6 dp top margin. The description below gets the
     * same margin with smaller text.
     */
    private fun setBubbleTitleStyle(view: TextView) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.y_18_sp))
        (view.layoutParams as ConstraintLayout.LayoutParams).let {
            it.topMargin = activity.resources.getDimensionPixelSize(R.dimen.y_6_dp)
            view.layoutParams = it
            view.requestLayout()
        }
    }

    private fun setBubbleDescStyle(view: TextView) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.y_14_sp))
        (view.layoutParams as ConstraintLayout.LayoutParams).let {
            it.topMargin = activity.resources.getDimensionPixelSize(R.dimen.y_6_dp)
            view.layoutParams = it
            view.requestLayout()
        }
    }

    /**
     * Sets the button to 72.3% of its constrained width when true and 89.3% when false.
     */
    private fun setNextButtonBias(isStart: Boolean) {
        // 切换 nextButton 的约束偏移比例
        (nextButton.layoutParams as ConstraintLayout.LayoutParams).also {
            it.matchConstraintPercentWidth = if (isStart) 0.723f else 0.893f
            nextButton.layoutParams = it
        }
    }

}

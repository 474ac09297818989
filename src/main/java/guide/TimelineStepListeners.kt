package guide

import android.animation.ValueAnimator
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHappingActivity
import kotlin.jvm.internal.Ref

// The update listeners of the timeline page's later steps (the first steps have their own files:
// HeightAnimationListener, ScaleFadeAnimationListener, HappingProgressAnimationListener).

/** Brings [card] in: from 1.2 times its size and transparent to its size and opaque. */
private fun scaleIn(card: View, progress: Float) {
    val scale = 1.2f - 0.2f * progress
    card.scaleX = scale
    card.scaleY = scale
    card.alpha = progress
}

/** Brings the blood sugar card in. */
class ScaleAlphaListener(
    private val activity: YGuideHappingActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        scaleIn(activity.cvBloodSugarCard, animation.animatedValue as Float)
    }
}

/** Brings a card in ([which] 0: the fat burning card). */
class SwitchUpdateListener(
    private val activity: YGuideHappingActivity,
    private val which: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val card = if (which == 0) activity.cvFatBurnCard else activity.cvStartFastingCard
        scaleIn(card, animation.animatedValue as Float)
    }
}

/** Draws the timeline line on: from [dividerToDotStart] down by [dotToHead] more pixels. */
class HeightGrowListener(
    private val dividerToDotStart: Ref.IntRef,
    private val dotToHead: Ref.FloatRef,
    private val activity: YGuideHappingActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        setLineHeight(activity, (dividerToDotStart.element + dotToHead.element * progress).toInt())
    }
}

/** Draws the timeline line back: from [dividerToDotStart] plus [dotToHead] pixels up to [dividerToDotStart]. */
class HeightShrinkListener(
    private val dividerToDotStart: Ref.IntRef,
    private val dotToHead: Ref.FloatRef,
    private val activity: YGuideHappingActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        setLineHeight(activity, (dividerToDotStart.element + dotToHead.element * (1f - progress)).toInt())
    }
}

/**
 * The line's first run to the title: from [offset] over [dividerToDotStr] and [dotToHeadStr]
 * pixels; the line's default look is dropped once it starts ([defaultState]).
 */
class ProgressAnimationListener(
    private val offset: Int,
    private val activity: YGuideHappingActivity,
    private val dividerToDotStr: Ref.IntRef,
    private val dotToHeadStr: Ref.IntRef,
    private val defaultState: Ref.BooleanRef,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        if (progress > 0f && defaultState.element) {
            defaultState.element = false
            activity.underlineView.value.alpha = 1f
        }
        setLineHeight(activity, (offset + (dividerToDotStr.element + dotToHeadStr.element) * progress).toInt())
    }
}

/** Draws the line on for the fat burning step: from [startRight] (the card's height) down by [dotToHead] more pixels. */
class ProgressRingListener(
    private val startRight: Ref.IntRef,
    private val dotToHead: Ref.FloatRef,
    private val activity: YGuideHappingActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        setLineHeight(activity, (startRight.element + dotToHead.element * progress).toInt())
    }
}

private fun setLineHeight(activity: YGuideHappingActivity, height: Int) {
    val line = activity.underlineView.value
    line.layoutParams = line.layoutParams.apply { this.height = height }
    line.requestLayout()
}

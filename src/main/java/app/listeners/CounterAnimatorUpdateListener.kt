/*
 * Drives the processing screen's counter animation. On each frame it takes the animator's current
 * integer and writes it into both the fragment's progress label and its percent view, each
 * formatted through TextSpans with the activity as context.
 */
package app.listeners

import android.animation.ValueAnimator
import androidx.fragment.app.FragmentActivity
import app.ui2.TextSpans
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingNewFragment

internal class CounterAnimatorUpdateListener(
    private val fragment: GuideQuickPlanProcessingNewFragment,
    private val appContext: FragmentActivity,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val angle = fragment

        val progressLabel = angle.progressLabel
        // The animated value is cast to Int, so this listener only works on an integer animator.
        progressLabel.text = TextSpans.progressText(appContext, (animation.animatedValue as Int).toString())

        val percentAngle = angle.percentView
        percentAngle.text = TextSpans.percentText(appContext, (animation.animatedValue as Int).toString())
    }
}

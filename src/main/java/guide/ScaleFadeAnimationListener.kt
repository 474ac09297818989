/*
 * Each frame eases cardView from 1.2x scale, transparent and shifted 200 px right, to normal
 * scale, opaque and in place as the Float animation value goes from 0 to 1.
 */
package guide

import android.animation.ValueAnimator
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHappingActivity

class ScaleFadeAnimationListener(
    private val activity: YGuideHappingActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        val scale = 1.2f - 0.2f * progress // 1.2f -> 1f

        activity.cardView.value.apply {
            scaleX = scale
            scaleY = scale
            alpha = progress
            // At progress 0.5, scale is 1.1, alpha is 0.5 and the shift is 100.
            translationX = 200f * (1 - progress)
        }
    }
}

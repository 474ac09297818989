/*
 * Grows mainLayout's height from 0 to targetHeight in proportion to the Float animation value. It
 * makes the layout fully opaque once progress passes 0.1.
 */
package guide

import android.animation.ValueAnimator
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHappingActivity

class HeightAnimationListener(
    private val targetHeight: Int,
    private val activity: YGuideHappingActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // With target 600 and progress 0.25, the height is 150.
        val newValue = (targetHeight * (animation.animatedValue as Float)).toInt()
        val w = activity

        // 早期透明度设置
        if ((animation.animatedValue as Float) > 0.1) {
            w.mainLayout.value.alpha = 1f
        }

        w.mainLayout.value.layoutParams = w.mainLayout.value.layoutParams.apply {
            height = newValue
        }
        w.mainLayout.value.requestLayout()
    }
}

/*
 * On each animation frame, shows the animator's current value in the activity's progress text and
 * tags that view with the current time.
 */
package app.water.listeners

import android.animation.ValueAnimator
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity

class WaterTextAnimatorListener(
    val activity: WaterActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val host = activity
        val text = host.progressText
        if (text != null) {
            text.setText(animator.animatedValue.toString())
        }
        val view = host.progressText
        if (view != null) {
            val now = System.currentTimeMillis()
            // The tag holds the time in milliseconds of the latest frame;
            // WaterAnimationEndListener sets it back to null when the animation ends.
            view.tag = now
        }
    }
}

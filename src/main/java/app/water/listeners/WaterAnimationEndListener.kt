/*
 * Runs when the water progress animation ends. It clears the activity's animator and the progress
 * text's tag. If animate is set, it posts a WaterGoalRunnable with the start and end values, to
 * run one second later on the text view. It then marks the animation as done.
 */
package app.water.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity

class WaterAnimationEndListener(
    val activity: WaterActivity,
    val animate: Boolean,
    val fromValue: Int,
    val toValue: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.progressAnimator = null
        val text = activity.progressText
        if (text != null) {
            text.setTag(null)
        }
        if (animate) {
            val textView = activity.progressText
            if (textView != null) {
                val from = this.fromValue
                val to = toValue
                val runnable = WaterGoalRunnable(from, to, activity)
                textView.postDelayed(runnable, 1000L)
            }
        }
        activity.animationDone = true
    }
}

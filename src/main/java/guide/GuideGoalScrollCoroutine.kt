/*
 * Slides a view down from above by animating its top margin from minus its height to R.dimen.bh
 * over 200 ms, or sets the margin at once when animate is false. After a 200 ms suspension it
 * compares the view's bottom with the activity's bottom button. If the view reaches below the
 * button, the container is smooth-scrolled by the overlap plus 20 px.
 */
package guide

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.ui2.getScreenY
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity
import kotlinx.coroutines.delay

suspend fun guideGoalScroll(view: View, activity: YGuideGoalActivity, animate: Boolean) {
    val defaultMargin = view.resources.getDimension(R.dimen.bh).toInt()
    // This needs a measured height: with height 0 the slide starts from margin 0 and shows no
    // motion.
    val finalTopMargin = -view.height

    // Set initial position
    val initialValue = finalTopMargin
    val targetValue = defaultMargin

    if (animate) {
        // Animate the change
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = initialValue
        val animator = ValueAnimator.ofInt(initialValue, targetValue).apply {
            duration = 200
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = animatedValue
                view.requestLayout()
            }
        }
        animator.start()
    } else {
        // Set final position immediately
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = targetValue
        view.requestLayout()
    }
    // The wait matches the animator's 200 ms duration, so the position read below is the final
    // one. It also runs when no animation was started.
    delay(200)
    val currentY = view.getScreenY().toInt() + view.height

    // Get bottom button position
    val bottomButton = activity.bottomButton.value
    val buttonY = bottomButton.getScreenY().toInt()
    if (currentY > buttonY) {
        // View bottom 1800 with the button at 1700 scrolls by 120.
        activity.scrollContainer.value.smoothScrollBy(0, currentY - buttonY + 20)
    }
}

/*
 * Sets a view's height from each frame of an integer ValueAnimator, gated by the screen position
 * of the host's anchorView.
 */
package app.dialog

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.dialog.NumberEntryState as FavoritesAdapter

// Applies the animated height to the view unless the anchor has moved below limitY.
class HeightAnimatorListener(
    private val limitY: Int,
    private val view: View,
    private val host: FavoritesAdapter
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val host = this.host
        val target = this.view
        val anchorLocation = IntArray(2)
        try {
            // With a null anchorView the array stays zero, so any positive limitY passes the
            // check; if the lookup throws, this frame is skipped.
            host.anchorView?.getLocationOnScreen(anchorLocation)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val threshold = this.limitY
        try {
            if (threshold <= 0 || threshold >= anchorLocation[1]) {
                val params: ViewGroup.LayoutParams = target.layoutParams
                // The animator must produce Int values; any other type throws here, which is
                // caught and the frame is skipped.
                params.height = animator.animatedValue as Int
                target.requestLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

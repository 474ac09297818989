/*
 * Smooth-scrolls a RecyclerView to a target item, ending with its own alignment and a fixed 800 ms
 * decelerating move once the target view is found.
 */
package app.premium.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sqrt

class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun onTargetFound(
        targetView: View,
        state: RecyclerView.State,
        action: RecyclerView.SmoothScroller.Action
    ) {
        super.onTargetFound(targetView, state, action)
        val targetVector = mTargetVector
        var extraEvenSize = 0
        // Snap preference follows horizontal direction: positive x snaps to end (1), negative to
        // start (-1), and zero or no vector leaves any (0); vertical always snaps to start.
        if (targetVector != null && targetVector.x != 0.0f) {
            extraEvenSize = if (targetVector.x > 0.0f) 1 else -1
        }
        val dx = calculateDxToMakeVisible(targetView, extraEvenSize)
        val dy = calculateDyToMakeVisible(targetView, -1)
        sqrt((dy * dy + dx * dx).toDouble())
        action.update(-dx, -dy, 800, mDecelerateInterpolator)
    }
}

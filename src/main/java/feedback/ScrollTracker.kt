package feedback

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** Spacing between the photos of the horizontal photo row (mirrored right to left). */
class ScrollTracker(private val activity: FastingNewFeedBackActivity) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (8 * view.resources.displayMetrics.density).toInt()
        if (activity.flexEnabled) outRect.set(space, 0, 0, 0) else outRect.set(0, 0, space, 0)
    }
}

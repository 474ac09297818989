package feedback

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity

/** The gap between the photos of the feedback page's photo row. Gap of the first commit. */
class PhotoListListener(activity: GalneVelFeedBackActivity) : RecyclerView.ItemDecoration() {
    private val space = (8 * activity.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) outRect.right = space else outRect.left = space
        }
    }
}

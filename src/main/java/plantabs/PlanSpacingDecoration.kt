package plantabs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around the rows of a list: [spacing] between rows, [edgeSpacing] at both sides, and
 * above the first / below the last row [firstTop] / [lastBottom] (-1: [spacing]); [orientation]
 * 1 is a vertical list.
 */
class PlanSpacingDecoration(
    private val spacing: Int,
    private val edgeSpacing: Int,
    private val firstTop: Int,
    private val lastBottom: Int,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (orientation == 1) {
            outRect.left = edgeSpacing
            outRect.right = edgeSpacing
            outRect.top = if (position == 0) (if (firstTop >= 0) firstTop else spacing) else spacing
            if (position == count - 1) outRect.bottom = if (lastBottom >= 0) lastBottom else spacing
        } else {
            outRect.top = edgeSpacing
            outRect.bottom = edgeSpacing
            outRect.left = if (position == 0) (if (firstTop >= 0) firstTop else spacing) else spacing
            if (position == count - 1) outRect.right = if (lastBottom >= 0) lastBottom else spacing
        }
    }
}

/*
 * Horizontal spacing for the feedback activity's list. The first item gets edge spacing on its
 * left and the last gets edge spacing on its right. Every other item gets inner spacing on its
 * right only, so no gap between neighbours is ever doubled.
 */
package app.galnevel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity

class SpacingItemDecoration(activity: GalneVelFeedBackActivity) : RecyclerView.ItemDecoration() {
    val innerSpacing = activity.resources.getDimensionPixelSize(R.dimen.inner_spacing)
    val edgeSpacing = activity.resources.getDimensionPixelSize(R.dimen.edge_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) edgeSpacing else 0
        // With 3 items, positions 0 and 1 get innerSpacing on the right and position 2 gets
        // edgeSpacing. A single item gets edgeSpacing on both sides. With no adapter the last
        // index counts as 0.
        outRect.right = if (position == (parent.adapter?.itemCount ?: 1) - 1) edgeSpacing else innerSpacing
    }
}

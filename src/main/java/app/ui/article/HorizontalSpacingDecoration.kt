/*
 * Sets horizontal offsets for list items. The first item gets edgeSpacing on its leading side.
 * Every item except the last gets itemSpacing on its trailing side, and the last item gets
 * edgeSpacing there instead. Left and right swap in RTL.
 */
package app.ui.article

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui2.isRtl
import priritix.zero.fastingtracker.weightloss.R

class HorizontalSpacingDecoration(
    context: Context,
    private val edgeSpacing: Int,
    private val itemSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Layout direction is read once, at construction, so a later change of direction needs a new
     * decoration.
     */
    private val isRtl = context.isRtl()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // With a single item, only this branch runs, so its trailing side gets itemSpacing. For
        // three items in LTR the offsets are left edge and right item, then right item, then right
        // edge.
        if (position == 0) {
            // 第一个 item
            if (isRtl) outRect.right = edgeSpacing else outRect.left = edgeSpacing
            if (isRtl) outRect.left = itemSpacing else outRect.right = itemSpacing
        } else if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            // 最后一个 item
            if (isRtl) outRect.left = edgeSpacing else outRect.right = edgeSpacing
        } else {
            // 中间 item
            if (isRtl) outRect.left = itemSpacing else outRect.right = itemSpacing
        }

    }

    /**
     * getDimension(...).toInt() truncates, so fractional pixel sizes are rounded down.
     */
    constructor(context: Activity) : this(
        context = context,
        edgeSpacing = context.resources.getDimension(R.dimen.dp_12).toInt(),
        itemSpacing = context.resources.getDimension(R.dimen.dp_4).toInt()
    )
}

/*
 * Computes per-item offsets for a grid: a leading-side gap chosen by column, a top gap on every
 * item, and a bottom gap only on the last row. Column spacing comes from parentWidth, spanCount
 * and the item width read from resources, and in RTL the leading side is the right.
 */
package challenge.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui2.isRtl

/**
 * 设置RecyclerView网格item的左右间距 及 下方间距
 *
 */
class GridSpacingDecoration(
    context: Context,
    val parentWidth: Int,
    val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    val itemWidth = context.resources.getDimension(2131100190).toInt()
    val topGap = context.resources.getDimension(2131100158).toInt()
    val bottomGap = context.resources.getDimension(2131100214).toInt()
    val isRtl = context.isRtl()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) {
        // 设置左右边距
        val sidePadding = (parentWidth - spanCount * itemWidth) / 51f * 20
        val itemDistance = (parentWidth.toFloat() / spanCount - itemWidth - sidePadding).toInt()
        val position = parent.getChildAdapterPosition(view) % spanCount
        val itemSpacing = when (position) {
            0 -> sidePadding.toInt()
            1 -> when (spanCount) {
                2 -> itemDistance
                else -> (parentWidth / spanCount - itemWidth) / 2
            }
            else -> itemDistance
        }
        if (isRtl) {
            outRect.right = itemSpacing
        } else {
            outRect.left = itemSpacing
        }

        outRect.top = topGap

        // 设置下边距
        val itemCount = parent.getAdapter()?.getItemCount() ?: 0
        // With 7 items in 3 columns the remainder is 1, so only position 6 gets bottomGap; with 6
        // items, positions 3 to 5 do.
        val lastRemainder = itemCount % spanCount
        val lastInRow = if (lastRemainder == 0) spanCount else lastRemainder
        if (parent.getChildAdapterPosition(view) >= (itemCount - lastInRow)) {
            // 列表最后一行
            outRect.bottom = bottomGap
        }
    }
}

/*
 * Gives a RecyclerView grid of spanCount columns its item offsets. The left offset depends on the
 * item's column and is derived from totalWidth, spanCount and horizontalSpacing. The top offset is
 * firstRowTopSpacing for the first row and verticalSpacing for every other row.
 */
package app.fasting.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    val verticalSpacing: Int,
    val firstRowTopSpacing: Int,
    val horizontalSpacing: Int,
    val totalWidth: Int,
    val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        // Calculate edge spacing based on position and total width
        if (totalWidth > 0 && spanCount > 0 && horizontalSpacing > 0) {
            val availableForEdges = totalWidth - spanCount * horizontalSpacing
            // Example: with totalWidth 1000, spanCount 2 and horizontalSpacing 225, edgePadding is
            // (1000 - 450) / 55 * 20 = 200, and evenGridSpacing is 500 - 225 - 200 = 75.
            val edgePadding = availableForEdges / 55f * 20
            val evenGridSpacing =
                totalWidth.toFloat() / spanCount - horizontalSpacing - edgePadding
            // Only columns 0 to 2 get a left offset. A position of NO_POSITION (-1) gives col -1,
            // so it gets none.
            val col = pos % spanCount

            when (col) {
                0 -> outRect.left = edgePadding.toInt()
                1 -> {
                    if (spanCount == 2) {
                        outRect.left = evenGridSpacing.toInt()
                    } else {
                        outRect.left = (totalWidth / spanCount - horizontalSpacing) / 2
                    }
                }
                2 -> {
                    outRect.left = evenGridSpacing.toInt()
                }
            }
        }

        // Items at positions 0 to spanCount - 1 make up the first row.
        if (pos >= 0 && pos < spanCount) {
            outRect.top = firstRowTopSpacing
        } else {
            outRect.top = verticalSpacing
        }
    }
}

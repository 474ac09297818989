/*
 * Draws a filled divider below every list item except the last. getItemOffsets reserves
 * dividerHeight pixels under each item, and onDraw paints a rectangle of the given color into that
 * gap. The rectangle is inset by the list's padding plus a fixed horizontal margin.
 */
package app.galnevel

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity

class SpacingItemDecoration(context: GalneVelDetailsActivity, dividerColor: Int) :
    RecyclerView.ItemDecoration() {
    private val dividerHeight = context.resources.getDimensionPixelSize(2131100151)
    private val horizontalMargin = context.resources.getDimensionPixelSize(2131100188)
    private val dividerPaint = Paint().apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // The last item gets no bottom gap, so no space is left after the list ends.
        if (position == state.itemCount - 1) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(0, 0, 0, dividerHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            if (position != state.itemCount - 1) {

                val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts below the child's bottom margin because the offset space lies
                // outside it. For example, with bottom 200, margin 8 and height 2, the rectangle
                // covers 208 to 210.
                val top = child.bottom + layoutParams.bottomMargin
                val bottom = top + dividerHeight

                // Both ends are inset by the parent's padding plus horizontalMargin.
                val left = parent.paddingLeft + horizontalMargin
                val right = parent.width - parent.paddingRight - horizontalMargin

                canvas.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    dividerPaint
                )
            }
        }
    }
}

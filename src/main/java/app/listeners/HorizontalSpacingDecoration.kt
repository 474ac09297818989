package app.listeners

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of a horizontal list: a margin before the first item and after each item. */
class HorizontalSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = (12 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) spacing else 0
        outRect.right = spacing
    }
}

/*
 * Scrolls a NestedScrollView only as far as needed to bring a group of its descendants into sight.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView

/** After layout: scrolls [scrollView] so that all of [views] (inside it) are in sight. */
class ScrollIntoViewRunnable(
    val kind: Int,
    val views: ArrayList<View>,
    val scrollView: NestedScrollView
) : Runnable {
    override fun run() {
        var area: Rect? = null
        for (view in views) {
            val rect = Rect()
            view.getDrawingRect(rect)
            scrollView.offsetDescendantRectToMyCoords(view, rect)
            // Grows one box over every view, in the scroll view's coordinates; an empty list
            // leaves it null, so nothing scrolls.
            if (area == null) area = rect else area.union(rect)
        }
        val target = area ?: return
        val top = scrollView.scrollY
        val bottom = top + scrollView.height
        // Aligns the box's top when it sits above the window, otherwise its bottom when below
        // (bottom 1500, height 800 scrolls to 700).
        if (target.top < top) {
            scrollView.smoothScrollTo(0, target.top)
        } else if (target.bottom > bottom) {
            scrollView.smoothScrollTo(0, target.bottom - scrollView.height)
        }
    }
}

package app.ui2

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space. */
fun View.hide() {
    visibility = View.GONE
}

/** Hides the view but keeps its space. */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Runs [action] with the view when it is clicked. */
fun View.setClickHandler(action: (View) -> Any?) {
    setOnClickListener { action(it) }
}

/** Clips the view to a rectangle with corners of [radius] pixels. */
fun View.setRoundedOutline(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    clipToOutline = true
}

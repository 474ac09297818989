package app.ui2

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import org.json.JSONObject
import kotlin.math.roundToInt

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

// The three below stand in for the same functions of app/ui2/Extensions.kt (first commit, not yet in
// the build): drop them here when that file comes in.

/** The value rounded to [places] decimal places. */
fun Double.roundTo(places: Int): Double {
    val factor = Math.pow(10.0, places.toDouble())
    return Math.rint(this * factor) / factor
}

/** The value rounded to [i] decimal places. */
fun Float.roundToDecimals(i: Int): Float {
    var multiplier = 1f
    for (index in 0 until i) multiplier *= 10f
    return (this * multiplier).roundToInt() / multiplier
}

/** The string as a JSON object; an empty object when it is not one. */
fun String.parseJsonObject(): JSONObject =
    try {
        JSONObject(this)
    } catch (e: Exception) {
        JSONObject()
    }

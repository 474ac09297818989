package app.ui2

import android.graphics.Outline
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.EditText
import app.text.Strings
import java.math.BigDecimal
import java.math.RoundingMode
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
/** Bold text when [bold], else the regular weight of the same family. */
fun android.widget.TextView.applyTypeface(bold: Boolean) {
    setTypeface(android.graphics.Typeface.create(typeface, if (bold) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL))
}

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

// The three below do the work of the same-named extensions of app/ui2/Extensions.kt (first commit,
// not yet in the build), in the plain form that the weight dialogs call.

/** Empties the field. */
fun clearText(editText: EditText) {
    editText.setText("")
}

/** The number that the text holds. */
fun parseFloatValue(text: String): Float {
    val trimmed = text.replace(Strings.decode("", ""), Strings.decode("", ""))
    return trimmed.toFloat()
}

/** The value with at most two decimal places, rounded half up. */
fun formatTwoDecimals(value: Float): String {
    val decimal = BigDecimal(value.toString())
    val scaled = decimal.setScale(3, RoundingMode.HALF_UP)
    val rounded = scaled.setScale(2, RoundingMode.HALF_UP).toString()
    return if (rounded.endsWith(Strings.decode("", ""), true)) rounded.dropLast(1) else rounded
}

/** The time [millis] rounded to the nearest whole minute (same as first-commit app/ui2/Extensions.kt). */
fun roundToNearestMinute(millis: Long): Long {
    val hours = millis / 3600000L
    val minutes = (millis % 3600000L) / 60000.0
    val roundedMinutes = Math.round(minutes)
    return hours * 3600000L + roundedMinutes * 60000L
}

// Copies of first-commit app/ui2/Extensions.kt (drop them when that file comes in).

fun View.animateBounce(fromY: Float, toY: Float, dur: Long) {
    val animator = ObjectAnimator.ofFloat(this, Strings.decode("", ""), fromY, toY)
    animator.duration = dur
    animator.interpolator = TimelineInterpolator(0.17f, 0.89f, 0.32f)
    animator.addUpdateListener { animation ->
    }
    animator.start()
}

fun View.animateEaseOut(from: Float, to: Float, dur: Long) {
    val animator = ObjectAnimator.ofFloat(this, Strings.decode("", ""), from, to)
    animator.duration = dur
    animator.interpolator = TimelineInterpolator(0.33f, 0.0f, 0.08f)
    animator.addUpdateListener { values ->
    }
    animator.start()
}

fun View.animateBounceIn(fromY: Float, toY: Float, dur: Long) {
    val animator = ObjectAnimator.ofFloat(this, Strings.decode("", ""), fromY, toY)
    animator.duration = dur
    animator.interpolator = TimelineInterpolator(0.17f, 0.89f, 0.32f)
    animator.addUpdateListener { values ->
    }
    animator.start()
}

/** Asks for focus once the view has been laid out. */
fun View.requestFocusWhenReady() {
    PathAccessor.requestFocusWhenReady(this)
}

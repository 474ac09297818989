package app.ui2

import android.graphics.Outline
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.EditText
import android.widget.TextView
import app.text.Strings
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONObject
import kotlin.math.roundToInt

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
    val rounded = decimal.setScale(2, RoundingMode.HALF_UP).toString()
    return if (rounded.endsWith(Strings.decode("", ""), true)) rounded.dropLast(1) else rounded
}

// The two below are the view helpers in the call form of the guide lists' Java click listeners.

/**
 * Plays the press animation of [View.clickAnim] on [view], then [onEnd]; [defaults] marks the arguments that keep
 * their defaults (1: the vibration, which is off when the caller gives it).
 */
fun applyClickEffect(view: View, onEnd: (() -> Unit)?, defaults: Int) =
    view.clickAnim(vibrate = defaults and 1 != 0, onEnd = onEnd)

/** Shows a list item's title as picked (bold) or not, as the lists bind it. */
fun setSelectedStyle(view: TextView, selected: Boolean) = view.applyTypeface(selected)

/** Hides a shown view, shows a hidden one (the barcode food page's meal picker, SettingActionHandler kind 4). */
fun View.toggleVisible() {
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/** [value] rounded half up to [digits] decimals (ViewUtils.roundTo, under the name the guide's ruler listener calls). */
fun roundTo(value: Float, digits: Int): Float = ViewUtils.roundTo(value, digits)

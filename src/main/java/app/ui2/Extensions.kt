/*
 * Extension and top-level helpers for Android views, text and numbers: fitting text into two
 * lines, marker-based span building, rounding and formatting, lenient JSON parsing, property
 * animations, visibility, and focus and keyboard handling. The text helpers share one pattern:
 * they find marker strings obtained from Strings.decode, strip them, and pass the resulting
 * offsets to a caller-supplied span listener. Animator property names and system service names are
 * also read through Strings.decode at call time. Each ObjectAnimator-based helper builds and
 * starts a new animator, so no animator state carries over between calls.
 */
package app.ui2

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.graphics.Typeface
import android.os.Vibrator
import android.text.Html
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.anim.BounceUpdateListener
import app.listeners.DeferredActionRunnable
import app.text.Strings
import app.util2.FontManager
import keyboard.ShowKeyboardRunnable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Lays the text out at the view's content width, or at minWidth if that is larger, using the
 * view's own paint and spacing. If the text fits in two lines it is set as is. Otherwise the first
 * line is kept and the second is ellipsized to the width. Example: width 300 with padding 20+20
 * gives 260, and a minWidth of 200 leaves 260.
 */
fun TextView.setEllipsizedText(text: String, minWidth: Int) {
    try {
        val width = this.width - this.paddingLeft - this.paddingRight
        val maxWidth = maxOf(width, minWidth)
        // The width is zero before the first layout pass, so with no usable minWidth there is
        // nothing to measure against.
        if (maxWidth <= 0) {
            this.text = text
            return
        }
        val textPaint = this.paint
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, maxWidth)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
            .setIncludePad(this.includeFontPadding)
            .build()
        if (layout.lineCount <= 2) {
            this.text = text
            return
        }
        val lineStart = layout.getLineStart(1)
        val lineEnd = layout.getLineEnd(1)
        val lineText = safeSubstring(lineStart, lineEnd, text)
        // The second line is normalized with decoded markers in one of three ways: it is only a
        // newline, it ends with a newline, or it has none.
        val lineWithStyles = if (lineText == "\n") {
            Strings.decode("", "")
        } else if (lineText.endsWith("\n")) {
            lineText.replace("\n", Strings.decode("", ""))
        } else {
            lineText + Strings.decode("", "")
        }
        // TextUtils.ellipsize cuts the end and adds an ellipsis when the text is wider than
        // maxWidth. A null result becomes an empty string.
        val ellipsized = TextUtils.ellipsize(lineWithStyles, textPaint, maxWidth.toFloat(), TextUtils.TruncateAt.END) ?: ""
        // A shorter result means truncation happened, so the decoded markers are removed from it.
        // Only the first occurrence of each marker is deleted.
        val finalLineText: CharSequence = if (ellipsized.length < lineWithStyles.length) {
            val builder = SpannableStringBuilder(ellipsized)
            listOf(Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", "")).forEach { marker ->
                val index = builder.indexOf(marker)
                if (index != -1) {
                    builder.delete(index, index + marker.length)
                }
            }
            if (builder.endsWith(Strings.decode("", "")) && builder.length > 1) {
                // The last character is taken by code point, so a surrogate pair is appended whole
                // rather than half of it.
                val codePoints = text.codePoints().toArray()
                if (codePoints.isNotEmpty()) {
                    val lastChar = String(intArrayOf(codePoints[codePoints.size - 1]), 0, 1)
                    builder.insert(builder.length, lastChar)
                }
            }
            builder
        } else {
            lineWithStyles.replace(Strings.decode("", ""), Strings.decode("", ""))
        }
        // The lines before the second are copied verbatim from the original text.
        this.text = safeSubstring(0, lineStart, text) + finalLineText
    } catch (e: Exception) {
        e.printStackTrace()
        this.text = text
    }
}

fun EditText.clearText() {
    this.setText("")
}

/**
 * The lambda's return value is ignored; clicks are routed through ViewClickListener.onViewClicked.
 */
fun View.setClickHandler(listener: (View) -> Any?) {
    this.setOnClickListener(object : ViewClickListener() {
        override fun onViewClicked(view: View) {
            listener(view)
        }
    })
}

@SuppressLint("ClickableViewAccessibility")
fun ImageView.setTouchAction(action: () -> Unit) {
    // These Ref holders are mutable flags and a pending slot shared by the task and the touch
    // listener. Each call creates a fresh set and replaces any earlier touch listener.
    val pendingAction = Ref.ObjectRef<Any?>()
    val actionFired = Ref.BooleanRef()
    val touching = Ref.BooleanRef()
    val task = TouchActionTask(touching, actionFired, action, pendingAction)
    this.setOnTouchListener(TouchActionListener(touching, pendingAction, task, actionFired, action))
}

/**
 * The style is always Typeface.NORMAL, so the weight comes only from the chosen typeface.
 * postInvalidate allows calling from a non-UI thread.
 */
fun TextView.applyTypeface(bold: Boolean) {
    try {
        if (bold) {
            this.setTypeface(FontManager.getInstance().boldTypeface, Typeface.NORMAL)
        } else {
            this.setTypeface(
                FontManager.getInstance().regularTypeface,
                Typeface.NORMAL
            )
        }
        this.postInvalidate()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun EditText.focusAndShowKeyboard() {
    try {
        // The safe cast yields null if the service is not an InputMethodManager. In that case
        // focus is still requested but no keyboard is shown.
        val service: Any? = this.context.getSystemService(Strings.decode("", ""))
        val manager: InputMethodManager? = service as? InputMethodManager
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        this.requestFocus()
        manager?.showSoftInput(this, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Example: 5,430,000 ms gives 1 hour plus 30.5 minutes. That rounds to 31 minutes, so the result
 * is 3,600,000 + 1,860,000 = 5,460,000. A remainder of 59.5 rounds to 60 and carries correctly
 * into the next hour.
 */
fun roundToNearestMinute(millis: Long): Long {
    val hours = millis / 3600000L
    val minutes = (millis % 3600000L) / 60000.0
    val roundedMinutes = minutes.roundToLong()
    val result = hours * 3600000L + roundedMinutes * 60000L
    return result
}

/**
 * Throws NumberFormatException when the cleaned string is not a number; parseFloatOrNull returns
 * null in that case instead.
 */
fun String.parseFloatValue(): Float {
    val trimmed = this.replace(Strings.decode("", ""), Strings.decode("", ""))
    return trimmed.toFloat()
}

fun String.parseFloatOrNull(): Float? {
    val cleaned = this.replace(Strings.decode("", ""), Strings.decode("", ""))
    return cleaned.toFloatOrNull()
}

/**
 * 3.0f gives "3" and 3.5f gives "3.5". NaN and infinities fail the remainder test and use
 * toString.
 */
fun Float.floatToString(): String {
    if (this % 1 == 0f) return this.toInt().toString()
    return this.toString()
}

/** [value] rounded to [digits] decimals. */
fun roundDouble(digits: Int, value: Double): Double {
    // The multiplier is built by repeated multiplication, so a digits value of zero or less rounds
    // to a whole number. Example: roundDouble(2, 3.14159) gives 314.159, rounded to 314, so 3.14.
    var multiplier = 1.0
    for (index in 0 until digits) multiplier *= 10.0
    return Math.round(value * multiplier) / multiplier
}

/**
 * roundToInt clamps products outside the Int range and throws IllegalArgumentException on NaN.
 */
fun Float.roundToDecimals(i: Int): Float {
    var multiplier = 1f
    for (index in 0 until i) multiplier *= 10f
    return (this * multiplier).roundToInt() / multiplier
}

/**
 * Malformed or empty input yields an empty JSONObject, so callers cannot tell invalid input apart
 * from "{}".
 */
fun String.parseJsonObject(): JSONObject {
    return try {
        JSONObject(this)
    } catch (e: Exception) {
        JSONObject()
    }
}

fun String.parseJsonArray(): JSONArray {
    return try {
        JSONArray(this)
    } catch (e: Exception) {
        JSONArray()
    }
}

/**
 * Only 0 to 2 decimals are handled; any other count returns toString. The value is rounded twice
 * with HALF_UP, first to i+1 places and then to i. Example: 1.245f with i=1 goes 1.245 to 1.25 to
 * 1.3. NaN or infinity makes the BigDecimal constructor throw NumberFormatException.
 */
fun Float.formatDecimal(i: Int): String {
    if (i < 0 || i >= 3) return this.toString()

    val decimal = BigDecimal(this.toString())
    val scaled = decimal.setScale(i + 1, RoundingMode.HALF_UP)
    val rounded = scaled.setScale(i, RoundingMode.HALF_UP)
    return rounded.toString()
}

fun Float.formatTwoDecimals(): String {
    val value = formatDecimal(2)
    // The match ignores case, and exactly one trailing character is dropped when the value ends
    // with the marker.
    return if (value.endsWith(Strings.decode("", ""), true)) value.dropLast(1) else value
}

fun Float.formatOptionalDecimal(): String {
    // Zero maps to a fixed decoded string; any other value is rounded to one decimal, e.g. 2.46f
    // becomes "2.5".
    return if (this == 0f) Strings.decode("", "") else this.roundToDecimals(1).toString()
}

fun View.animateLinear(fromValue: Float, toValue: Float, duration: Long) {
    // ObjectAnimator resolves the decoded property name to a setter on the view by reflection.
    val animator: ValueAnimator = ObjectAnimator.ofFloat(this, Strings.decode("", ""), fromValue, toValue)
    animator.duration = duration
    animator.interpolator = LinearInterpolator()
    animator.addUpdateListener { animation ->
        animation.animatedValue as? Float ?: 0f
    }
    animator.start()
}

fun AppCompatTextView.animateToZero(fromValue: Float) {
    val animator = ObjectAnimator.ofFloat(this, Strings.decode("", ""), fromValue, 0f)
    animator.duration = 920L
    animator.interpolator = TimelineInterpolator(0.17f, 0.89f, 0.32f)
    animator.addUpdateListener { animation ->
    }
    animator.start()
}

fun View.animateWithListener(from: Float, to: Float, dur: Long, callback: ((Float) -> Unit)?) {
    val animator: ValueAnimator = ObjectAnimator.ofFloat(this, Strings.decode("", ""), from, to)
    animator.duration = dur
    animator.interpolator = LinearInterpolator()
    // BounceUpdateListener receives the callback, which may be null, and the constant 1.
    animator.addUpdateListener(BounceUpdateListener(callback, 1))
    animator.start()
}

fun View.animateBounce(fromY: Float, toY: Float, dur: Long) {
    val animator = ObjectAnimator.ofFloat(this, Strings.decode("", ""), fromY, toY)
    animator.duration = dur
    animator.interpolator = TimelineInterpolator(0.17f, 0.89f, 0.32f)
    animator.addUpdateListener { animation ->
    }
    animator.start()
}

fun View.show() {
    // Visibility is written only when it differs, which avoids a redundant set.
    if (this.visibility != View.VISIBLE) this.visibility = android.view.View.VISIBLE
}

fun View.setVisibleOrGone(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * NaN and infinities return 0.0 because roundToLong would throw on NaN. Example: 12.3456 with 2
 * places gives 1234.56, rounded to 1235, so 12.35.
 */
fun Double.roundFiniteTo(places: Int): Double {
    if (!this.isInfinite() && !this.isNaN()) {
        var multiplier = 1.0
        for (index in 0 until places) multiplier *= 10.0
        return (this * multiplier).roundToLong() / multiplier
    }
    return 0.0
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


/**
 * start is searched in the original string. Then every first-marker occurrence is removed, and end
 * is searched in that shortened text. When the first marker comes before the second, both offsets
 * therefore index into the fully stripped text. The listener runs only when both markers are
 * found, but the returned text is always stripped.
 */
fun String.applySpannable(spannableListener: (SpannableString, Int, Int) -> Unit): SpannableString {
    val start = this.indexOf(Strings.decode("", ""))
    val withoutFirst = this.replace(Strings.decode("", ""), "")
    val end = withoutFirst.indexOf(Strings.decode("", ""))
    val withoutSecond = withoutFirst.replace(Strings.decode("", ""), "")

    return if (start >= 0 && end >= 0) {
        val spannable = SpannableString(withoutSecond)
        spannableListener(spannable, start, end)
        spannable
    } else {
        SpannableString(withoutSecond)
    }
}

/**
 * The span between the markers gets colored through ColorSpanListener with the given ARGB int.
 */
fun String.applyColoredSpan(color: Int = -14100319): SpannableString {
    return this.applySpannable(ColorSpanListener(color))
}

fun String.replaceAllWithPattern(newText: String): String {
    // Every regex match is replaced by newText. Because the lambda form inserts its result
    // literally, '$' in newText is not treated as a group reference. The regex is compiled on
    // every call.
    return Regex(Strings.decode("", "")).replace(this) { newText }
}

/**
 * Vibrates for 20 ms, then scales to 0.95 and back over 120 ms each, timed with coroutine delays.
 * onEnd never runs if the context is not a LifecycleOwner or if the scope is cancelled before the
 * last delay.
 */
fun View.clickAnim(vibrate: Boolean = true, context: Context? = null, onEnd: (() -> Unit)? = null) {
    val ctx = context ?: this.context
    if (vibrate) {
        (ctx.getSystemService(Strings.decode("", "")) as? Vibrator)?.vibrate(20L)
    }

    // 只有当上下文是 LifecycleOwner 时才执行动画
    val owner = ctx as? LifecycleOwner
    owner?.lifecycleScope?.launch {
        this@clickAnim.animate().scaleX(0.95f).scaleY(0.95f).setDuration(120).start()
        delay(120)
        this@clickAnim.animate().scaleX(1f).scaleY(1f).setDuration(120).start()
        delay(120)
        onEnd?.invoke()
    }
}
/**
 * The release phase and onEnd are chained with withEndAction, so each starts only after the
 * previous animation finishes. No lifecycle owner is needed.
 */
fun View.pressAnimate(vibrate: Boolean = true, context: Context? = null, onEnd: (() -> Unit)? = null) {
    val ctx = context ?: this.context
    if (vibrate) {
        (ctx.getSystemService(Strings.decode("", "")) as? Vibrator)?.vibrate(20L)
    }

    this.animate().scaleX(0.95f).scaleY(0.95f).setDuration(120).withEndAction {
        this.animate().scaleX(1f).scaleY(1f).setDuration(120).withEndAction {
            onEnd?.invoke()
        }.start()
    }
}

/**
 * Returns the prefix before the first marker, or the whole string when the marker is absent.
 */
fun String.substringBeforeMarker(): String {
    val index = this.indexOf(Strings.decode("", ""))
    return if (index != -1) substring(0, index) else this
}

fun Activity.disablePendingTransition() {
    this.overridePendingTransition(0, 0)
}

/**
 * The keyboard is posted only if requestFocus actually left this view focused. Without window
 * focus, a listener waits for it instead.
 */
fun View.requestFocusWhenReady() {
    this.requestFocus()
    if (this.hasWindowFocus()) {
        if (this.isFocused) this.post(ShowKeyboardRunnable(this, 1))
    } else {
        val listener = object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    if (this@requestFocusWhenReady.isFocused) {
                        this@requestFocusWhenReady.post(ShowKeyboardRunnable(this@requestFocusWhenReady, 1))
                    }
                    // The listener removes itself on the first gained focus, so it fires at most
                    // once; focus-loss events leave it registered.
                    this@requestFocusWhenReady.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        }
        this.viewTreeObserver.addOnWindowFocusChangeListener(listener)
    }
}

/**
 * Recursively finds marker pairs from startIndex onward and records their offsets in the stripped
 * text. Earlier pairs are already removed, so replaceFirst strips the same occurrence that indexOf
 * found. The end is searched from marker.start in the text after the start marker is removed. The
 * recursion depth equals the number of pairs.
 */
private fun String.collectSpanMarkers(startIndex: Int, markers: ArrayList<SpanMarker>): String {
    if (this.indexOf(Strings.decode("", ""), startIndex) >= 0) {
        val marker = SpanMarker(0)
        markers.add(marker)
        marker.start = this.indexOf(Strings.decode("", ""), startIndex)
        val withoutStart = this.replaceFirst(Strings.decode("", ""), "")
        marker.end = withoutStart.indexOf(Strings.decode("", ""), marker.start)
        val withoutEnd = withoutStart.replaceFirst(Strings.decode("", ""), "")
        return withoutEnd.collectSpanMarkers(marker.end, markers)
    }
    return this
}

fun View.getScreenY(): Int {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    // Index 1 is the y coordinate in screen pixels.
    return location[1]
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun Double.roundTo(places: Int): Double {
    val factor = Math.pow(10.0, places.toDouble())
    // rint rounds halves to even: 0.125 with 2 places gives 12.5, which becomes 12, so 0.12.
    // roundFiniteTo would give 0.13.
    return Math.rint(this * factor) / factor
}

fun Activity.runAfterDelay(func: () -> Unit) {
    // The action runs 300 ms later on the decor view. If there is no window, nothing is scheduled.
    this.window?.decorView?.postDelayed(DeferredActionRunnable(2, this, func), 300L)
}

fun safeSubstring(start: Int, end: Int, text: String): String {
    return try {
        // The end is widened so it never splits a surrogate pair. Example: for "a" followed by an
        // emoji (3 chars) and end 2, the code point count is 2, so the offset is 3. start is not
        // adjusted.
        val endIndex = text.offsetByCodePoints(0, text.codePointCount(0, minOf(end, text.length)))
        text.substring(start, minOf(endIndex, text.length))
    } catch (e: Exception) {
        // The fallback clamps only end, so a bad start or start > end still throws from here.
        text.substring(start, minOf(end, text.length))
    }
}

fun View.animateScaleWithListener(
    scaleX: FloatArray,
    scaleY: FloatArray,
    dur: Long,
    listener: ((Float) -> Unit)? = null
) {
    // Both scale animators share the duration and interpolator through the set. The listener gets
    // the animated scaleY value on each frame.
    val animatorX = ObjectAnimator.ofFloat(this, Strings.decode("", ""), *scaleX)
    val animatorY = ObjectAnimator.ofFloat(this, Strings.decode("", ""), *scaleY)

    val set = AnimatorSet()
    set.playTogether(animatorX, animatorY)
    set.duration = dur
    set.interpolator = TimelineInterpolator(0.33f, 0.0f, 0.08f)

    animatorY.addUpdateListener {
        val value = it.animatedValue as Float
        listener?.invoke(value)
    }

    set.start()
}

fun View.animateScale(scaleXValues: FloatArray, scaleYValues: FloatArray, duration: Long) {
    // Same animation with no per-frame callback.
    animateScaleWithListener(scaleXValues, scaleYValues, duration, null)
}

fun View.animateScaleSlow(scaleXValues: FloatArray, scaleYValues: FloatArray) {
    val animatorX = ObjectAnimator.ofFloat(this, Strings.decode("", ""), *scaleXValues)
    val animatorY = ObjectAnimator.ofFloat(this,
        Strings.decode("", "")
    , *scaleYValues)

    val set = AnimatorSet()
    set.playTogether(animatorX, animatorY)
    // Fixed 680 ms with the same interpolator settings as animateScaleWithListener.
    set.duration = 680L
    set.interpolator = TimelineInterpolator(0.33f, 0.0f, 0.08f)

    animatorY.addUpdateListener {}

    set.start()
}

fun View.animateScaleFast(scaleXValues: FloatArray, scaleYValues: FloatArray) {
    val animatorX = ObjectAnimator.ofFloat(this, Strings.decode("", ""), *scaleXValues)
    val animatorY = ObjectAnimator.ofFloat(this,
        Strings.decode("", "")
    , *scaleYValues)

    val set = AnimatorSet()
    set.playTogether(animatorX, animatorY)
    // Fixed 600 ms using EaseInterpolator instead of TimelineInterpolator.
    set.duration = 600L
    set.interpolator = EaseInterpolator()

    animatorY.addUpdateListener {}

    set.start()
}

fun String.buildSpannableText(
    spannableListener: (SpannableString, Int, Int) -> Unit
): CharSequence {
    return try {
        // When either InputView flag is set, the whole string is parsed as HTML and markers are
        // not processed.
        if (InputView.preferHtml.value || InputView.forceHtml.value) {
            Html.fromHtml(this)
        } else if (this.indexOf(Strings.decode("", "")) < 0) {
            // With no start marker, the plain string is returned rather than a SpannableString.
            this
        } else {
            val markers = ArrayList<SpanMarker>()
            // 收集 marker，并得到清洗后的文本
            val clean = this.collectSpanMarkers(0, markers)
            val spannable = SpannableString(clean)
            // 由调用方应用具体的 Span（例如颜色、字体）
            markers.forEach { marker ->
                spannableListener(spannable, marker.start, marker.end)
            }
            spannable
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // On failure the unprocessed string is returned, markers included.
        this
    }
}

fun String.buildHtmlText(): CharSequence {
    // Each marker pair is styled through StyleSpanListener.
    return this.buildSpannableText(StyleSpanListener())
}

fun String.buildTypefacedText(integer: Int?, typeface: String): CharSequence {
    // Each marker pair gets TypefaceSpanListener with the given typeface name and optional
    // integer.
    return this.buildSpannableText(TypefaceSpanListener(typeface, integer))
}

fun View.setRoundedOutline(radius: Int) {
    // 强制使用矩形裁剪 + 圆角
    this.clipToOutline = true
    // The outline is recomputed from the view's current size each time it is queried, so the
    // corners follow resizes. The radius is in pixels.
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, radius.toFloat())
        }
    }
}

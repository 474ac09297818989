package app.ui2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Marks the value that [replaceAllWithPattern] put into a text, for [applyColoredSpan]. */
private const val VALUE_MARK = '\u2063'

/** The text up to its first line break (the whole text when it has none). */
fun substringBeforeMarker(text: String): String = text.substringBefore('\n')

/**
 * Puts [VITEM] in place of the format placeholders (%s, %1$s, %d) of [itemNeedToModify]; the value
 * is marked so that [applyColoredSpan] can colour it.
 */
fun replaceAllWithPattern(itemNeedToModify: String, VITEM: String): String =
    itemNeedToModify.replace(Regex("%(\\d+\\$)?[sd]"), Regex.escapeReplacement("$VALUE_MARK$VITEM$VALUE_MARK"))

/**
 * Colours the marked values of [text] (see [replaceAllWithPattern]) with [color], in the
 * typeface [style] (android.graphics.Typeface.BOLD = 1, ITALIC = 2, ...), and drops the marks.
 */
fun applyColoredSpan(color: Int, style: Int, text: String): CharSequence {
    val builder = SpannableStringBuilder()
    var start = -1
    for (c in text) {
        if (c == VALUE_MARK) {
            if (start < 0) {
                start = builder.length
            } else {
                builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(style), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = -1
            }
        } else {
            builder.append(c)
        }
    }
    return builder
}

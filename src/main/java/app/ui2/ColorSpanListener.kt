/*
 * A callable that colours text from start up to end (exclusive); with EXCLUSIVE_EXCLUSIVE, text
 * later inserted at either edge stays uncoloured.
 */
package app.ui2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Colours the marked part of a text. */
class ColorSpanListener(val color: Int) : (SpannableString, Int, Int) -> Unit {
    override fun invoke(text: SpannableString, start: Int, end: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

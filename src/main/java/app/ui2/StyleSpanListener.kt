package app.ui2

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** Sets the marked part of a text in bold. */
class StyleSpanListener : (SpannableString, Int, Int) -> Unit {
    override fun invoke(text: SpannableString, start: Int, end: Int) {
        text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

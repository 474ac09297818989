package app.ui2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan

/** Sets the marked part of a text in the given font family, and in the colour when one is given. */
class TypefaceSpanListener(val typeface: String, val color: Int?) : (SpannableString, Int, Int) -> Unit {
    override fun invoke(text: SpannableString, start: Int, end: Int) {
        text.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (color != null) {
            text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

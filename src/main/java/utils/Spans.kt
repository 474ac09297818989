/*
 * Copies the text into a builder, leaving out each matched tag pair, and records each bold part's
 * offsets in the tag-free text. It then puts a bold StyleSpan on each range.
 */
package utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** Text whose parts between <b> and </b> are bold (the tags are removed). */
object Spans {
    @JvmStatic
    fun build(context: Context, text: String): CharSequence {
        val plain = StringBuilder()
        val ranges = ArrayList<IntArray>()
        var i = 0
        while (i < text.length) {
            val open = text.indexOf("<b>", i)
            if (open < 0) {
                plain.append(text, i, text.length)
                break
            }
            // An opening tag without a closing one is kept as literal text, along with everything
            // after it.
            val close = text.indexOf("</b>", open + 3)
            if (close < 0) {
                plain.append(text, i, text.length)
                break
            }
            plain.append(text, i, open)
            // Offsets are taken in the builder, not in the input: "a<b>bc</b>d" gives "abcd" with
            // the range [1, 3).
            val start = plain.length
            plain.append(text, open + 3, close)
            ranges.add(intArrayOf(start, plain.length))
            // 4 is the length of "</b>", so the scan resumes just after the closing tag.
            i = close + 4
        }
        val spannable = SpannableString(plain)
        for (r in ranges) spannable.setSpan(StyleSpan(Typeface.BOLD), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}

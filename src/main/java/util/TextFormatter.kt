package util

import android.content.Context
import androidx.core.text.HtmlCompat

/** Turns a string resource's HTML markup (bold, colour) into styled text. */
object TextFormatter {
    @JvmStatic
    fun format(context: Context, text: String): CharSequence =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

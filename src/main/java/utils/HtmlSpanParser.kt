package utils

import android.graphics.Color

/**
 * Cuts `<font color="...">` and `<b>` tags out of a text and collects the spans they marked.
 */
object HtmlSpanParser {
    private const val FONT_OPEN = "<font color="
    private const val FONT_CLOSE = "</font>"
    private const val BOLD_OPEN = "<b>"
    private const val BOLD_CLOSE = "</b>"

    /** Removes each colour tag from [from] on, adding its span to [ranges]; returns the text without them. */
    fun parseColors(from: Int, text: String, ranges: MutableList<ColorRange>): String {
        val open = text.indexOf(FONT_OPEN, from)
        if (open < 0) return text
        val openEnd = text.indexOf('>', open)
        if (openEnd < 0) return text
        val close = text.indexOf(FONT_CLOSE, openEnd)
        if (close < 0) return text
        val value = text.substring(open + FONT_OPEN.length, openEnd).trim().trim('"', '\'')
        val inner = text.substring(openEnd + 1, close)
        ranges.add(ColorRange(open, open + inner.length, Color.parseColor(value)))
        val rest = text.substring(0, open) + inner + text.substring(close + FONT_CLOSE.length)
        return parseColors(open + inner.length, rest, ranges)
    }

    /**
     * Removes each bold tag from [from] on, adding its span to [ranges]; the [colorRanges] found before
     * are moved to stay on the same letters. Returns the text without the tags.
     */
    fun parseBold(from: Int, text: String, ranges: MutableList<BoldRange>, colorRanges: List<ColorRange>): String {
        val open = text.indexOf(BOLD_OPEN, from)
        if (open < 0) return text
        val close = text.indexOf(BOLD_CLOSE, open + BOLD_OPEN.length)
        if (close < 0) return text
        val inner = text.substring(open + BOLD_OPEN.length, close)
        ranges.add(BoldRange(open, open + inner.length))
        for (range in colorRanges) {
            range.start = shift(range.start, open, close)
            range.end = shift(range.end, open, close)
        }
        val rest = text.substring(0, open) + inner + text.substring(close + BOLD_CLOSE.length)
        return parseBold(open + inner.length, rest, ranges, colorRanges)
    }

    /** Where [position] lands once the tags at [open] and [close] are cut out. */
    private fun shift(position: Int, open: Int, close: Int): Int = when {
        position <= open -> position
        position <= close -> maxOf(open, position - BOLD_OPEN.length)
        else -> maxOf(close - BOLD_OPEN.length, position - BOLD_OPEN.length - BOLD_CLOSE.length)
    }
}

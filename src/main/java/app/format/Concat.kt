package app.format

/** Joins text as the medal rows of the timeline build their date range (see text.TextJoiner.join). */
object Concat {
    /** Appends the hidden string (two pieces, joined) and then [value] to [builder]; returns the builder's text. */
    @JvmStatic
    fun appendDecoded(first: String, second: String, value: String, builder: StringBuilder): String =
        text.TextJoiner.join(first, second, value, builder)
}

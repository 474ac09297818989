package app.util

import app.text.Strings

/** Steps of the app's string building. */
object StringBuilderOutlines {
    /** Appends a number, then the next label (hidden-string pieces, joined). */
    @JvmStatic
    fun appendWithLong(value: Long, first: String, second: String, builder: StringBuilder) {
        builder.append(value)
        builder.append(Strings.decode(first, second))
    }
}

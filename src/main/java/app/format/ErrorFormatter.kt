package app.format

import app.text.Strings

/** One step of a data class's toString: appends a number, then the next label (hidden-string pieces, joined). */
object ErrorFormatter {
    @JvmStatic
    fun appendInt(value: Int, first: String, second: String, builder: StringBuilder) {
        builder.append(value)
        builder.append(Strings.decode(first, second))
    }

    /** The same step, as the preset food download calls it. */
    @JvmStatic
    fun appendTo(value: Int, first: String, second: String, builder: StringBuilder) = appendInt(value, first, second, builder)
}

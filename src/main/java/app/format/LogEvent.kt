package app.format

import app.text.Strings

/** One step of a data class's toString: appends a long, then the next label (hidden-string pieces, joined). */
object LogEvent {
    @JvmStatic
    fun appendLong(value: Long, first: String, second: String, builder: StringBuilder) {
        builder.append(value)
        builder.append(Strings.decode(first, second))
    }
}

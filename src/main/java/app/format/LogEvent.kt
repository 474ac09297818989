package app.format

import app.text.Strings

/** One step of a data class's toString: appends a long, then the next label (hidden-string pieces, joined);
 *  [decode] gives a hidden string's pieces joined, unchanged (the food search's labels and keys). */
object LogEvent {
    @JvmStatic
    fun appendLong(value: Long, first: String, second: String, builder: StringBuilder) {
        builder.append(value)
        builder.append(Strings.decode(first, second))
    }

    @JvmStatic
    fun decode(first: String, second: String): String = Strings.decode(first, second)
}

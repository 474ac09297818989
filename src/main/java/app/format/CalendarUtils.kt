package app.format

import app.text.Strings

/** One step of a data class's toString: appends a double, then the next label (hidden-string pieces, joined). */
object CalendarUtils {
    @JvmStatic
    fun appendDouble(builder: StringBuilder, value: Double, first: String, second: String) {
        builder.append(value)
        builder.append(Strings.decode(first, second))
    }
}

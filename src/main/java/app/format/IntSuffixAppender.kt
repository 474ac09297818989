package app.format

import app.text.Strings

/** Appends a number and then a hidden-string suffix (its pieces joined), and gives the text so far. */
object IntSuffixAppender {
    @JvmStatic
    fun append(value: Int, first: String, second: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(Strings.decode(first, second))
        return builder.toString()
    }
}

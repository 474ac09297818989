package app.format

import app.text.Strings

/**
 * Last step of a built string: appends the hidden-string pieces (joined) to the builder and returns
 * its text. The step carries several names; callers use each.
 */
object TextFormatter {
    @JvmStatic
    fun format(first: String, second: String, builder: StringBuilder): String =
        builder.append(Strings.decode(first, second)).toString()

    @JvmStatic
    fun wrap(first: String, second: String, builder: StringBuilder): String = format(first, second, builder)

    @JvmStatic
    fun compose(first: String, second: String, builder: StringBuilder): String = format(first, second, builder)

    @JvmStatic
    fun finish(first: String, second: String, builder: StringBuilder): String = format(first, second, builder)

    @JvmStatic
    fun appendDecoded(first: String, second: String, builder: StringBuilder): String = format(first, second, builder)

    @JvmStatic
    fun appendAndBuild(first: String, second: String, builder: StringBuilder): String = format(first, second, builder)

    @JvmStatic
    fun build(first: String, second: String, builder: StringBuilder): String = format(first, second, builder)

    /** The hidden string (two pieces, joined) followed by the value. */
    fun concat(first: String, second: String, value: String): String = first + second + value

    @JvmStatic
    fun decodeWith(first: String, second: String, value: String): String = first + second + value

    /** The pieces joined, then [value]. */
    @JvmStatic
    fun join(first: String, second: String, value: CharSequence): String = first + second + value

    /** [builder]'s text, then the pieces joined, then [value]. */
    @JvmStatic
    fun join(first: String, second: String, value: String, builder: StringBuilder): String =
        builder.append(first).append(second).append(value).toString()
}

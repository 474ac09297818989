package app.texture

import app.text.Strings

/**
 * One step of a built string: appends the hidden-string pieces (joined) and then the value to the
 * builder, and returns its text. The step carries several names; callers use each.
 */
object KeyBuilder {
    @JvmStatic
    fun build(first: String, second: String, value: Any?, builder: StringBuilder): String {
        append(first, second, value, builder)
        return builder.toString()
    }

    /** The hidden string alone, its two pieces joined. */
    @JvmStatic
    fun build(first: String, second: String): String = Strings.decode(first, second)

    @JvmStatic
    fun appendAndBuild(first: String, second: String, value: Any?, builder: StringBuilder): String =
        build(first, second, value, builder)

    @JvmStatic
    fun buildKey(first: String, second: String, value: Any?, builder: StringBuilder): String =
        build(first, second, value, builder)

    @JvmStatic
    fun append(first: String, second: String, value: Any?, builder: StringBuilder) {
        builder.append(Strings.decode(first, second))
        builder.append(value)
    }
}

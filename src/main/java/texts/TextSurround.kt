package texts

/** Hidden text in two pieces with a value: the pieces joined, then the value (as text.TextJoiner). */
object TextSurround {
    @JvmStatic
    fun surround(first: String, second: String, value: CharSequence): String = first + second + value

    @JvmStatic
    fun wrap(first: String, second: String, value: CharSequence): String = surround(first, second, value)
}

package textutil

/** Joins an event name from its parts: [prefix], [first], [separator], [second], then [suffix]. */
object LongPadder {
    @JvmStatic
    fun join(prefix: String, first: Int, separator: String, suffix: String, second: Int): String =
        prefix + first + separator + second + suffix
}

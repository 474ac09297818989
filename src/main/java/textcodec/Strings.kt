package textcodec

/** Hidden-string helper: the callers pass a string in two pieces; it returns them joined, unchanged. */
object Strings {
    @JvmStatic
    fun obf(first: String, second: String): String = first + second
}

package app.text

/** Joins a hidden-string prefix (its pieces, unchanged), a text and a suffix. */
object TextJoiner {
    @JvmStatic
    fun join(first: String, second: String, text: String, suffix: String): String = first + second + text + suffix
}

package app.util

/** Numbers read from stored text. */
object NumberParser {
    @JvmStatic
    fun toLongOrNull(text: String): Long? = text.trim().toLongOrNull()
}

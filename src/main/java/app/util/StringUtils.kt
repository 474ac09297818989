package app.util

/** Text helpers of the stored lists. */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    /** [text] split at each of [separators]. */
    @JvmStatic
    fun split(text: String, separators: Array<String>): List<String> = text.split(*separators)
}

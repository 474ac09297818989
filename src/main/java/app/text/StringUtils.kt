package app.text

/** Text helpers. */
object StringUtils {
    /** The pieces one after the other. */
    @JvmStatic
    fun concat(vararg pieces: String): String = pieces.joinToString("")
}

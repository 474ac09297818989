package app.util

/** Codes (guide steps, install and flow codes) as the text the analytics keys carry. */
object ErrorMessages {
    @JvmStatic
    fun get(code: Int): String = code.toString()

    @JvmStatic
    fun toText(code: Int): String = code.toString()

    @JvmStatic
    fun forCode(code: Int): String = code.toString()
}

package app.util

/**
 * Codes (guide steps, install and flow codes) as the start of the analytics texts that the
 * callers build on: a builder holding the code.
 */
object ErrorMessages {
    @JvmStatic
    fun get(code: Int): StringBuilder = StringBuilder().append(code)

    @JvmStatic
    fun toText(code: Int): StringBuilder = StringBuilder().append(code)

    @JvmStatic
    fun forCode(code: Int): StringBuilder = StringBuilder().append(code)

    @JvmStatic
    fun newBuilder(code: Int): StringBuilder = StringBuilder().append(code)
}

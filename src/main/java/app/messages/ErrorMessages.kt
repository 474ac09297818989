package app.messages

/** The text that stands for an error or state code in reports and keys. */
object ErrorMessages {
    @JvmStatic
    fun forCode(code: Int): String = "E" + code
}

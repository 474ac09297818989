package text

/** Puts a text between two markers (used to colour the part between them later). */
object TextWrap {
    @JvmStatic
    fun wrap(start: String, end: String, text: String): String = start + text + end
}

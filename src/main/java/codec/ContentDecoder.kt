package codec

/**
 * The text of a downloaded challenge config. Its encoding is hidden like the app's other strings,
 * so the text is handed back as read.
 */
object ContentDecoder {
    @JvmStatic
    fun decode(text: String?): String? = text
}

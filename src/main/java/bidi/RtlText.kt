package bidi

/** Marks [text] as its own direction run (Unicode first-strong isolate), so that numbers and words
 * keep their order inside right-to-left sentences. */
object RtlText {
    private const val FIRST_STRONG_ISOLATE = '\u2068'
    private const val POP_DIRECTIONAL_ISOLATE = '\u2069'

    @JvmStatic
    fun isolate(text: CharSequence): String = "$FIRST_STRONG_ISOLATE$text$POP_DIRECTIONAL_ISOLATE"
}

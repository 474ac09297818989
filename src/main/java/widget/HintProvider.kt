package widget

/** A view that gives the hint text for the text fields inside it. */
interface HintProvider {
    fun getHint(): CharSequence?
}

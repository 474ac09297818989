package app.helpers

/** Writes one item of a joined list: its text. */
class JoinFormatter : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = item.toString()
}

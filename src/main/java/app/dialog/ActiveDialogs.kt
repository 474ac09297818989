package app.dialog

/**
 * The dialogs that are showing now (a dialog adds itself when shown and leaves when closed), so that
 * a page opens no second one over them.
 * Gap of the first commit, written from its callers (ClickHandler2 kind 7, ValidationError).
 */
object ActiveDialogs {
    @JvmField
    val entries: MutableList<Any> = ArrayList()
}

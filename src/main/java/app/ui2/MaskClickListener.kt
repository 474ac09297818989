package app.ui2

/**
 * Holds what runs when the user comes back from the store page that the rating prompt opened:
 * [active] is set while the store page is open, [callback] runs on the way back.
 */
class MaskClickListener {
    var callback: (() -> Unit)? = null
    var active: Boolean = false
}

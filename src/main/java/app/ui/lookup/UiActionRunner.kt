package app.ui.lookup

/** A no-argument callback; [kind] selects what it runs with [target]. */
class UiActionRunner(val target: Any, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // 20: the feedback was sent: run the sender's end callback
            20 -> (target as () -> Unit).invoke()
        }
    }
}

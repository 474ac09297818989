package app.ui.lookup

/** Runs [action] later (posted to a view); [kind] tells the places that post it apart. */
class DeferredRunnable(private val action: () -> Any?, private val kind: Int) : Runnable {
    override fun run() {
        action()
    }
}

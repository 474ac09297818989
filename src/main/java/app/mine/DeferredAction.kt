package app.mine

/** A step that a view runs once it shows; [kind] selects which, on [target] with [argument]. */
class DeferredAction(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // The start-fasting guide (target: its guide.FastingStatusHolder): restore the step it was on
            1 -> (argument as guide.RestoreStateAction).invoke()
        }
    }
}

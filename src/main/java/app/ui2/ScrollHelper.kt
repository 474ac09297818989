package app.ui2

/**
 * Follows a scroll and tells [listener] when it is over. Gap of the first commit, written from its
 * caller (`app/jalribex/RunnableTask` kind 2, posted when the scroll settles: it marks the scroll done
 * and dispatches that).
 */
class ScrollHelper(private val listener: (Boolean) -> Unit) {
    /** Whether the scroll has ended. */
    var isDone = false

    /** Hands [done] (whether the scroll has ended) to the listener. */
    fun dispatch(done: Boolean) {
        listener(done)
    }
}

package app.util

/** Takes the values that a source hands on, one at a time (DelegatingConsumer passes them to its delegate). */
fun interface ValueListener<T> {
    fun accept(t: T)
}

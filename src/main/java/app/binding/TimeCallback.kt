package app.binding

/** Called with the time of the newest weigh-in left after a delete (null when none is left). */
fun interface TimeCallback {
    fun invoke(timestamp: Long?)
}

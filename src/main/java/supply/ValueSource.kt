package supply

/** Hands out a value when asked. */
interface ValueSource {
    fun get(): Any?
}

package app.keys

/** A medal or challenge key as the medal lists compare it. */
class KeyText(private val text: String) {
    fun value(): String = text

    val key: String
        get() = text
}

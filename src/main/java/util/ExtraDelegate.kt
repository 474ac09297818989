package util

/** A value read lazily from the page's intent (by [initializer]) that the page may later change. */
class ExtraDelegate(private val initializer: () -> Any?) {
    private var initialized = false
    private var value: Any? = null

    fun get(): Any? {
        if (!initialized) {
            value = initializer()
            initialized = true
        }
        return value
    }

    fun set(newValue: Any?) {
        value = newValue
        initialized = true
    }
}

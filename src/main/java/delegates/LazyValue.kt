package delegates

import kotlin.reflect.KProperty

/** A value made by [initializer] when first read; [onSet] runs with each new value set. */
class LazyValue<T>(private val initializer: () -> T, private val onSet: (T) -> Unit) {
    private var initialized = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun get(): T {
        if (!initialized) {
            value = initializer()
            initialized = true
        }
        return value as T
    }

    @Synchronized
    fun set(newValue: T) {
        value = newValue
        initialized = true
        onSet(newValue)
    }
}

operator fun <T> LazyValue<T>.getValue(thisRef: Any?, property: KProperty<*>): T = get()

operator fun <T> LazyValue<T>.setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)

package app.delegate

import kotlin.reflect.KProperty

/** A value made by [initializer] when first read, which may then be replaced. */
class MutableLazy<T>(private val initializer: () -> T) {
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
    }
}

fun <T> mutableLazy(initializer: () -> T): MutableLazy<T> = MutableLazy(initializer)

/** A preference read once, from [initializer], on first use; [initializer] is an untyped `() -> Any?` lookup whose value the property's type names. */
@Suppress("UNCHECKED_CAST")
fun <T> lazyPref(initializer: () -> Any?): MutableLazy<T> = MutableLazy { initializer() as T }

operator fun <T> MutableLazy<T>.getValue(thisRef: Any?, property: KProperty<*>): T = get()

operator fun <T> MutableLazy<T>.setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)

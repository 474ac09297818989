package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Property delegates of the stores. */
object PrefDelegates {

    /** A property that takes its first value from [initializer] when first read, and may be set. */
    @JvmStatic
    fun <T> create(initializer: () -> T): ReadWriteProperty<Any?, T> = SettableLazy(initializer)

    /** The same as [create]. */
    @JvmStatic
    fun <T> mutableLazy(initializer: () -> T): ReadWriteProperty<Any?, T> = SettableLazy(initializer)

    /** The same as [create]. */
    @JvmStatic
    fun <T> lazyValue(initializer: () -> T): ReadWriteProperty<Any?, T> = SettableLazy(initializer)

    private class SettableLazy<T>(private val initializer: () -> T) : ReadWriteProperty<Any?, T> {
        private var initialized = false
        private var value: T? = null

        @Suppress("UNCHECKED_CAST")
        @Synchronized
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            if (!initialized) {
                value = initializer()
                initialized = true
            }
            return value as T
        }

        @Synchronized
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
            initialized = true
        }
    }
}

package delegates

import kotlin.reflect.KProperty
import util.ExtraDelegate

/** The delegate functions of an [ExtraDelegate] property, as Java pages call them. */
object ExtraDelegates {
    @JvmStatic
    fun create(initializer: () -> Any?): ExtraDelegate = ExtraDelegate(initializer)

    @JvmStatic
    fun getValue(delegate: ExtraDelegate, property: KProperty<*>): Any? = delegate.get()

    @JvmStatic
    fun setValue(delegate: ExtraDelegate, property: KProperty<*>, value: Any?) = delegate.set(value)
}

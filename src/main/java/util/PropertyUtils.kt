package util

import kotlin.reflect.KProperty

/** Sets a preference delegate's value through the model that made it. */
object PropertyUtils {
    @JvmStatic
    fun <T> setValue(pref: qc.AbstractPref<T>, property: KProperty<*>, value: T) {
        pref.setValue(pref.model!!, property, value)
    }
}

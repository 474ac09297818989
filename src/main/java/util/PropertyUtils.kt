package util

import kotlin.reflect.KProperty

/** Sets a preference delegate's value through the model that made it. */
object PropertyUtils {
    /** Reads a preference delegate's value through the model that made it. */
    @JvmStatic
    fun <T> getValue(pref: qc.AbstractPref<T>, property: KProperty<*>): T = pref.getValue(pref.model!!, property)

    @JvmStatic
    fun <T> setValue(pref: qc.AbstractPref<T>, property: KProperty<*>, value: T) {
        pref.setValue(pref.model!!, property, value)
    }
}

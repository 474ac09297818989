package util

import kotlin.reflect.KProperty

/** Reads a preference delegate's value through the model that made it. */
object PropertyReader {
    @JvmStatic
    fun <T> getValue(pref: qc.AbstractPref<T>, property: KProperty<*>): T = pref.getValue(pref.model!!, property)
}

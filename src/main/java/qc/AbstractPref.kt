package qc

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate of a preference model (pc.b_2): reads and writes one key of the model's
 * SharedPreferences. c and f are the get and set that Java callers use; a delegate made by a
 * model (pc.b_2's f, b, g) knows that model, so it can also be set without one (util.PropertyUtils).
 */
abstract class AbstractPref<T>(val default: T, val key: String, val model: pc.b_2? = null) :
    ReadWriteProperty<pc.b_2, T> {

    abstract fun read(preferences: SharedPreferences): T

    abstract fun write(editor: SharedPreferences.Editor, value: T)

    override fun getValue(thisRef: pc.b_2, property: KProperty<*>): T = read(thisRef.preferences)

    override fun setValue(thisRef: pc.b_2, property: KProperty<*>, value: T) {
        val editor = thisRef.preferences.edit()
        write(editor, value)
        editor.apply()
    }

    fun c(thisRef: pc.b_2, property: KProperty<*>): T = getValue(thisRef, property)

    fun f(thisRef: pc.b_2, property: KProperty<*>, value: T) = setValue(thisRef, property, value)
}

/** Boolean preference. */
class b_2(default: Boolean, key: String, model: pc.b_2? = null) : AbstractPref<Boolean>(default, key, model) {
    override fun read(preferences: SharedPreferences): Boolean = preferences.getBoolean(key, default)

    override fun write(editor: SharedPreferences.Editor, value: Boolean) {
        editor.putBoolean(key, value)
    }
}

/** Int preference. */
class c_2(default: Int, key: String, model: pc.b_2? = null) : AbstractPref<Int>(default, key, model) {
    override fun read(preferences: SharedPreferences): Int = preferences.getInt(key, default)

    override fun write(editor: SharedPreferences.Editor, value: Int) {
        editor.putInt(key, value)
    }
}

/** Long preference. */
class d_2(default: Long, key: String, model: pc.b_2? = null) : AbstractPref<Long>(default, key, model) {
    override fun read(preferences: SharedPreferences): Long = preferences.getLong(key, default)

    override fun write(editor: SharedPreferences.Editor, value: Long) {
        editor.putLong(key, value)
    }
}

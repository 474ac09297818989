package pc

import android.content.Context
import android.content.SharedPreferences

/**
 * Base of the preference models (such as LanreDorPrefs): each model keeps its values in the
 * SharedPreferences file that d() names, opened with the given mode. The companion makes the
 * property delegates (f: Int, b: Boolean, g: Long) that read and write one key each.
 * init(context) must run once at start, before a model is read.
 */
abstract class b_2(private val mode: Int) {

    abstract fun d(): String

    val preferences: SharedPreferences
        get() = context.getSharedPreferences(d(), mode)

    /**
     * Marks the data that this model goes with as deleted (the water data's delete-all calls it). Nothing in
     * the first commit reads the mark, so none is kept.
     */
    fun setCleared(cleared: Boolean) {
    }

    companion object {
        lateinit var context: Context

        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext ?: context
        }

        @JvmStatic
        fun f(model: b_2, default: Int, key: String, flags: Int): qc.c_2 = qc.c_2(default, key, model)

        @JvmStatic
        fun b(model: b_2, default: Boolean, key: String, flags: Int): qc.b_2 = qc.b_2(default, key, model)

        @JvmStatic
        fun g(model: b_2, key: String, flags: Int): qc.d_2 = qc.d_2(0L, key, model)
    }
}

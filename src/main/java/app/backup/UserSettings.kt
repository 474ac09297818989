/*
 * Keeps unit, format and goal settings in the private preferences file user_settings, one key per
 * property. Every accessor reaches the file through e(), which fails soft: before AppContextHolder
 * has a context it returns null, so reads fall back to each property's default and writes are
 * dropped. Each write is applied on its own, without waiting for the disk.
 */
package app.backup

import android.content.Context
import android.content.SharedPreferences
import a5.AppContextHolder

/** The user's unit, format and goal settings, kept in their own preferences file (part of the backup). */
object UserSettings {
    /** The preferences file, as [a]. */
    class Store(@JvmField val a: SharedPreferences)

    /** The settings' preferences file (null before the app has a context). */
    @JvmStatic
    fun e(): Store? = try {
        Store(AppContextHolder.context.getSharedPreferences("user_settings", Context.MODE_PRIVATE))
    } catch (e: UninitializedPropertyAccessException) {
        // Reading the context before it is set throws this, and null lets every caller fall back
        // instead of crashing.
        null
    }

    private fun prefs(): SharedPreferences? = e()?.a

    /**
     * A missing file and a missing key both give the caller's default.
     */
    private fun int(key: String, default: Int) = prefs()?.getInt(key, default) ?: default
    private fun putInt(key: String, value: Int) { prefs()?.edit()?.putInt(key, value)?.apply() }
    private fun bool(key: String, default: Boolean) = prefs()?.getBoolean(key, default) ?: default
    private fun putBool(key: String, value: Boolean) { prefs()?.edit()?.putBoolean(key, value)?.apply() }

    /**
     * Zero means no unit change is recorded yet, and is also what a missing file returns.
     */
    var lastUnitChangeTime: Long
        get() = prefs()?.getLong("last_unit_change_time", 0L) ?: 0L
        set(value) { prefs()?.edit()?.putLong("last_unit_change_time", value)?.apply() }
    var use24HourFormat: Boolean
        get() = bool("use_24_hour_format", true)
        set(value) = putBool("use_24_hour_format", value)
    var showCalories: Boolean
        get() = bool("show_calories", true)
        set(value) = putBool("show_calories", value)
    var weightUnit: Int
        get() = int("weight_unit", 0)
        set(value) = putInt("weight_unit", value)
    var firstDayOfWeek: Int
        get() = int("first_day_of_week", 1)
        set(value) = putInt("first_day_of_week", value)
    var waterUnit: Int
        get() = int("water_unit", 0)
        set(value) = putInt("water_unit", value)
    var heightUnit: Int
        get() = int("height_unit", 0)
        set(value) = putInt("height_unit", value)
    /**
     * Reads 2000 until a value is stored, or whenever the file can't be reached.
     */
    var waterGoal: Int
        get() = int("water_goal", 2000)
        set(value) = putInt("water_goal", value)
    var themeMode: Int
        get() = int("theme_mode", 0)
        set(value) = putInt("theme_mode", value)
    var stepGoal: Int
        get() = int("step_goal", 0)
        set(value) = putInt("step_goal", value)
    var cupSize: Int
        get() = int("cup_size", 0)
        set(value) = putInt("cup_size", value)
    /** 0 metric, 1 imperial. */
    var unitType: Int
        get() = int("unit_type", 0)
        set(value) = putInt("unit_type", value)
}

package y6

import a5.AppContextHolder
import android.content.Context
import android.content.SharedPreferences

/** Alarm times of the drink reminder, in the water module's preference file. */
object DrinkPrefs {
    private const val KEY_INSTALL_ALARM = "install_alarm_drink"
    private const val KEY_LAST_ALARM = "target_alert_time"

    @JvmStatic
    fun getPreferences(): SharedPreferences? =
        AppContextHolder.context.getSharedPreferences("water_plan_pref", Context.MODE_PRIVATE)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        getPreferences()?.edit()?.putLong(key, value)?.apply()
    }

    /** When the first reminder alarm was set. */
    @JvmStatic
    var installAlarmTime: Long
        get() = getPreferences()?.getLong(KEY_INSTALL_ALARM, 0L) ?: 0L
        set(value) = putLong(KEY_INSTALL_ALARM, value)

    /** When the last reminder alarm went off. */
    @JvmStatic
    var lastAlarmTime: Long
        get() = getPreferences()?.getLong(KEY_LAST_ALARM, 0L) ?: 0L
        set(value) = putLong(KEY_LAST_ALARM, value)
}

package app.utils

import android.content.SharedPreferences
import java.util.Calendar

/** Small preference-writing steps shared by the stores. */
object CalendarUtils {
    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /** Sets [now] to [nowMillis] and gives a new calendar set to [thenMillis]. */
    @JvmStatic
    fun withTimes(now: Calendar, thenMillis: Long, nowMillis: Long): Calendar {
        now.timeInMillis = nowMillis
        val then = Calendar.getInstance()
        then.timeInMillis = thenMillis
        return then
    }

    /** The same as [withTimes]. */
    @JvmStatic
    /** The timeline rows' name for [offsetCalendar]. */
    fun toCalendar(now: Calendar, thenMillis: Long, nowMillis: Long): Calendar = offsetCalendar(now, thenMillis, nowMillis)

    fun offsetCalendar(now: Calendar, thenMillis: Long, nowMillis: Long): Calendar = withTimes(now, thenMillis, nowMillis)

    /** The same as [putString]. */
    @JvmStatic
    fun saveString(prefs: SharedPreferences, key: String, value: String) = putString(prefs, key, value)
}

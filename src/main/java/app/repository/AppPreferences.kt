package app.repository

import android.content.Context
import android.content.SharedPreferences
import a5.AppContextHolder

/**
 * The food reminder page's preferences: whether its setup was shown, whether the reminder's first
 * run (permission asked, reminder on) is done, and the meal times the user set. The page reads and
 * writes the times through the names it calls (sound flag = times saved; timeout/retry = breakfast
 * hour/minute, max items/cache size = lunch hour/minute, volume/brightness = dinner hour/minute).
 */
class AppPreferences private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("food_reminder_prefs", Context.MODE_PRIVATE)

    var setupWindowShown: Boolean
        get() = prefs.getBoolean("setup_window_shown", false)
        set(value) = prefs.edit().putBoolean("setup_window_shown", value).apply()

    val isFirstRunDone: Boolean
        get() = prefs.getBoolean("first_run_done", false)

    fun setFirstRunDone(done: Boolean) = putFirstRunDone(done)

    fun putFirstRunDone(done: Boolean) {
        prefs.edit().putBoolean("first_run_done", done).apply()
    }

    val isSoundEnabled: Boolean
        get() = prefs.getBoolean("meal_times_saved", false)

    fun putSoundEnabled(saved: Boolean) = putBoolean("meal_times_saved", saved)

    fun getTimeoutSeconds(): Int = prefs.getInt("breakfast_hour", 0)
    fun putTimeoutSeconds(value: Int) = putInt("breakfast_hour", value)
    fun getRetryCount(): Int = prefs.getInt("breakfast_minute", 0)
    fun putRetryCount(value: Int) = putInt("breakfast_minute", value)
    fun getMaxItems(): Int = prefs.getInt("lunch_hour", 0)
    fun putMaxItems(value: Int) = putInt("lunch_hour", value)
    fun getCacheSize(): Int = prefs.getInt("lunch_minute", 0)
    fun putCacheSize(value: Int) = putInt("lunch_minute", value)
    fun getVolume(): Int = prefs.getInt("dinner_hour", 0)
    fun putVolume(value: Int) = putInt("dinner_hour", value)
    fun getBrightness(): Int = prefs.getInt("dinner_minute", 0)
    fun putBrightness(value: Int) = putInt("dinner_minute", value)

    private fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    private fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    companion object {
        val instance: AppPreferences by lazy { AppPreferences(AppContextHolder.context) }
    }
}

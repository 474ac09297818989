/*
 * Keeps one on/off flag for water tracking in its own preferences file, reached through a single
 * process-wide instance.
 */
package app.repository

import android.content.Context

/** Whether the user tracks water (the fasting page then shows the water tips card first). */
class WaterSettings private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * Defaults to on until a value has been saved.
     */
    fun isWaterTrackingEnabled(): Boolean = prefs.getBoolean(KEY_TRACKING, true)

    fun setWaterTrackingEnabled(enabled: Boolean) {
        // apply() writes to disk in the background, but the next read already sees the new value.
        prefs.edit().putBoolean(KEY_TRACKING, enabled).apply()
    }

    companion object {
        private const val FILE = "water_settings"
        private const val KEY_TRACKING = "water_tracking"

        @Volatile
        private var instance: WaterSettings? = null

        @JvmStatic
        fun getInstance(context: Context): WaterSettings =
            instance ?: synchronized(this) { instance ?: WaterSettings(context).also { instance = it } }
    }
}

/*
 * Holds where the plan was started from and a JSON record of sent events, both read from the
 * "source_tracker" preferences through the nested Prefs singleton. SourceTracker and Prefs are
 * both process-wide singletons, built with double-checked locking on the application context.
 */
package analytics

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/** Remembers where the running plan was started from, and which source events were sent already. */
class SourceTracker private constructor(context: Context) {
    val applicationContext: Context = context.applicationContext

    /** Where the running plan was started from (one of the SOURCE_ values). */
    var planSource: String = Prefs.getInstance(applicationContext).prefs.getString(KEY_SOURCE, SOURCE_UNKNOWN) ?: SOURCE_UNKNOWN

    /**
     * The getter is renamed because getAnalyticsJson below already takes the JVM name that the
     * property getter would get.
     */
    @get:JvmName("analyticsJsonLazy")
    private val analyticsJson: JSONObject by lazy {
        // The JSON is parsed on first use, and later calls return that same object. Missing text
        // falls back to "{}", and text that fails to parse yields an empty object.
        try {
            JSONObject(Prefs.getInstance(applicationContext).prefs.getString(KEY_ANALYTICS, "{}") ?: "{}")
        } catch (e: Exception) {
            JSONObject()
        }
    }

    /** The events sent already (name to true). */
    fun getAnalyticsJson(): JSONObject = analyticsJson

    class Prefs private constructor(context: Context) {
        val prefs: SharedPreferences = context.getSharedPreferences("source_tracker", Context.MODE_PRIVATE)

        /**
         * apply() writes asynchronously and does not report failure.
         */
        fun putString(key: String, value: String) {
            prefs.edit().putString(key, value).apply()
        }

        companion object {
            @Volatile
            private var instance: Prefs? = null

            @JvmStatic
            fun getInstance(context: Context): Prefs = instance ?: synchronized(this) {
                instance ?: Prefs(context.applicationContext).also { instance = it }
            }
        }
    }

    companion object {
        const val SOURCE_EXPLORE = "explore"
        const val SOURCE_FREE_FASTING = "free_fasting"
        const val SOURCE_DEFAULT = "default"
        const val SOURCE_UNKNOWN = "unknown"
        private const val KEY_SOURCE = "plan_source"
        private const val KEY_ANALYTICS = "save_analytics"

        @Volatile
        private var instance: SourceTracker? = null

        @JvmStatic
        fun getInstance(context: Context): SourceTracker = instance ?: synchronized(this) {
            instance ?: SourceTracker(context).also { instance = it }
        }
    }
}

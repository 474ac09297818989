/*
 * Keeps one process-wide handle to the private "insight_prefs" preferences file, created on first
 * request under double-checked locking.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences

/** The preferences file of the learn articles' reports. */
class InsightPrefs private constructor(context: Context) {
    /**
     * Built from the application context, so the shared instance holds no Activity.
     */
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("insight_prefs", Context.MODE_PRIVATE)

    companion object {
        @Volatile
        private var instance: InsightPrefs? = null

        @JvmStatic
        fun getInstance(context: Context): InsightPrefs =
            instance ?: synchronized(this) { instance ?: InsightPrefs(context).also { instance = it } }
    }
}

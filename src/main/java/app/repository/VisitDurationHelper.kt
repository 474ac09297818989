/*
 * Reads the finished challenge article ids from the app preferences on first use and hands every
 * caller the same cached list through one process-wide instance.
 */
package app.repository

import android.content.Context
import org.json.JSONArray

/** The challenge articles the user finished (ids, kept under "challenge_insight_read_over"). */
class VisitDurationHelper private constructor(context: Context) {
    val applicationContext: Context = context.applicationContext

    /**
     * Parsed once; an empty string gives an empty list, and malformed JSON keeps the ids read
     * before the failure.
     */
    private val readDays: ArrayList<Int> by lazy {
        val list = ArrayList<Int>()
        val json = AppPrefs.getInstance(applicationContext).getString("challenge_insight_read_over", "")
        if (json.isNotEmpty()) {
            try {
                val array = JSONArray(json)
                for (i in 0 until array.length()) list.add(array.getInt(i))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        list
    }

    /**
     * Returns the cached list itself, so one caller's changes are seen by later callers.
     */
    fun getinsightReadDays(): ArrayList<Int> = readDays

    companion object {
        @Volatile
        private var instance: VisitDurationHelper? = null

        @JvmStatic
        fun getInstance(context: Context): VisitDurationHelper =
            instance ?: synchronized(this) { instance ?: VisitDurationHelper(context).also { instance = it } }
    }
}

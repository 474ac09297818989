package manager

import android.content.Context
import util.PrefsManager

/**
 * Counts of the foods added from the search page. Gap of the first commit, written from its caller
 * (JalriBexSearchActivity.onPause).
 */
object SearchStatsManager {
    private const val KEY_TIME = "search_add_time"
    private const val KEY_COUNT = "search_add_count"

    /** Keeps how many foods ([count]) the page had added at [timeMillis]. */
    @JvmStatic
    fun saveAddCount(context: Context, timeMillis: Long, count: Int) {
        val prefs = PrefsManager.getInstance(context)
        prefs.putLong(KEY_TIME, timeMillis)
        prefs.putInt(KEY_COUNT, count)
        prefs.commit()
    }
}

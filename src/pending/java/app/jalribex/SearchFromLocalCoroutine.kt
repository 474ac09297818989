/*
 * Runs a keyword search over local data and logs the query parameters, result count and elapsed
 * time. The query is split into keywords. searchMode 0 then runs the first-page job, and any other
 * mode runs the pagination task. Both run on the IO dispatcher and both get the shared cache map.
 * A blank query, a query with no keywords and any exception inside the search all return an empty
 * list.
 */
package app.jalribex

import android.content.Context
import app.analytics.Logger
import app.db.LogEvent
import app.model.DiaryEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchFromLocalCoroutine(
    private val query: String,
    private val searchMode: Int,
    private val pageSize: Int,
    private val context: Context,
    private val cache: HashMap<Long, DiaryEntry>
) {
    suspend fun run(): List<DiaryEntry> {
        val startTime: Long = System.currentTimeMillis()
        val TAG3 = LogEvent.decode("", "") + query +
                LogEvent.decode("", "") + searchMode +
                LogEvent.decode("", "") + pageSize
        Logger.log(TAG3)
        // Blank input returns before any keyword splitting, e.g. a query of three spaces gives an
        // empty list.
        if (query.isBlank() || query.length < 1) return ArrayList()
        return try {
            val keywords = SearchQueryBuilder.splitKeywords(query)
            if (keywords.isEmpty()) return ArrayList<DiaryEntry>()
            val entries: List<DiaryEntry> = if (searchMode == 0) {
                withContext(Dispatchers.IO) {
                    FirstPageSearchJob(context, keywords, cache, query).run()
                }
            } else {
                withContext(Dispatchers.IO) {
                    JalriBexPaginationSearchTask(keywords, searchMode, context, cache).run()
                }
            }
            // Elapsed time covers the keyword split and the IO search, measured from before the
            // blank check.
            val endTime: Long = System.currentTimeMillis()
            Logger.log(
                LogEvent.decode("", "") + query +
                        LogEvent.decode("", "") + (entries.size) +
                        LogEvent.decode("", "") + (endTime - startTime) +
                        LogEvent.decode("", "")
            )
            entries
        } catch (e: Exception) {
            val msg: String? = e.message
            Logger.logError(
                LogEvent.decode("", "") + query +
                        LogEvent.decode("", "") + msg
            )
            e.printStackTrace()
            ArrayList<DiaryEntry>()
        }
    }
}

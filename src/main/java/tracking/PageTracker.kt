/*
 * Keeps the page last passed to setPage as currentPage in one shared instance, and logs each
 * change as a "page_view" event with page and extra joined, not forwarded on.
 */
package tracking

import android.content.Context
import app.analytics.AnalyticsLogger

/** Records the page the user is on and logs each page change. */
class PageTracker private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    var currentPage: String = ""
        private set

    fun setPage(page: String, extra: String) {
        // currentPage is set before logging, so it already holds the new page even if the log call
        // throws.
        currentPage = page
        AnalyticsLogger.getInstance(appContext).log(appContext, "page_view", page + extra, false)
    }

    companion object {
        @Volatile
        private var instance: PageTracker? = null

        @JvmStatic
        fun get(context: Context): PageTracker =
            instance ?: synchronized(this) { instance ?: PageTracker(context).also { instance = it } }
    }
}

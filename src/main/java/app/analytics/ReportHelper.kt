package app.analytics

import android.content.Context

/** Reports of what a page showed, under a key. */
object ReportHelper {
    @JvmStatic
    fun getInstance(context: Context): ReportHelper = this

    /** Reports [content] under [key]; [toFirebase] also sends it to the analytics service. */
    @JvmStatic
    fun report(context: Context, key: String, content: String, toFirebase: Boolean) {
        AnalyticsLogger.logEvent(context, key, content, toFirebase)
    }
}

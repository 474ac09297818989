package tracking

import android.content.Context
import app.analytics.AnalyticsLogger

/** Sends the daily page's events through the app's event logger. */
object EventTracker {

    /** Java callers (medal list) reach the tracker as EventTracker.Companion. */
    @JvmField
    val Companion: EventTracker = this

    /** Logs where a page was opened from. */
    fun trackSource(context: Context, source: String) = util.ActivityHelper.trackSource(context, source)

    /** Logs a page's failure [content]. */
    fun trackFailure(context: Context, content: String) = send(context, "page_failure", content, false)

    /** Logs a page's opening [content]. */
    fun trackLaunch(context: Context, content: String) = send(context, "page_launch", content, false)

    @JvmStatic
    fun get(context: Context): AnalyticsLogger = AnalyticsLogger.getInstance(context)

    /** The tracker itself, as the daily page's language prompt reaches it. */
    val instance: EventTracker
        get() = this

    /** Sets up the event logger for [context] before the first event, as [get] does. */
    fun ensureInitialized(context: Context) {
        get(context)
    }

    /** The daily page's language prompt logs its events under this name: [send]. */
    fun logEvent(context: Context, category: String, content: String, toFirebase: Boolean) =
        send(context, category, content, toFirebase)

    /** Logs [category] with [content]; [toFirebase] also sends it on. */
    @JvmStatic
    fun send(context: Context, category: String, content: String, toFirebase: Boolean) {
        AnalyticsLogger.getInstance(context).log(context, category, content, toFirebase)
    }

    /** Logs an answer: [value] under the event whose hidden name is in the four pieces before it. */
    @JvmStatic
    fun logEvent(first: String, second: String, third: String, fourth: String, value: String) {
        android.util.Log.i("EventTracker", first + second + third + fourth + " " + value)
    }
}

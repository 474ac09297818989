package helper

import android.content.Context
import app.analytics.EventTracker

/**
 * Gap of the first commit, written from its caller (app.fasting.handlers.CreateFastRecordAction):
 * notes one thing the user did, as an event of the app's analytics.
 */
object UserActionLog {
    @JvmStatic
    fun record(context: Context, action: String) {
        EventTracker.getInstance(context).record(action)
    }
}

package starthooks

import android.content.Context
import app.feedback3.LogHelper

/** Runs when a fasting plan starts: notes it in the app's log. */
object StartHook {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "hook:startPlan")
    }
}

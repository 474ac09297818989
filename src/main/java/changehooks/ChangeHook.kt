package changehooks

import android.content.Context
import app.feedback3.LogHelper

/** Runs when the fasting plan is changed: notes it in the app's log. */
object ChangeHook {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "hook:changePlan")
    }
}

package cleanup

import android.content.Context
import app.feedback3.LogHelper

/** Runs before an explore plan opens: notes it in the app's log (as clearhooks.ClearHook). */
object Cleaner {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "hook:cleaner")
    }
}

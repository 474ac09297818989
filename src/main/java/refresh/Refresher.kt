package refresh

import android.content.Context
import app.feedback3.LogHelper

/** Runs before an explore plan group opens: notes it in the app's log (as clearhooks.ClearHook). */
object Refresher {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "hook:refresher")
    }
}

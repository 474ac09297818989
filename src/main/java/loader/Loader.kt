package loader

import android.content.Context
import app.feedback3.LogHelper

/** Runs before an explore plan opens: notes it in the app's log (as clearhooks.ClearHook). */
object Loader {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "hook:loader")
    }
}

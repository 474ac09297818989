package lifecycle

import android.content.Context
import app.feedback3.LogHelper

/** Runs before the custom weekly plan opens: notes it in the app's log (as clearhooks.ClearHook). */
object AppLifecycleTracker {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "hook:appLifecycleTracker")
    }
}

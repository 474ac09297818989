package prefetch

import android.content.Context
import app.feedback3.LogHelper

/** Runs when the explore page's view is made: notes it in the app's log (as clearhooks.ClearHook). */
object Prefetch {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "hook:prefetch")
    }
}

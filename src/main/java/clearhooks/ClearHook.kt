package clearhooks

import android.content.Context
import app.feedback3.LogHelper

/** Runs when the fasting state is cleared: notes it in the app's log. */
object ClearHook {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "hook:clearFasting")
    }
}

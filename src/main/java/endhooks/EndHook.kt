package endhooks

import android.content.Context
import app.feedback3.LogHelper

/** Runs when the current fast ends: notes it in the app's log. */
object EndHook {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "hook:endFasting")
    }
}

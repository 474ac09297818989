package app.helper

import android.content.Context
import app.feedback3.LogHelper

/** Runs before the insight list opens: notes it in the app's log (as clearhooks.ClearHook). */
object FragmentHelper {
    @JvmStatic
    fun prepare(context: Context) {
        LogHelper.logToCategory(context, "hook:fragmentHelper")
    }
}

package cancelhooks

import android.content.Context
import app.feedback3.LogHelper

/** Runs when the current fast is cancelled: notes it in the app's log. */
object CancelHook {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "hook:cancelFasting")
    }
}

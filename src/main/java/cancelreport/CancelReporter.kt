package cancelreport

import android.content.Context
import app.feedback3.LogHelper

/** Reports that the current fast is cancelled to the app's log. */
object CancelReporter {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "report:cancelFasting")
    }
}

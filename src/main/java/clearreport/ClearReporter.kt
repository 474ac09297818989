package clearreport

import android.content.Context
import app.feedback3.LogHelper

/** Reports that the fasting state is cleared to the app's log. */
object ClearReporter {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "report:clearFasting")
    }
}

package startreport

import android.content.Context
import app.feedback3.LogHelper

/** Reports that a fasting plan starts to the app's log. */
object StartReporter {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "report:startPlan")
    }
}

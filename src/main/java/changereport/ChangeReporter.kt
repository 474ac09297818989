package changereport

import android.content.Context
import app.feedback3.LogHelper

/** Reports that the fasting plan is changed to the app's log. */
object ChangeReporter {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "report:changePlan")
    }
}

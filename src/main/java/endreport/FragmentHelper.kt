package endreport

import android.content.Context
import app.feedback3.LogHelper

/** Reports that the current fast ends to the app's log. */
object FragmentHelper {
    @JvmStatic
    fun run(context: Context) {
        LogHelper.logToCategory(context, "report:endFasting")
    }
}

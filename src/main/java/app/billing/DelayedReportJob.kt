/*
 * Waits three seconds, then resends the pay report saved in preferences.
 */
package app.billing

import android.content.Context
import kotlinx.coroutines.delay

class DelayedReportJob(
    private val context: Context
) {
    suspend fun run() {
        delay(3000)
        IapReportHelper.resendSavedReport(context)
    }
}

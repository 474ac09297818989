/*
 * Error callback for a pay-info upload. It ignores the error text and saves the pay JSON to
 * preferences so it can be resent. When delay is set, it also schedules a resend three seconds
 * later in the global scope.
 */
package app.billing

import android.content.Context
import codec.StringDecoder
import app.ui2.PreferenceStore2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class ReportErrorCallback(
    private val context: Context,
    private val infoJson: JSONObject,
    private val delay: Boolean
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        PreferenceStore2.getInstance(context = context)
            .put(StringDecoder.decode("", ""), infoJson.toString())
        if (delay) {
            GlobalScope.launch {
                DelayedReportJob(
                    context = context
                ).run()
            }
        }
    }
}

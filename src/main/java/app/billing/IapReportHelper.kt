/*
 * Uploads pay information in the background and resends a report kept in preferences.
 * resendSavedReport reads the saved JSON, logs it to the crash reporter and passes it to
 * reportPayInfo with delay off. reportPayInfo launches a PayInfoUploader on the default
 * dispatcher, with an error callback that stores the JSON again.
 */
package app.billing

import android.content.Context
import app.repository.PrefsAccessor
import codec.StringDecoder
import app.ui2.ChartRange
import app.ui2.PayInfoUploader
import app.ui2.PreferenceStore2
import app.crashlog.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

object IapReportHelper {
    fun resendSavedReport(context: Context) {
        val prefs =
            PreferenceStore2.getInstance(context)
        val data = prefs.get(StringDecoder.decode("", ""), "")
        // An empty string, which is the default when nothing is stored, means there is no report
        // to resend.
        if (data.length > 0) {
            CrashReporter.report(
                StringDecoder.decode("", "") + data,
                "iap"
            )
            // Malformed saved JSON throws here and is only printed. Passing false means a failed
            // resend is saved again but schedules no further delayed retry.
            try {
                reportPayInfo(context, JSONObject(data), !true)
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun reportPayInfo(context: Context, payInfo: JSONObject, delay: Boolean) {
        // Lazily creates the shared instance with double-checked locking.
        val payInfoRepository = ChartRange.instance ?: synchronized(ChartRange.Companion) {
            ChartRange.instance ?: ChartRange(context).also { ChartRange.instance = it }
        }
        val onError = ReportErrorCallback(context, payInfo, delay)
        val onSuccess = PrefsAccessor(context, 1)
        // The launch returns at once, so callers learn the upload result only through the two
        // callbacks.
        CoroutineScope(Dispatchers.Default).launch {
            PayInfoUploader(
                payInfoRepository,
                payInfo,
                onError,
                onSuccess
            ).run()
        }
    }
}

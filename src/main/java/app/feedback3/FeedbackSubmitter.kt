/*
 * Gathers account, ad-identifier, install, insight and time-zone details into one JSONObject,
 * writes three sets of app records to CrashReporter logs on an IO coroutine, then hands the JSON
 * text and the request's fields to a FeedbackAttachmentTask running on its own thread. The JSON
 * object is built on the caller's thread before the coroutine starts. The task is started only
 * after all three writeLog calls have returned, because the switch to Main follows them in the
 * same coroutine.
 */
package app.feedback3

import android.content.Context
import app.crashlog.AppConfigHolder
import app.crashlog.CrashReporter
import app.encoding.Base64Helper
import app.feedback.FeedbackAttachmentTask
import app.feedback.FeedbackRequest
import goaltext.GoalTextFormatter
import app.util.ErrorMessages
import app.repository.AppPreferences2
import app.repository.AppStartupManager
import app.repository.UserProfileStore
import app.repository.WaterHistoryRepository
import codec.StringCodec
import app.ads2.TimestampFormatter
import app.ui2.InsightConfig
import app.ui2.InstallStatsHolder
import app.ui2.PreferenceStore2
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.TimeZone
import kotlin.concurrent.thread

class FeedbackSubmitter(private val feedbackFrom: String) {

    fun submit(context: Context, listener: FeedbackRequest) {
        // A user who is signed out, or has no email, gives an empty email value rather than null.
        val email = FirebaseAuth.getInstance().currentUser?.email ?: ""

        val obj = JSONObject().apply {
            put(StringCodec.decode("", ""), AppPreferences2.getInstance(context).getSummary())
            put(StringCodec.decode("", ""), PreferenceStore2.getInstance(context).getString("", ""))
            put(StringCodec.decode("", ""), feedbackFrom)
            put(StringCodec.decode("", ""), email)
            put(StringCodec.decode("", ""), UserProfileStore.getInstance(context).gaId2)
            put(StringCodec.decode("", ""), UserProfileStore.getInstance(context).adId2)
            // getStats is called once for the label and again for the code; the label and the
            // message ErrorMessages gives for that code are combined by TimestampFormatter.
            put(StringCodec.decode("", ""), TimestampFormatter.appendTimestamped(InstallStatsHolder.getStats(context).primaryLabel, "", "", ErrorMessages.forCode(InstallStatsHolder.getStats(context).primaryCode)))
            put(StringCodec.decode("", ""), TimestampFormatter.appendTimestamped(InstallStatsHolder.getStats(context).secondaryLabel, "", "", ErrorMessages.forCode(InstallStatsHolder.getStats(context).secondaryCode)))
            put(StringCodec.decode("", ""), InsightConfig.describe(context))
            // rawOffset is in milliseconds, so dividing by 1000, 60 and 60 gives whole hours, and
            // integer division drops the rest: 19800000 ms becomes 5 and -12600000 ms becomes -3.
            // The display name is the short form without daylight time, Base64-encoded.
            put(StringCodec.decode("", ""), GoalTextFormatter.format(android.icu.util.TimeZone.getDefault().rawOffset / 1000 / 60 / 60, "", "", Base64Helper.encode(TimeZone.getDefault().getDisplayName(false, 0))))
        }

        // Logs are written in the background; the mail task is started from the main thread afterwards.
        CoroutineScope(Dispatchers.IO).launch {
            // The startup records are copied into a new ArrayList before mapping, so the map runs
            // over that copy and not over the store's own list.
            CrashReporter.writeLog(
                StringCodec.decode("", ""), JSONArray(
                    ArrayList(AppStartupManager.getInstance(context).recordStore.getRecords())
                        .map {
                            it.toJson()
                        }
                ).toString()
            )

            CrashReporter.writeLog(StringCodec.decode("", ""), PreferenceStore2.getInstance(context).getString("", ""))

            // loadHistory is given a fresh empty list, and each entry it returns is turned into
            // JSON with toJson.
            CrashReporter.writeLog(
                StringCodec.decode("", ""), JSONArray(
                    WaterHistoryRepository.getInstance(context).loadHistory(arrayListOf())
                        .map { it.toJson() }
                ).toString()
            )

            // Only the resource read and the task's start happen on Main; the attachment work
            // itself runs on the separate thread.
            withContext(Dispatchers.Main) {
                val appName = context.getString(2131821390)
                // The task gets its own copy of listener.uriList. When AppConfigHolder has no
                // config, the base path falls back to an empty string.
                thread(
                    block = FeedbackAttachmentTask(
                        obj.toString(),
                        AppConfigHolder.getConfig()?.basePath ?: "",
                        listener.activity,
                        ArrayList(listener.uriList),
                        listener.feedbackListener,
                        appName,
                        listener.feedbackContent,
                        listener.reasonSelectArray,
                        listener.endListener
                    )
                )
            }
        }
    }
}

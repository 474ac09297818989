/*
 * Helpers for both halves of a food API exchange. buildRequestBody packs the package name, install
 * time, a fixed field and the encrypted request JSON into a form body, and mirrors them into the
 * caller's log buffer. fetchResponseJson decrypts a successful response body and parses it into
 * JSON. It returns null for any response it cannot use.
 */
package app.jalribex

import android.content.Context
import android.text.TextUtils
import app.analytics.Logger
import app.crypto.DataCipher
import app.format.LogEvent
import app.ui2.InstallDateHelper
import java.net.URL
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject

object FoodApiClient {

    val logTag: String = LogEvent.decode("", "")
    fun fetchResponseJson(
        context: Context,
        externalId: String,
        response: Response
    ): JSONObject? {
        var responseObject: JSONObject? = null
        var url = externalId
        try {
            val parsedUrl = URL(externalId)
            url = parsedUrl.path // Extract path from URL
        } catch (e: Exception) {
            // A malformed URL keeps the original string
        }

        // An unsuccessful response is never read or parsed and yields null.
        if (response.isSuccessful) {
            try {
                val responseBody = response.body?.string() ?: ""

                // A missing or empty body also yields null rather than an empty JSONObject.
                if (!TextUtils.isEmpty(responseBody)) {
                    val responseText = DataCipher.decryptData(context, responseBody)
                    Logger.logWithTag(logTag, LogEvent.decode("", "") + url)
                    Logger.logWithTag(logTag, LogEvent.decode("", "") + responseText)
                    responseObject = JSONObject(responseText)
                }
            } catch (e: Exception) {
                // Decryption and JSON errors are swallowed here, so callers must treat null as any
                // kind of failure.
                e.printStackTrace()
            }
        }
        return responseObject
    }
    val requestTag: String = LogEvent.decode("", "")
    fun buildRequestBody(
        context: Context,
        requestJson: JSONObject,
        logBuffer: StringBuffer
    ): FormBody {
        val packageKey = LogEvent.decode("", "")
        val formBuilder = FormBody.Builder()
        formBuilder.add(packageKey, context.packageName)
        val installTimeKey = LogEvent.decode("", "")
        formBuilder.add(installTimeKey, InstallDateHelper.getInstallTime(context).toString())
        formBuilder.add(LogEvent.decode("", ""), LogEvent.decode("", ""))
        val dataKey = LogEvent.decode("", "")
        // Only the request JSON is encrypted; the package name and install time are sent as plain
        // form values.
        val encryptedData: String = DataCipher.encryptData(context, requestJson.toString())
        formBuilder.add(dataKey, encryptedData)

        val formBody = formBuilder.build()

        // Add to log buffer
        logBuffer.append(LogEvent.decode("", "") + context.packageName + "\n")
        logBuffer.append(InstallDateHelper.getInstallTime(context).toString() + LogEvent.decode("", "") + "\n")
        val constantValue = LogEvent.decode("", "")
        logBuffer.append(LogEvent.decode("", "") + constantValue + "\n")
        logBuffer.append(LogEvent.decode("", "") + requestJson + "\n")

        return formBody
    }

    /**
     * One client shared by all callers of this object, created on first access.
     */
    val client: OkHttpClient by lazy { OkHttpClient() }
}

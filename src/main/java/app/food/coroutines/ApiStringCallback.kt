/*
 * Adapts an OkHttp callback into a suspended call that yields one string read from a nested object
 * of the JSON reply. Every path resumes the continuation once. A transport error, an unparseable
 * body or any exception while reading fields resumes it with an empty string.
 */
package app.food.coroutines

import android.content.Context
import app.food.coroutines.FoodNetworkApi as ImageHelper
import app.text.Strings
import extensions.parseJsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ApiStringCallback(
    private val context: Context,
    private val continuation: Continuation<String>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        ImageHelper.logDebug(ImageHelper.instance, context, Strings.get("", "") + e.message)
        continuation.resume("")
    }

    override fun onResponse(call: Call, response: Response) {
        val imageHelper = ImageHelper.instance
        val ctx = context
        val jsonObj = ImageHelper.parseResponseJson(imageHelper, ctx, response)
        val continuation = continuation

        if (jsonObj == null) {
            ImageHelper.logDebug(imageHelper, ctx, Strings.get("", ""))
            continuation.resume("")
            return
        }

        try {
            val statusCode = jsonObj.optInt(Strings.get("", ""))
            val contentObj = jsonObj.optJSONObject(Strings.get("", ""))
            // The content object is serialised and then parsed again through parseJsonObject. A
            // missing object becomes an empty string here, and anything parseJsonObject throws for
            // it is caught below.
            val contentStr = contentObj?.toString() ?: ""
            val contentJson = parseJsonObject(contentStr)
            val innerData = contentJson.optString(Strings.get("", ""), "")

            ImageHelper.logDebug(imageHelper, ctx, Strings.get("", "") + statusCode + Strings.get("", "") + contentStr)
            continuation.resume(innerData)
        } catch (e: Exception) {
            continuation.resume("")
        }
    }
}

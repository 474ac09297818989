/*
 * Bridges an OkHttp callback to a suspended coroutine. Each outcome resumes the stored
 * continuation once with a LabeledValue: a network failure, an unparseable body or a parsed JSON
 * reply. Parsing and logging go through the ImageHelper object, and includeData picks which of two
 * result shapes is built.
 */
package app.food.coroutines

import android.content.Context
import app.food.coroutines.FoodNetworkApi as ImageHelper
import app.text.Strings
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ApiCallback(
    private val context: Context,
    private val continuation: Continuation<ImageHelper.LabeledValue>,
    private val includeData: Boolean
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        ImageHelper.logDebug(ImageHelper.instance, context, Strings.get("", "") + e.message)
        // A transport failure still resumes the caller, with an empty value flagged false, so the
        // awaiting coroutine does not hang.
        continuation.resume(ImageHelper.LabeledValue("", false))
    }

    override fun onResponse(call: Call, response: Response) {
        val imageHelper = ImageHelper.instance
        val context = context
        val jsonObj = ImageHelper.parseResponseJson(imageHelper, context, response)
        val cont = continuation

        if (jsonObj == null) {
            ImageHelper.logDebug(imageHelper, context, Strings.get("", ""))
            cont.resume(ImageHelper.LabeledValue("", false))
            return
        }

        ImageHelper.logDebug(imageHelper, context, Strings.get("", "") + jsonObj)
        val statusCode = jsonObj.optInt(Strings.get("", ""))
        val content = jsonObj.optJSONObject(Strings.get("", ""))
        val text = content?.optString(Strings.get("", "")) ?: ""

        // Without data, the flag needs both a status field of 200 and a non-empty text, so status
        // 200 with an empty text gives false. With data, the flag depends only on msg being
        // non-empty, and the status is only logged.
        if (!includeData) {
            cont.resume(ImageHelper.LabeledValue(text, statusCode == 200 && text.isNotEmpty()))
        } else {
            val msg = content?.optString(Strings.get("", "")) ?: ""
            ImageHelper.logDebug(imageHelper, context, Strings.get("", "") + statusCode + Strings.get("", "") + msg)
            cont.resume(ImageHelper.LabeledValue(msg.isNotEmpty(), text, msg))
        }
    }
}

/*
 * Fetches one food item's details over HTTP and suspends until an OkHttp callback resumes the
 * coroutine. invoke() returns null at once when the ConnectivityManager reports no connected
 * network; otherwise the type picks either a language-aware request or an id-only request. Both
 * paths put foodId into a JSON object, pass it to FoodApiClient.buildRequestBody, which fills a
 * StringBuffer that is then logged, and POST the result to a base URL plus a path through the
 * shared client. Parsing the response and resuming the coroutine are left to FoodParseCallback or
 * FoodItemCallback.
 */
package app.repository

import android.content.Context
import android.net.ConnectivityManager
import app.analytics.Logger
import app.jalribex.FoodApiClient
import app.jalribex.FoodItemCallback
import app.jalribex.FoodParseCallback
import app.model.Item
import app.text.Strings
import app.util.StringAppender
import okhttp3.Request
import org.json.JSONObject
import kotlin.coroutines.suspendCoroutine

class PresetFoodDetailFetch(
    private val context: Context,
    private val type: String,
    private val foodId: String,
    private val languageCode: String
) {
    suspend operator fun invoke(): Item? {
        val connManager =
            context.getSystemService(Strings.decode("", "")) as ConnectivityManager
        val net = connManager.activeNetworkInfo
        if (net == null || !net.isConnected) {
            return null
        }
        // An empty type or one of the listed types is requested together with the language code
        return if (type.isNotEmpty() && type != Strings.decode("", "") && type != Strings.decode(
                "",
                ""
            ) && type != Strings.decode("", "")
        ) fetchByFoodId()
        else fetchByLanguage()
    }

    /**
     * suspendCoroutine hands the continuation to the enqueued callback, so the result is whatever
     * that callback resumes with.
     */
    private suspend fun fetchByLanguage(): Item? = suspendCoroutine { continuation ->
        val requestBody = JSONObject().apply {
            put(Strings.decode("", ""), foodId)
            put(
                Strings.decode("", ""),
                if (languageCode !in AppConstants.languageCodes) ""
                else languageCode
            )
        }
        val sb = StringBuffer()
        val body = FoodApiClient.buildRequestBody(context, requestBody, sb)
        val path = Strings.decode("", "")
        val logText = StringBuilder()
        StringAppender.appendDecoded("", "", path, logText)
        Logger.log(FoodApiClient.logTag, logText.append(Strings.decode("", "")).append(sb).toString())
        val url = Strings.decode("", "") + path
        val request: Request = Request.Builder()
            .url(url)
            .post(body)
            .build()
        FoodApiClient.client.value.newCall(request).enqueue(FoodParseCallback(continuation, context, path))
    }

    private suspend fun fetchByFoodId(): Item? = suspendCoroutine { continuation ->
        val requestBody = JSONObject().apply {
            put(Strings.decode("", ""), foodId)
        }
        val sb = StringBuffer()
        val body = FoodApiClient.buildRequestBody(context, requestBody, sb)
        val logPrefix = Strings.decode("", "")
        val path = FoodApiClient.foodDetailPath
        Logger.log(FoodApiClient.logTag, logPrefix + path + Strings.decode("", "") + sb)
        val url = Strings.decode("", "") + path
        val request: Request = Request.Builder()
            .url(url)
            .post(body)
            .build()

        // This path also hands foodId and type to its callback, which the language path does not.
        FoodApiClient.client.value.newCall(request).enqueue(FoodItemCallback(continuation, context, path, foodId, type))
    }
}

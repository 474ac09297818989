package app.ui2

import android.content.Context
import codec.StringDecoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/** Sends the purchase reports (pay info) of the billing flow to the app's server. */
class ChartRange(context: Context) {
    private val appContext: Context = context.applicationContext
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    /** Posts the report; returns null when the server took it, else the reason it failed. */
    fun upload(payInfo: JSONObject): String? {
        return try {
            val request = Request.Builder()
                .url(StringDecoder.decode("", ""))
                .post(payInfo.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) null else "http " + response.code
            }
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
    }

    companion object {
        @Volatile
        var instance: ChartRange? = null
    }
}

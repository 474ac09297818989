package app.food.coroutines

import android.content.Context
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The server's recognition of a food photo ([withDescription]: with the user's words): the waiting
 * call gets the answer's JSON, or null when the request failed.
 */
class FoodRecognizeResponseCallback(
    private val context: Context,
    private val continuation: Continuation<Any?>,
    private val withDescription: Boolean
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        FoodNetworkApi.logDebug(context, "recognition failed (" + withDescription + ") " + e.message)
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response.use { FoodNetworkApi.parseResponseJson(context, it) })
    }
}

package app.food.coroutines

import android.content.Context
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/** The server's nutrition answer for a food: the waiting call gets its JSON, or null when there is none. */
class FoodInfoResponseCallback(
    private val context: Context,
    private val continuation: CancellableContinuation<Any?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        FoodNetworkApi.logDebug(context, "nutrition request failed " + e.message)
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val json = response.use { FoodNetworkApi.parseResponseJson(context, it) }
        if (continuation.isActive) continuation.resume(json)
    }
}

/*
 * An OkHttp callback that connects an asynchronous file request to a suspended caller, resuming it
 * with true or false.
 */
package app.food.coroutines

import android.content.Context
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The server's answer to a file request: its body is written to [targetFile]; the waiting call gets true when that worked. */
class DownloadResponseCallback(
    private val continuation: Continuation<Any?>,
    private val context: Context,
    private val targetFile: File
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        FoodNetworkApi.logDebug(context, "file request failed " + e.message)
        continuation.resume(false)
    }

    override fun onResponse(call: Call, response: Response) {
        val ok = try {
            val body = response.body
            if (response.isSuccessful && body != null) {
                targetFile.outputStream().use { out -> body.byteStream().copyTo(out) }
                // An empty body counts as a failure even on an HTTP success, so a zero-length file
                // is left behind with false.
                targetFile.length() > 0L
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // The response is closed in finally before resuming, whether the download succeeded,
            // got an error status or failed while writing.
            response.close()
        }
        continuation.resume(ok)
    }
}

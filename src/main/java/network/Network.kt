/*
 * Sends a form POST on the IO dispatcher and returns the response text. For status codes of 400
 * and up it reads the error stream, so a failing server's body still comes back. The connection is
 * closed whether the call succeeds or throws.
 */
package network

import android.content.Context
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the app's HTTP requests off the main thread. */
object Network {
    private const val TIMEOUT_MS = 15000

    /** Posts [request] and returns the response body ("" when the server answered with no body). */
    suspend fun post(context: Context, request: Request): String = withContext(Dispatchers.IO) {
        val connection = URL(request.url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.setRequestProperty("User-Agent", request.userAgent)
            OutputStreamWriter(connection.outputStream, Charsets.UTF_8).use { it.write(request.body) }
            // Reading responseCode sends the request and waits for the reply. Codes below 400 read
            // the normal stream and others the error stream, which can be null and then yields an
            // empty string.
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
        } finally {
            connection.disconnect()
        }
    }
}

/*
 * Serves three callback roles from one object, each casting the untyped target to the type it
 * needs, so an instance works only for the role that matches its target and a mismatched call
 * throws ClassCastException. send POSTs a gzip-compressed JSON batch over HttpURLConnection and
 * turns the outcome into a response holding a status, an optional redirect URL and a next-request
 * delay. f starts a one-time auto-scroll once the pager comes into view. test matches an intent
 * against a rule's matchers.
 */
package app.routing

import android.content.Intent
import android.util.Log
import androidx.core.widget.NestedScrollView
import androidx.window.extensions.core.util.function.Predicate
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class DelegatingHandler(val target: Any?) :
    Predicate<Any?>,
    NestedScrollView.d_2,
    BottomNavigationView.b_2 {

    // Posts the gzipped JSON batch and maps the reply to a response.
    @Throws(IOException::class)
    fun send(request: f6.b_2.a_2): f6.b_2.b_3 {
        val backend = target as f6.b_2
        val url: URL = request.a
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Making request to: %s", url)
        }

        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend's g field.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.g)
        connection.setDoOutput(true)
        // Redirects are not followed here, so a 301, 302 or 307 reaches the status check below and
        // its Location is handed back to the caller.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"))
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The nested use blocks close the gzip stream, which writes its trailer, before the
            // response code is read.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val builder = backend.a.b as T8.d_2
                    val encoderContext = T8.e_2(writer, builder.a, builder.b, builder.c, builder.d)
                    encoderContext.h(request.b)
                    encoderContext.j()
                    // The BufferedWriter is never closed itself, so without this flush its
                    // buffered characters would not reach the gzip stream.
                    encoderContext.b.flush()
                }
            }
        } catch (e: ConnectException) {
            l6.a_2.b(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return f6.b_2.b_3(500, null, 0L)
        } catch (e: UnknownHostException) {
            l6.a_2.b(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return f6.b_2.b_3(500, null, 0L)
        } catch (e: R8.b_2) {
            l6.a_2.b(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return f6.b_2.b_3(400, null, 0L)
        } catch (e: IOException) {
            l6.a_2.b(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return f6.b_2.b_3(400, null, 0L)
        }

        val responseCode = connection.getResponseCode()
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Status Code: %d", responseCode)
        }

        l6.a_2.a(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        l6.a_2.a(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")

        // Any other non-200 code, e.g. 404, returns (404, null, 0) without reading the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return f6.b_2.b_3(responseCode, null, 0L)
            }
            connection.getInputStream().use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // The parsed reply's a field becomes the delay the caller should wait before
                    // the next request.
                    val nextRequestMillis = g6.E_2.a(BufferedReader(InputStreamReader(it))).a
                    return f6.b_2.b_3(responseCode, null, nextRequestMillis)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        // For a redirect such as 307, the code and the Location URL are returned with a zero
        // delay.
        return f6.b_2.b_3(responseCode, URL(location), 0L)
    }

    override fun f(view: NestedScrollView, scrollY: Int) {
        val activity = target as PremiumYActivity
        // The flag makes the start happen once. For example, with the pager at y 1500 and a scroll
        // view 1000 tall, a scrollY of 501 triggers it.
        if (!activity.autoScrollStarted) {
            // Starts auto-scrolling once the pager has scrolled into view.
            if (scrollY.toFloat() > activity.viewPager.y - activity.lazyScrollView.value.height) {
                activity.autoScrollStarted = true
                activity.startAutoScroll(activity.viewPager, 4000L)
            }
        }
    }

    /**
     * The target must be a MatchRule; the result is true when any of its matchers accepts the
     * intent, and false when it has none.
     */
    override fun test(t: Any?): Boolean {
        val intent = t as Intent
        val rule = target as MatchRule
        return rule.matchers.any { it.matchesIntent(intent) }
    }
}

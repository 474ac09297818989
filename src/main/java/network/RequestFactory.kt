package network

import android.content.Context

/** A form POST: the address and its url-encoded body. */
class Request(val url: String, val body: String, val userAgent: String)

/** Builds the app's report requests. */
object RequestFactory {
    /** A POST of [query] to [url], sent with the app's package name as its user agent. */
    fun create(context: Context, url: String, query: String): Request =
        Request(url, query, context.packageName)
}

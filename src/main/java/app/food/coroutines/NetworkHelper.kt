package app.food.coroutines

import android.content.Context

// Timeouts of the food server's requests, in milliseconds.
object NetworkHelper {
    fun getRequestTimeout(context: Context): Long = 60_000L

    fun getUploadTimeout(context: Context): Long = 120_000L

    fun timeoutMillis(context: Context): Long = getRequestTimeout(context)
}

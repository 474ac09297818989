/*
 * Resumes a suspended coroutine with an Item parsed from an OkHttp response, or with null on a
 * network failure or when the response carries no nested data object. Unlike FoodItemCallback, it
 * passes the whole nested object to Item.fromJson instead of mapping fields by hand.
 */
package app.jalribex

import android.content.Context
import extensions.parseJsonObject
import app.analytics.Logger
import app.model.Item
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.text.Strings as StringsHelper
import java.io.IOException
import kotlin.coroutines.Continuation

class FoodParseCallback(
    private val continuation: Continuation<Item?>,
    private val context: Context,
    private val query: String,
) : Callback {

    override fun onFailure(
        call: Call,
        e: IOException,
    ) {
        e.printStackTrace()
        Logger.error(
            StringsHelper.decode(
                "",
                "",
            ),
            StringsHelper.decode(
                "",
                "",
            ) + e.message,
        )
        continuation.resumeWith(Result.success(null))
    }

    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        StringsHelper.decode(
            "",
            "",
        )
        val json = FoodApiClient.fetchResponseJson(
            context, query, response,
        )
        // code only feeds the log line; whether an Item is built depends on dataStr being
        // non-empty.
        val code = json?.optInt(StringsHelper.decode("", ""))
        val dataStr = json?.optJSONObject(StringsHelper.decode("", ""))?.toString() ?: ""
        Logger.info(StringsHelper.decode("", "") + code + StringsHelper.decode("", "") + dataStr)
        if (dataStr.isNotEmpty()) {
            val body = parseJsonObject(dataStr)
            // Item.fromJson is called with 0 as its second argument, and its result goes to the
            // continuation as is.
            Item.fromJson(body, 0).let { continuation.resumeWith(Result.success(it)) }
        } else {
            continuation.resumeWith(Result.success(null))
        }
    }
}

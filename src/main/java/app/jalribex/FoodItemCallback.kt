/*
 * Turns an OkHttp response into a single Item and hands it to a suspended coroutine through the
 * stored continuation. A network failure is logged and resumed as null. On a response,
 * FoodApiClient.fetchResponseJson supplies the JSON and a nested object is read from it. Label,
 * key, image path and duration are set from that object, and id, weight, unit entries, data type
 * and scale from the first element of an array. foodId seeds Item.create, and the constructor's
 * type becomes the item's dataType.
 */
package app.jalribex

import android.content.Context
import extensions.parseJsonObject
import app.analytics.Logger
import app.model.FoodAiModel.FoodModelSerializer
import app.model.Item
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import app.text.Strings as StringsHelper
import java.io.IOException
import kotlin.coroutines.Continuation

class FoodItemCallback(
    private val continuation: Continuation<Item?>,
    private val context: Context,
    private val query: String,
    private val foodId: String,
    private val type: String,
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
        // A failed call is reported as a null result rather than an exception, so the awaiting
        // caller sees null.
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
        val json =
            FoodApiClient.fetchResponseJson(
                context,
                query,
                response,
            )
        // code is only written to the log; the branch below depends on dataStr alone, which is
        // empty when json or its nested object is missing.
        val code = json?.optInt(StringsHelper.decode("", ""))
        val dataStr = json?.optJSONObject(StringsHelper.decode("", ""))?.toString() ?: ""
        Logger.info(
            StringsHelper.decode(
                "",
                "",
            ) + code + StringsHelper.decode(
                "",
                "",
            ) + dataStr,
        )
        if (dataStr.isNotEmpty()) {
            var item: Item? = null
            val body = parseJsonObject(dataStr)
            try {
                val newItem = Item.create(foodId)
                newItem.label = body.optString(StringsHelper.decode("", ""))
                newItem.itemKey = body.optString(StringsHelper.decode("", ""))
                newItem.imagePath = StringsHelper.decode("", "")
                // getJSONArray throws JSONException when the key is absent, which goes to the
                // catch below and leaves item null.
                val resultA = body.getJSONArray(StringsHelper.decode("", "")) ?: JSONArray()
                // With an empty array the item keeps only label, key, image path and duration; id,
                // weight, entries, dataType and scale stay at whatever Item.create gave them.
                if (resultA.length() > 0) {
                    val firstObj = resultA.getJSONObject(0)
                    newItem.id = firstObj.optString(StringsHelper.decode("", ""))
                    newItem.weight = firstObj.optDouble(StringsHelper.decode("", ""), 0.0)
                    newItem.entries =
                        FoodModelSerializer.parseUnits(
                            firstObj.optJSONArray(StringsHelper.decode("", ""))?.toString() ?: "",
                        )
                    newItem.dataType = type
                    newItem.scale = body.optDouble(StringsHelper.decode("", ""), 0.0).toFloat()
                }
                // The value is treated as seconds and scaled to milliseconds, so 90 becomes 90000;
                // a missing key gives 0.
                newItem.durationMs = body.optLong(StringsHelper.decode("", ""), 0L) * 1000L
                item = newItem
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.warn(
                    StringsHelper.decode(
                        "",
                        "",
                    ) + e.message,
                )
            }
            // item is still null here if any step inside the try threw, so a malformed body
            // resumes the caller with null.
            continuation.resumeWith(Result.success(item))
        } else {
            continuation.resumeWith(Result.success(null))
        }
    }
}

/*
 * OkHttp callback that turns a food API response into an ItemBatch and resumes a waiting coroutine
 * with it. Both onResponse and onFailure resume the continuation, falling back to an empty batch.
 * The class also implements a second callback interface whose methods use a separate set of
 * fields. The two constructors fill disjoint lateinit fields, so an instance must only receive the
 * callbacks that use the fields its constructor set.
 */
package app.jalribex

import android.content.Context
import app.analytics.Logger
import app.db.LogEvent
import app.model.Item
import app.model.ItemBatch
import app.ui2.parseJsonObject
import java.io.IOException
import java.util.ArrayList
import kotlin.coroutines.Continuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class FoodRequestCallback : Callback, I.c_2<Void?> {

    private lateinit var continuation: Continuation<ItemBatch>

    private lateinit var action: C.r_2
    private lateinit var emptyErrorView: androidx.camera.view.a_2
    private lateinit var keysList: ArrayList<Any?>

    private lateinit var fn: Context
    private lateinit var externalId: String

    constructor(
        action: C.r_2,
        emptyErrorView: androidx.camera.view.a_2,
        keysList: ArrayList<Any?>
    ) : super() {
        this.emptyErrorView = emptyErrorView
        this.keysList = keysList
        this.action = action
    }

    /**
     * Constructor for network calls: the context and id are later passed to
     * FoodApiClient.fetchResponseJson for decryption and logging.
     */
    constructor(
        continuation: Continuation<ItemBatch>,
        context: Context,
        externalId: String
    ) : super() {
        this.continuation = continuation
        this.fn = context
        this.externalId = externalId
    }

    override fun onSuccess(result: Void?) {
        this.emptyErrorView.e = null
    }

    override fun onFailure(call: Call, exception: IOException) {
        exception.printStackTrace()
        val tag = LogEvent.decode("", "")
        val message = exception.message
        Logger.logWithTag(tag, LogEvent.decode("", "") + message)
        // A network failure resumes with an empty batch instead of an exception, so the caller
        // sees no results rather than an error.
        this.continuation.resumeWith(Result.success(ItemBatch(0)))
    }


    override fun b(throwable: Throwable) {
        this.emptyErrorView.e = null
        // Each queued element is cast and handed to the action's g method, then the list is
        // cleared so a later call does not replay them.
        if (this.keysList.isNotEmpty()) {
            this.keysList.forEach { element: Any? ->
                (this.action as F.E_2).g(element as F.m_2)
            }
            this.keysList.clear()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        LogEvent.decode("", "")
        val responseObject: JSONObject? =
            FoodApiClient.fetchResponseJson(this.fn, this.externalId, response)
        // A null response object gives code 0 and an empty data string, which then falls through
        // to the empty batch.
        val code: Int = responseObject?.optInt(LogEvent.decode("", "")) ?: 0
        val dataString: String = responseObject?.optJSONObject(LogEvent.decode("", ""))?.toString() ?: ""

        val TAG3 = code.toString() + LogEvent.decode("", "") + LogEvent.decode("", "") + dataString

        // Empty data yields an empty batch; otherwise the item list and the count are read from
        // the parsed nested object.
        val itemBatch: ItemBatch = if (dataString.isEmpty()) {
            ItemBatch(0)
        } else {
            try {
                val jSONObject =
                    parseJsonObject(dataString)
                ItemBatch(
                    Item.FACTORY.listFromJson(
                        jSONObject.optJSONArray(LogEvent.decode("", "")),
                        1
                    ),
                    jSONObject.optInt(LogEvent.decode("", ""))
                )
            } catch (e: Exception) {
                // Parse failures are logged and also degrade to an empty batch.
                Logger.logError(LogEvent.decode("", "") + e.message)
                e.printStackTrace()
                ItemBatch(0)
            }
        }

        // The continuation is resumed exactly once per response, with either parsed or empty
        // results.
        this.continuation.resumeWith(Result.success(itemBatch))
    }
}

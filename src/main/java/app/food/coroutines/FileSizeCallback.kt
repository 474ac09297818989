package app.food.coroutines

import android.content.Context
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** A photo download finished: the download counts when [file] got some bytes; the waiting call gets true or false. */
class FileSizeCallback(
    private val continuation: Continuation<Any?>,
    private val context: Context,
    private val file: File
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val ok = file.exists() && file.length() > 0L
        FoodNetworkApi.logDebug(context, "download " + file.name + " " + file.length())
        continuation.resume(ok)
    }
}

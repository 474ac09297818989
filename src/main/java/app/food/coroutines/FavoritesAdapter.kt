package app.food.coroutines

import android.content.Context
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** A photo download failed: logged, and the waiting call gets false. */
class FavoritesAdapter(
    private val context: Context,
    private val continuation: Continuation<Any?>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        FoodNetworkApi.logDebug(context, "download failed " + e.message)
        continuation.resume(false)
    }
}

/*
 * Turns a failed download into a false result. It logs the exception message and then resumes the
 * waiting coroutine with success(false) rather than an exception, so the awaiting code never sees
 * a thrown error.
 */
package app.mine

import app.analytics.Logger as MessageLogger
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation

internal class DownloadFailureListener(
    private val continuation: Continuation<Boolean>,
) : OnFailureListener {

    override fun onFailure(it: Exception) {
        MessageLogger.log(
            "Im8vbjpvU2QQdAVyF2dWSSZhEmVpZjByImILcx0gGG4AYTFsI3JXOg==", "GjxwSkX9",
            it.message, StringBuilder()
        )
        continuation.resumeWith(Result.success(false))
    }
}

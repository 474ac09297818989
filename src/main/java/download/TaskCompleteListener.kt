/*
 * Bridges a Play services `Task` to a suspended caller by resuming its continuation once the task
 * completes, with an `ItemClickListener` that carries the error message, -1L and a success flag.
 */
package download

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the provided continuation with the outcome of the task.
 */
class TaskCompleteListener<TResult>(
    private val continuation: Continuation<ItemClickListener>
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        // On success, the result holds an empty message and true. On failure, it holds the
        // exception's message (or "" when there is none) and false.
        val notificationData = if (task.isSuccessful) {
            ItemClickListener("", -1L, true)
        } else {
            val message = task.exception?.message ?: ""
            ItemClickListener(message, -1L, false)
        }

        continuation.resume(notificationData)
    }
}

package app.food.coroutines

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.UploadTask
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** A photo upload ended: the waiting call gets the photo's storage address [gcsUri], or null when it failed. */
class FileUploadListener(
    private val context: Context,
    private val continuation: Continuation<Any?>,
    private val gcsUri: String,
    private val file: File
) : OnCompleteListener<UploadTask.TaskSnapshot> {
    override fun onComplete(task: Task<UploadTask.TaskSnapshot>) {
        if (task.isSuccessful) {
            continuation.resume(gcsUri)
        } else {
            FoodNetworkApi.logDebug(context, "upload failed " + file.name + " " + task.exception?.message)
            continuation.resume(null)
        }
    }
}

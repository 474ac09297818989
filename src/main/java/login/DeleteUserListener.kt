package login

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Hands the result of deleting the signed-in user to [complete] (success, and the error text if any). */
class DeleteUserListener(private val complete: (Boolean, String) -> Unit) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        complete(task.isSuccessful, task.exception?.message ?: "")
    }
}

/*
 * Shows a long toast when a Play Services task completes: one message with the exception appended
 * on failure, a fixed message on success.
 */
package app.helpers

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.text.Strings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ToastOnCompleteListener(val activity: FragmentActivity) : OnCompleteListener<Any> {

    override fun onComplete(it: Task<Any>) {
        if (!it.isSuccessful) {
            // String concatenation turns a null exception into the text "null".
            Toast.makeText(activity, Strings.get("", "") + it.exception, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(activity, Strings.get("", ""), Toast.LENGTH_LONG).show()
        }
    }
}

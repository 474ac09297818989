/*
 * Callback for a sync outcome that writes either a failure line or a success line to the
 * activity's log, then clears the SYNC loading state on both paths.
 */
package app.mine

import androidx.fragment.app.FragmentActivity
import app.dialog.DialogManager
import app.feedback3.LogHelper.Logger
import app.fitness.FitnessResult
import payload.PayloadEncoder

class LogEventHandler(
    val tag: String,
    val message: String,
    val includeDetails: Boolean,
    val result: FitnessResult?,
    val activity: FragmentActivity,
) : (Boolean?) -> Unit {
    override fun invoke(ok: Boolean?) {
        // A null outcome is treated as failure, the same as false.
        val success = ok == true
        if (!success) {
            val msg = result?.toString()
            val sb = StringBuilder()
            sb.append(PayloadEncoder.decode("", ""))
            com.google.android.gms.internal.fitness.a_2.c(tag, "", "", sb)
            com.google.android.gms.internal.fitness.a_2.c(message, "", "", sb)
            // When result is null, msg is null and StringBuilder appends the text null in its
            // place.
            val text = sb.append(includeDetails).append(PayloadEncoder.decode("", ""))
                .append(msg).toString()
            Logger.logToActivity(activity, text)
            DialogManager.setTaskLoading(DialogManager.Task.SYNC, false)
        } else {
            Logger.logToActivity(activity, PayloadEncoder.decode("", ""))
            DialogManager.setTaskLoading(DialogManager.Task.SYNC, false)
        }
    }
}

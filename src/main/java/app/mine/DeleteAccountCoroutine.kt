/*
 * Runs the logout or account-deletion step as the coroutine body that LogoutMessageHandler
 * launches. A plain logout clears the holder's login state and shows a toast right away. Deletion
 * first awaits resetAllData on the IO dispatcher, then posts MainThreadTask kind 0 one second
 * later to clear the login state and restart the app.
 */
package app.mine

import android.widget.Toast
import app.feedback3.LogHelper.Logger
import payload.PayloadEncoder
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DeleteAccountCoroutine(
    val deleteAccount: Boolean,
    val holder: MineMedalAndLoginViewHolder,
    val onDone: () -> Unit,
    val message: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // On the logout path, onDone runs before the login UI is cleared, and the early return
        // keeps local data untouched.
        if (!deleteAccount) {
            Logger.logToActivity(holder.itemView.context, PayloadEncoder.decode("", "") + message)
            onDone.invoke()
            MineMedalAndLoginViewHolder.clearLogin(holder)
            Toast.makeText(holder.itemView.context, R.string.logout_success_content, 0).show()
            return
        }
        Logger.logToActivity(holder.itemView.context, PayloadEncoder.decode("", ""))
        onDone.invoke()
        // Local data is deleted on the IO dispatcher before the app restarts
        val localDelete = scope.async(Dispatchers.IO) {
            SettingActivity.Companion.resetAllData(holder.itemView.context)
        }
        // Waiting here means the delayed restart task is posted only after the reset has finished.
        localDelete.await()
        holder.itemView.postDelayed(MainThreadTask(holder, 0), 1000L)
    }
}

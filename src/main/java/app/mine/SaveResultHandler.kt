/*
 * Handles the result of saving a picture, as a callback taking a success flag. On success, if the
 * holder still has an activity, it dismisses the loading dialog and schedules an avatar update. On
 * failure it shows a long toast, logs the image URI and records a failed SAVE_PICTURE statistic.
 */
package app.mine

import android.net.Uri
import android.widget.Toast
import app.adapter.ProfileViewHolder
import app.feature.Statistics
import app.feedback3.LogHelper
import app.text.Strings as StringCipher
import priritix.zero.fastingtracker.weightloss.R
import kotlin.jvm.functions.Function1

class SaveResultHandler(private val context: ProfileViewHolder, private val imageUri: Uri?) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (success) {
            // Without an activity the success path does nothing, not even dismissing the dialog.
            if (context.getActivityOrNull() != null) {
                context.loadingDialog?.dismiss()
                // The avatar update runs 500 ms later on the avatar view's message queue.
                context.avatarView.postDelayed(AvatarUpdateTask(context, 0), 500)
            }
        } else {
            Toast.makeText(context.itemView.context, context.itemView.context.resources.getString(R.string.fail_to_save_the_picture_to_the_phone_album), Toast.LENGTH_LONG).show()
            LogHelper.logToActivity(context.itemView.context, StringCipher.decode("", "") + imageUri)
            Statistics.record(Statistics.Type.SAVE_PICTURE, false)
        }
    }

}

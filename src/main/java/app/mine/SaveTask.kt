/*
 * Reports a failed picture save as a no-argument callback. It logs a debug message, shows a long
 * failure toast, logs the image URI to the activity log and records a failed SAVE_PICTURE
 * statistic.
 */
package app.mine

import android.net.Uri
import android.widget.Toast
import app.adapter.ProfileViewHolder
import app.analytics.Logger
import app.feature.Statistics
import app.feedback3.LogHelper
import app.text.Strings as StringCipher
import priritix.zero.fastingtracker.weightloss.R

class SaveTask(private val context: ProfileViewHolder, private val imageUri: Uri?) : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {
        Logger.debug(StringCipher.decode("", ""))
        // The failure steps use the holder's itemView context, so no activity lookup is needed.
        context.run {
            Toast.makeText(itemView.context, itemView.context.resources.getString(R.string.fail_to_save_the_picture_to_the_phone_album), Toast.LENGTH_LONG).show()
            LogHelper.logToActivity(itemView.context, StringCipher.decode("", "") + imageUri)
            Statistics.record(Statistics.Type.SAVE_PICTURE, false)
        }
    }
}

/*
 * Handles the outcome of an avatar image load. Success clears the AVATAR entry in DialogRegistry.
 * On failure the exception is reported first, then the collected causes are searched for
 * FileNotFoundException. Only with backup enabled and a missing file does it start the restore
 * coroutine. Otherwise it logs a line built from path, name, the backup flag and the exception
 * text, then clears the AVATAR entry.
 */
package app.mine

import W4.r_2
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogRegistry
import app.feedback3.LogHelper
import app.flags.BooleanParts
import app.format.StringParts
import app.message.MessageParts
import app.report.ErrorReporter
import priritix.zero.fastingtracker.weightloss.views.CircleImageView
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m5.d_2

class AvatarLoadCallback(
    val backupEnabled: Boolean,
    val avatarOwner: BackupController,
    val activity: FragmentActivity,
    val name: String,
    val path: String
) : d_2<Drawable> {

    override fun b(resource: Drawable?) {
        DialogRegistry.update(DialogRegistry.Mode.AVATAR, false)
    }

    override fun i(exception: r_2?, isFirstResource: Boolean): Boolean {
        if (exception != null) {
            ErrorReporter.getInstance().record(exception)
        }

        // 根因中是否含有 FileNotFoundException
        val isFileMissing = if (exception != null) {
            val causes = ArrayList<Throwable>()
            r_2.a(exception, causes)
            causes.any { cause -> cause is FileNotFoundException }
        } else {
            false
        }

        // The restore runs on the main dispatcher in the activity's lifecycleScope, so it is
        // cancelled if the activity is destroyed; DialogRegistry is not updated on this branch.
        if (backupEnabled && isFileMissing) {
            // 本地文件丢失时从备份恢复头像
            val targetView = avatarOwner.iv_backup_avatar as CircleImageView
            val statsReporter = LogEventHandler(path, name, backupEnabled, exception, activity)

            activity.lifecycleScope.launch(Dispatchers.Main) {
                avatarOwner.restoreBackupAvatar(activity, targetView, statsReporter, name)
            }
        } else {
            val message = exception?.toString()
            val builder = StringBuilder()
            StringParts.append("", "", path, builder)
            StringParts.append("", "", name, builder)
            BooleanParts.append("", "", builder, backupEnabled)
            val logText = MessageParts.appendAndBuild("", "", message, builder)
            LogHelper.logToActivity(activity, logText)
            DialogRegistry.update(DialogRegistry.Mode.AVATAR, false)
        }
        // Returns false on every path.
        return false
    }
}

/*
 * Downloads a per-phone backup from Firebase Storage into a file under the app files directory,
 * then hands it to the holder's backup manager for import. The download runs on the IO dispatcher
 * inside suspendCoroutine. There FileSizeCheck and DownloadFailureListener each resume with a
 * Boolean, so a failed or too-small download becomes false. The result is acted on only while the
 * activity is still alive.
 */
package app.mine

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.ads2.TextBuilder
import app.backup.BackupConstants
import app.feedback3.LogHelper
import app.format.TextFormatter
import app.shared.TextConcat
import app.storage.AppPaths
import app.text.Strings
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.suspendCoroutine

internal suspend fun loadPhone(
    activity: FragmentActivity,
    holder: MineMedalAndLoginViewHolder,
    callback: LogEventHandler,
    phone: String,
) {
    val appFilesPath = AppPaths.getAppFilesPath(activity)
    val s = TextFormatter.appendDecoded("", "", TextConcat.concat(appFilesPath, File.separator))
    val file = File(s)
    val downloaded: Boolean = withContext(Dispatchers.IO) {
            val context = activity.applicationContext
            suspendCoroutine<Boolean> { continuation ->
                if (file.exists()) {
                    file.delete()
                }
                file.createNewFile()
                val rootReference = FirebaseStorage.getInstance().reference
                val storagePath = BackupConstants.storagePath
                val builder = StringBuilder()
                TextBuilder.appendTo("", "", storagePath, builder)
                // The remote path is the storage path, a decoded piece, the phone, and a second
                // decoded piece.
                val childReference = rootReference.child(
                    builder.append(Strings.decode("", "")).append(phone).append(Strings.decode("", "")).toString()
                )
                val downloadTask = childReference.getFile(file)
                downloadTask.addOnSuccessListener(FileSizeCheck(file, continuation))
                downloadTask.addOnFailureListener(DownloadFailureListener(continuation))
            }
        }
    val uri = if (downloaded) Uri.fromFile(file) else null
    // When the activity is finishing or destroyed, nothing follows and the callback is never
    // invoked.
    if (!activity.isFinishing && !activity.isDestroyed) {
        if (downloaded && uri != null) {
            val backupManager = holder.backupManager
            // A null backup manager also ends the flow without invoking the callback.
            if (backupManager != null) {
                backupManager.importBackup(uri, PlanViewHolder(holder, activity, phone, callback), DailyDataCallback(activity, callback))
            }
        } else {
            val message = Strings.decode("", "")
            LogHelper.logToActivity(activity, message)
            // Failure is reported to the caller as false, after the message is logged to the
            // activity.
            callback.invoke(false)
        }
    }
}

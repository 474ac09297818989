/*
 * Prepares the log attachment before the feedback email is launched. It writes the log text into
 * the log folder, zips that folder into the cache and, if the zip fits under the size cap, adds a
 * content URI for it to the shared attachment list. Write and zip failures are logged and skipped,
 * so the email still goes out without the zip. It ends by posting an EmailIntentLauncher to the UI
 * thread with that same list.
 */
package app.feedback

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.widget.alpha.utils.FbFileProvider
import androidx.core.content.FileProvider as UriCompat
import app.feedback3.FeedbackSubmitter
import java.io.File

class FeedbackAttachmentTask(
    private val logContent: String,
    private val logFilePath: String,
    private val activity: Activity,
    private val attachments: ArrayList<Uri>,
    private val feedbackForm: FeedbackSubmitter,
    private val appName: String,
    private val body: String,
    private val reason: String,
    private val onComplete: Function0<Unit>
) : Function0<Unit> {

    override fun invoke() {
        // Empty log text skips the write, but whatever the folder already holds is still zipped.
        if (!TextUtils.isEmpty(logContent)) {
            try {
                FeedbackUtils.writeLogFile(logContent, logFilePath)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        try {
            val zipPath = FeedbackUtils.getZipDir(activity)
            ChartCallback.zipFolder(logFilePath, zipPath)
            val zipFile = File(zipPath)
            // A missing or zero-length zip is never attached.
            if (zipFile.exists() && zipFile.length() > 0L) {
                // The authority is the package name plus ".fb.fileprovider", so package com.x
                // gives com.x.fb.fileprovider.
                val auth = activity.applicationInfo.packageName + ".fb.fileprovider"
                val uri: Uri? = if (zipFile.exists()) {
                    if (zipFile.exists()) UriCompat.getUriForFile(FbFileProvider.getStorageContext(activity), auth, zipFile)
                    else Uri.fromFile(zipFile)
                } else null
                // Attachments are limited to 25 MB in total
                if (uri != null && FeedbackUtils.canAttachFile(
                        activity, attachments, uri, 26214400
                    )
                ) {
                    attachments.add(uri)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Posted to the UI thread because the launcher starts an activity and may show a toast.
        activity.runOnUiThread(
            EmailIntentLauncher(
                feedbackForm, activity, appName, body, reason, attachments, onComplete
            )
        )
    }
}

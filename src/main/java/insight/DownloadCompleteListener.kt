/*
 * Handles the end of a Firebase Storage download for one download index and prefix. A success adds
 * one to the shared CacheDirs download counter, records a success event through
 * FeedbackUtil.recordInsightEvent, and passes the file to CacheDirs.handleDownloadedFile on an
 * IO-dispatched coroutine. A failure records a failed event and, only when retryOnFailure is set,
 * calls CacheDirs.startDownload again on an IO coroutine with false as its last argument.
 */
package insight

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FileDownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import java.io.File
import textutil.LongPadder

/**
 * Records the result of a storage download. On success the file is handled on a
 * background coroutine; on failure the download is started again when retryOnFailure is set.
 */
class DownloadCompleteListener(
    private val context: Context,
    private val downloadIndex: Int,
    private val prefix: Int,
    private val targetFile: File,
    private val retryOnFailure: Boolean
) : OnCompleteListener<FileDownloadTask.TaskSnapshot> {

    override fun onComplete(task: Task<FileDownloadTask.TaskSnapshot>) {
        if (task.isSuccessful) {
            // The counter rises as soon as the task reports success, before the background
            // handling launched below has run.
            CacheDirs.downloadCount.incrementAndGet()

            // The event name carries both numbers, e.g. index 3 and prefix 7 give
            // id_3_7_download_success.
            FeedbackUtil.recordInsightEvent(context, "InsightUtil",
                    "id_${downloadIndex}_${prefix}_download_success")

            val worker = Runnable {
                CacheDirs.handleDownloadedFile(context, targetFile, downloadIndex, prefix)
            }
            CoroutineScope(Dispatchers.IO).launch(
                EmptyCoroutineContext, CoroutineStart.DEFAULT,
                CalculateNutritional(worker, null)
            )
        } else {
            // The failure name is put together by LongPadder.join from the same pieces as the
            // success name, with prefix passed last.
            FeedbackUtil.recordInsightEvent(context, "InsightUtil",
                    LongPadder.join("id_", downloadIndex, "_", "_download_failed", prefix))

            if (retryOnFailure) {
                val worker = Runnable {
                    CacheDirs.startDownload(context, downloadIndex, prefix, false)
                }
                CoroutineScope(Dispatchers.IO).launch(
                    EmptyCoroutineContext, CoroutineStart.DEFAULT,
                    CalculateNutritional(worker, null)
                )
            }
        }
    }
}

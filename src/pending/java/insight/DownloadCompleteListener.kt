package insight

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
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
) : OnCompleteListener<com.google.firebase.storage.b_2.a_2> {

    override fun onComplete(task: Task<com.google.firebase.storage.b_2.a_2>) {
        if (task.isSuccessful) {
            CacheDirs.counter.incrementAndGet()

            FeedbackUtil.recordInsightEvent(context, "InsightUtil",
                    "id_${downloadIndex}_${prefix}_download_success")

            val worker = Runnable {
                CacheDirs.handleDownloadedFile(context, targetFile, downloadIndex, prefix)
            }
            od.h_2.b(
                od.I_2.a(od.Y_2.a), null,
                CalculateNutritional(worker, null), 3
            )
        } else {
            FeedbackUtil.recordInsightEvent(context, "InsightUtil",
                    LongPadder.join("id_", downloadIndex, "_", "_download_failed", prefix))

            if (retryOnFailure) {
                val worker = Runnable {
                    CacheDirs.startDownload(context, downloadIndex, prefix, false)
                }
                od.h_2.b(
                    od.I_2.a(od.Y_2.a), null,
                    CalculateNutritional(worker, null), 3
                )
            }
        }
    }
}

/*
 * Judges a successful download by the size of the local file. The suspended caller resumes with
 * true only when the file exceeds 100 bytes.
 */
package app.mine

import logging.DebugLog
import app.text.Strings
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Intrinsics

internal class FileSizeCheck(
    private val file: File,
    private val continuation: Continuation<Boolean>,
) : Function1<com.google.firebase.storage.FileDownloadTask.TaskSnapshot, Unit> {

    override fun invoke(result: com.google.firebase.storage.FileDownloadTask.TaskSnapshot) {
        // An empty file, or one of exactly 100 bytes, counts as a failure. For example, a 101-byte
        // file resumes with true.
        if (file.length() > 100L) {
            continuation.resumeWith(Result.success(true))
        } else {
            val s = Strings.decode("", "")
            val level = DebugLog.level
            Intrinsics.checkNotNullParameter(s, "msg")
            continuation.resumeWith(Result.success(false))
        }
    }
}

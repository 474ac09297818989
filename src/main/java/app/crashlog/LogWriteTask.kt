/*
 * Writes a string to basePath/kvContent/fileName through a memory-mapped buffer and completes a
 * coroutine continuation. Low storage, a missing parent, a failed channel open or an over-limit
 * payload each finish it with false. A successful write finishes with true, and any thrown error
 * resumes it with that exception. The file layout is an 8-byte length followed by the payload
 * bytes.
 */
package app.crashlog

import kotlinx.coroutines.CancellableContinuation as l_2
import java.io.File
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlin.coroutines.resumeWithException

// Runnable for asynchronous log persistence

class LogWriteTask(
    private val callback: l_2<Boolean>,
    private val fileName: String,
    private val content: String
) : Runnable {

    override fun run() {
        try {
            val config = AppConfigHolder.config
            // Low space ends the task with false before any file is touched.
            if (!AppConfigHolder.StorageChecker.hasEnoughSpace()) {
                LogBuffer.append("The current mobile phone space is less than 10MB! Cancel saving. . .")
                CrashReporter.finish(callback, false)
                return
            }

            // For example, basePath "/data/x" and fileName "log" give "/data/x/kvContent/log".
            val targetFile = StringBuilder(config?.basePath ?: "")
                .append("/")
                .append("kvContent")
                .append("/")
                .append(fileName)
                .toString()

            val file = File(targetFile)
            // Deleting first means the new file starts empty, so no bytes from a longer earlier
            // file remain past the newly mapped region.
            if (file.exists()) {
                file.delete()
            }

            val parentDir = file.parentFile
            if (parentDir == null) {
                CrashReporter.finish(callback, false)
                return
            }
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }
            file.createNewFile()

            val channel = CrashReporter.openRandomAccess(file)
            if (channel == null) {
                CrashReporter.finish(callback, false)
                return
            }

            try {
                val payload = content.toByteArray()
                // The payload is the UTF-8 bytes of content, and their count is what the limit
                // check sees.
                if (AppConfigHolder.StorageChecker.isOverLimit(payload.size.toLong(), 0L)) {
                    CrashReporter.finish(callback, false)
                    return
                }

                val length = payload.size.toLong()
                // The region is the payload length plus 8 bytes for the length prefix; a 100-byte
                // payload maps 108 bytes, and READ_WRITE mapping grows the file to that size.
                val buffer: MappedByteBuffer = channel.channel.map(
                    FileChannel.MapMode.READ_WRITE,
                    0,
                    length + 8L
                )
                // The length is written as a big-endian long, the ByteBuffer default, directly
                // before the payload.
                buffer.putLong(payload.size.toLong())
                buffer.put(payload)

                channel.channel.close()
                channel.close()
                CrashReporter.finish(callback, true)
            } finally {
                channel.channel.close()
                channel.close()
            }
        } catch (e: Throwable) {
            // Any failure, including one from mkdirs, createNewFile or the mapping, resumes the
            // continuation with the exception rather than a boolean.
            callback.resumeWithException(e)
        }
    }
}

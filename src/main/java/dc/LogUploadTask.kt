package dc

import f4.LogWriter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Background log upkeep at start: there is no log server, so old log files are removed from the log folder. */
class LogUploadTask(private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dir = LogWriter.logDir(LoggerInit.context)
        val oldest = System.currentTimeMillis() - KEEP_MILLIS
        dir.listFiles()?.forEach { file ->
            if (file.lastModified() < oldest) {
                file.delete()
            }
        }
    }

    private companion object {
        const val KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000
    }
}

package app.crashlog

import a5.AppContextHolder
import java.io.File

/**
 * The app's log configuration: where the diagnostic logs are written (files/log/). Gap of the first
 * commit, written from its callers (FeedbackSubmitter, CrashReporter.writeLog, CrashHandler, LogWriteTask).
 */
object AppConfigHolder {
    private var cached: AppLogConfig? = null

    /** The same configuration as [getConfig], as the crash log reads it. */
    val config: AppLogConfig?
        @JvmName("currentConfig") get() = getConfig()

    @JvmStatic
    fun getConfig(): AppLogConfig? {
        val context = try {
            AppContextHolder.context
        } catch (e: UninitializedPropertyAccessException) {
            return null
        }
        // Kept while the app's context stays the same one.
        cached?.let { if (it.context === context) return it }
        return AppLogConfig().apply {
            this.context = context
            basePath = File(context.filesDir, "log").absolutePath + File.separator
        }.also { cached = it }
    }

    /** Free-space and size checks made before a log file is written. */
    object StorageChecker {
        private const val MIN_FREE_SPACE = 10L * 1024 * 1024

        /** At least 10 MB are free where the logs are written. */
        @JvmStatic
        fun hasEnoughSpace(): Boolean {
            val base = getConfig()?.basePath ?: return false
            var dir: File? = File(base)
            while (dir != null && !dir.exists()) dir = dir.parentFile
            return dir != null && dir.usableSpace >= MIN_FREE_SPACE
        }

        /** A payload of [size] bytes, after [used] bytes already written, would not fit the log buffer. */
        @JvmStatic
        fun isOverLimit(size: Long, used: Long): Boolean {
            val limit = getConfig()?.bufferSize ?: return true
            return size + used > limit
        }
    }
}

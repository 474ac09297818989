package app.crashlog

import a5.AppContextHolder
import java.io.File

/**
 * The app's log configuration: where the diagnostic logs are written (files/log/). Gap of the first
 * commit, written from its callers (FeedbackSubmitter, CrashReporter.writeLog, CrashHandler, LogWriteTask,
 * and dispatch.MultiTaskRunnable kind 1, which the app runs at its start to set it for its process).
 */
object AppConfigHolder {
    private var cached: AppLogConfig? = null
    private var assigned: AppLogConfig? = null

    /** The same configuration as [getConfig], as the crash log reads it; set at the app's start. */
    var config: AppLogConfig?
        @JvmName("currentConfig") get() = getConfig()
        set(value) {
            assigned = value
        }

    @JvmStatic
    fun getConfig(): AppLogConfig? {
        val context = try {
            AppContextHolder.context
        } catch (e: UninitializedPropertyAccessException) {
            return assigned
        }
        // The one set for this app (still being filled while it has no context), else a default.
        assigned?.let { if (it.context == null || it.context === context.applicationContext) return it }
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

        /** The number that a log file's name gives (its place in the order written), -1 for another name. */
        @JvmStatic
        fun fileIndex(name: String): Int = name.toIntOrNull() ?: -1

        /** Makes the log file numbered [index] in the process's log folder. */
        @JvmStatic
        fun createLogFile(index: Int): File? {
            val folder = getConfig()?.logTag ?: return null
            return File(folder, index.toString()).takeIf { runCatching { it.exists() || it.createNewFile() }.getOrDefault(false) }
        }

        /** Keeps the newest [limit] numbered log files of the process's log folder, deleting the older ones. */
        @JvmStatic
        fun checkStorage(limit: Int?) {
            val folder = getConfig()?.logTag ?: return
            val files = File(folder).listFiles()?.filter { fileIndex(it.name) >= 0 } ?: return
            files.sortedByDescending { fileIndex(it.name) }.drop(limit ?: return).forEach { it.delete() }
        }

        /** A payload of [size] bytes, after [used] bytes already written, would not fit the log buffer. */
        @JvmStatic
        fun isOverLimit(size: Long, used: Long): Boolean {
            val limit = getConfig()?.bufferSize ?: return true
            return size + used > limit
        }
    }
}

package app.crashlog

import a5.AppContextHolder
import java.io.File

/**
 * The app's log configuration: where the diagnostic logs are written (files/log/). Gap of the first
 * commit, written from its callers (FeedbackSubmitter, CrashReporter.writeLog).
 */
object AppConfigHolder {
    private var config: AppLogConfig? = null

    @JvmStatic
    fun getConfig(): AppLogConfig? {
        config?.let { return it }
        val context = try {
            AppContextHolder.context
        } catch (e: UninitializedPropertyAccessException) {
            return null
        }
        return AppLogConfig().apply {
            this.context = context
            basePath = File(context.filesDir, "log").absolutePath + File.separator
        }.also { config = it }
    }
}

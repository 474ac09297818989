package app.feedback3

import android.content.Context

import app.crashlog.CrashReporter

import app.text.Strings

import priritix.zero.fastingtracker.weightloss.base.FastingFileProvider

import app.format.TextFormatter

import app.encoding.Base64Helper

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

class LogHelper {
    companion object Logger {
        init {
            // Resolved when the class is initialised; the results are not kept
            Strings.resolve("", "")
            Strings.resolve("", "")
            Strings.resolve("", "")
            Strings.resolve("", "")
            Strings.resolve("", "")
            Strings.resolve("", "")
            Strings.resolve("", "")
            Strings.resolve("", "")
            Strings.resolve("", "")
        }
        
        @JvmStatic
        fun logToActivity(context: Context, msg: String) {
            CrashReporter.log(msg, "activity")
        }

        @JvmStatic
        fun logWithException(context: Context, msg: String, t: Throwable) {
            val sw = StringWriter()
            val w = PrintWriter(sw)
            t.printStackTrace(w)
            val s = sw.buffer
            val logMessage = Strings.resolve("", "") + "$msg \n$s"
            CrashReporter.log(logMessage, "activity")
        }

        /**
         * Log to a specific category
         * @param context Context
         * @param msg Message to log
         */
        @JvmStatic
        fun logToCategory(context: Context, msg: String) {
            val category = Strings.resolve("", "")
            CrashReporter.logCategory(msg, category)
        }

        /**
         * Get cache directory path, creating the directory if it is missing
         * @param context Context
         * @return Cache directory path
         */
        @JvmStatic
        fun getCacheDirPath(context: Context): String {
            val ctx = FastingFileProvider.Companion.resolveContext(context)
            val filePath = TextFormatter.format("", "", Base64Helper.encode(ctx.cacheDir.absolutePath))
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
            return file.absolutePath
        }
    }
}

package app.ui2

import android.content.Context
import app.ads2.TextBuilder
import app.analytics.AnalyticsLogger2
import app.text.Strings
import files.FileDeleter
import config.Constants
import app.format.TextFormatter
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object FileUtils {
    fun deleteUserData(context: Context) {
        try {
            val baseDir = context.filesDir.path
            val entries = Constants.entries
            val userDataPath = baseDir + Strings.decode("", "") + "user_data" + Strings.decode("", "")
            val userDataDir = File(userDataPath)
            if (userDataDir.exists()) {
                FileDeleter.deleteRecursively(userDataDir)
            }
            return
        } catch (e: Exception) {
            e.printStackTrace()
            val lastPageType =
                AnalyticsLogger2.lastPageType
            AnalyticsLogger2.EventLogger.logEvent(
                context,
                Strings.decode(
                    "",
                    ""
                ) + e
            )
            return
        }
    }

    fun getSubFolderPath(context: Context, subFolder: String): String {
        val baseDir = context.filesDir
        val builder = StringBuilder()
        builder.append(baseDir)
        TextBuilder.appendTo("", "", subFolder, builder)
        val relativePath = TextFormatter.appendAndBuild("", "", builder)
        val targetDir = File(relativePath)
        if (!targetDir.exists()) {
            targetDir.mkdirs()
            if (!targetDir.isDirectory()) {
                targetDir.mkdirs()
            }
        }
        return targetDir.absolutePath
    }

    fun readFileText(filePath: String): String {
        var inputStream: BufferedInputStream? = null
        try {
            val file = File(filePath)
            inputStream = BufferedInputStream(FileInputStream(file))
            val buffer = ByteArray(file.length().toInt())
            inputStream.read(buffer)
            val text = String(buffer, Charsets.UTF_8)
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return text
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return ""
        } catch (e: Throwable) {
            try {
                inputStream?.close()
            } catch (closeError: IOException) {
                closeError.printStackTrace()
            }
            throw e
        }
    }
}

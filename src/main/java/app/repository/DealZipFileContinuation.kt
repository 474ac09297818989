/*
 * Unpacks a downloaded preset food database archive into its own folder and then deletes the
 * archive. If a non-empty database file results, it records the version and checks whether this
 * database is listed as removed. The outcome is logged and sent to the crash reporter. Any
 * exception is reported rather than thrown.
 */
package app.repository

import android.content.Context
import app.analytics.Logger
import app.crashlog.CrashReporter
import app.text.Strings
import extensions.parseJsonObject
import java.io.File

class DealZipFileContinuation(
    private val zipFile: File,
    private val context: Context,
    private val presetId: Int
) {
    suspend fun invokeSuspend() {
        try {
            val destFolder = zipFile.parentFile
            val unzipSuccess = PresetFoodDbManager.unzip(zipFile, destFolder)
            // The archive is deleted whether or not unzipping succeeded.
            zipFile.delete()

            val dbFileName = PresetFoodDbManager.getDbFilePath(presetId, context, false)
            val dbFile = File(dbFileName)
            if (unzipSuccess && dbFile.exists() && dbFile.length() > 0L) {
                PresetFoodDbManager.saveDbVersion(presetId, context)
                // The removed-databases JSON is read from preferences only the first time and is
                // then kept on PresetFoodDbManager for later calls.
                if (PresetFoodDbManager.removedDbs == null) {
                    val prefs = FoodDbPrefs.factory.getInstance(context)
                    val jsonText = prefs.prefs.getString("", "") ?: ""
                    val jsonObj = parseJsonObject(jsonText)
                    PresetFoodDbManager.removedDbs = jsonObj
                }
                val removedDbs = PresetFoodDbManager.removedDbs!!
                val key = PresetFoodDbManager.getDbKey(context)
                // -1 marks an absent key, so any stored value, even 0, triggers markDbRemoved.
                if (removedDbs.optInt(key, -1) != -1) {
                    PresetFoodDbManager.markDbRemoved(context)
                }
            }

            // Built even when unzipping failed, so failed attempts are logged with the same three
            // flags.
            val logMsg = Strings.decode("", "") + unzipSuccess + Strings.decode("", "") + dbFile.exists() + Strings.decode("", "") + (dbFile.length() > 0L)
            Logger.i(logMsg)

            val crashMsg = Strings.decode("", "") + unzipSuccess + Strings.decode("", "") + presetId + Strings.decode("", "") + dbFile.length()
            Logger.i(Strings.decode("", "") + crashMsg)
            CrashReporter.logMessage(crashMsg)
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
        }
    }
}

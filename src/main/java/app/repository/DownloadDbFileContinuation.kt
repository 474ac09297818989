/*
 * Downloads the preset food database archive for one dbId. It tries two sources in an order chosen
 * by an AppSettings flag and falls back to the other source when the first fails. On success it
 * hands the file to DealZipFileContinuation on an IO coroutine and unregisters any stored
 * connectivity receiver. On failure it deletes the file and registers an ActionReceiver for
 * connectivity-change broadcasts, stored in PresetFoodDbManager.presetDb.
 */
package app.repository

import android.content.Context
import android.content.IntentFilter
import app.ads2.TextBuilder
import app.analytics.Logger
import app.crashlog.CrashReporter
import app.format.ErrorFormatter
import app.format.TextFormatter
import app.text.Strings
import app.texture.KeyBuilder
import download.DownloadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

internal class DownloadDbFileContinuation(private val context: Context, private val dbId: Int) {
    
    suspend fun invokeSuspend() {
        val dbFilePath = PresetFoodDbManager.getDbFilePath(dbId, context, true)
        val dbFile = File(dbFilePath)
        // Creates the parent folders and an empty file at the target path so the downloaders have
        // a destination to write to.
        if (dbFile.parentFile == null || !dbFile.parentFile!!.exists()) {
            dbFile.parentFile?.mkdirs()
        }
        if (!dbFile.exists()) {
            dbFile.createNewFile()
        }
        val baseUrl = PresetFoodDbManager.getZipFileName(dbId, context)
        // Both addresses are derived from the zip file name: reportServer receives typeUrl and
        // reportFirebase receives fullUrl.
        val fullUrl = KeyBuilder.build("", "", baseUrl, StringBuilder())
        val typeUrl = KeyBuilder.build("", "", fullUrl, StringBuilder())
        val av = AppSettings.isEnabled(context)
        val logBuilder = StringBuilder()
        TextBuilder.appendTo("", "", fullUrl, logBuilder)
        Logger.d(logBuilder.append(Strings.decode("", "")).append(av).toString())

        var result: DownloadResult
        val destPath = dbFile.absolutePath

        // 根据 av 决定下载顺序
        if (!av) {
            result = PresetFoodDbManager.reportServer(context, baseUrl, typeUrl, destPath, Strings.decode("", ""))
            if (!result.success) {
                result = PresetFoodDbManager.reportFirebase(context, baseUrl, fullUrl, destPath, Strings.decode("", ""))
            }
        } else {
            result = PresetFoodDbManager.reportFirebase(context, baseUrl, fullUrl, destPath, Strings.decode("", ""))
            if (!result.success) {
                result = PresetFoodDbManager.reportServer(context, baseUrl, typeUrl, destPath, Strings.decode("", ""))
            }
        }

        val success = result.success

        if (success) {
            // The unzip runs in a new coroutine that is not tied to this call, so this method
            // returns without waiting for it, and the logging below does not depend on its
            // outcome.
            CoroutineScope(Dispatchers.IO).launch {
                DealZipFileContinuation(dbFile, context, dbId).invokeSuspend()
            }

            // The finally block clears presetDb even when unregisterReceiver throws, for example
            // if the receiver was never registered.
            if (PresetFoodDbManager.presetDb != null) {
                try {
                    context.applicationContext.unregisterReceiver(PresetFoodDbManager.presetDb)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    PresetFoodDbManager.presetDb = null
                }
            }
            val builder = StringBuilder()
            ErrorFormatter.appendTo(dbId, "", "", builder)
            val msg = TextFormatter.finish("", "", builder)
            Logger.i(Strings.decode("", "") + msg)
            val cateName = Strings.decode("", "")
            CrashReporter.logEvent(msg, cateName)
        } else {
            val errMsg = "downloadDbFile:" + dbId + " fail\uff0cerr\uff1anull"
            Logger.i("PresetFoodDb " + errMsg)
            // Removes the empty or partial file created above, so a later download starts from
            // nothing.
            if (dbFile.exists()) {
                dbFile.delete()
            }
            // The null check keeps a single receiver in presetDb. It is assigned before
            // registration, so it stays set even if registerReceiver throws.
            if (PresetFoodDbManager.presetDb == null) {
                PresetFoodDbManager.presetDb = ActionReceiver(context)
                try {
                    val filter = IntentFilter()
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                    context.applicationContext.registerReceiver(PresetFoodDbManager.presetDb, filter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

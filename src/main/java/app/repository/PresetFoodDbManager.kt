/*
 * Keeps a downloadable preset food database per language code in step with the version named in
 * remote config. checkFoodPresetDbDownload compares that remote version with the local one and
 * either starts a download coroutine on the IO dispatcher or marks the database removed. The local
 * versions and the removed markers are two JSON objects kept as strings in FoodDbPrefs and cached
 * in this object's fields after the first read. The download helpers log every step to analytics,
 * and unzip extracts a downloaded archive into a directory.
 */
package app.repository

import android.content.Context
import android.text.TextUtils
import app.analytics.AnalyticsLogger2
import app.analytics.Logger
import app.crashlog.CrashReporter
import app.food.coroutines.FoodNetworkApi as ImageHelper
import extensions.parseJsonObject
import download.DownloadResult
import download.RemoteFileChecker
import O1.CalendarUtils
import remoteconfig.RemoteConfigHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import priritix.zero.fastingtracker.weightloss.data.db.CalculateNutritional
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object PresetFoodDbManager {
    var presetDb: ActionReceiver? = null
    /**
     * Language code to marker, read lazily from "rpfdvj" and written back after each change;
     * markDbRemoved stores -1 here.
     */
    var removedDbs: JSONObject? = null
    /**
     * Language code to local database version, read lazily from "rfdvj"; once loaded, later prefs
     * changes made outside this object are not seen.
     */
    var dbVersions: JSONObject? = null
    /**
     * Cleared at the start of each check; set to true here only by markDbRemoved, after the preset
     * foods are cleared.
     */
    var dbReady: Boolean = false
    /**
     * Wraps a Firebase download with analytics events for start, success or error. With dbKey "en"
     * and stepLabel "zip", the events read "en:firebase zip start" and then "en:firebase zip
     * success" or "en:firebase zip error:" plus the error.
     */
    suspend fun reportFirebase(
        context: Context,
        dbKey: String,
        remoteFileName: String,
        localFilePath: String,
        stepLabel: String
    ): DownloadResult {
        AnalyticsLogger2.logCloudChallengeDownloadEvent(context, "$dbKey:firebase $stepLabel start")
        val downloadResult = RemoteFileChecker.downloadFromFirebase(remoteFileName, localFilePath)
        if (downloadResult.success) {
            AnalyticsLogger2.logCloudChallengeDownloadEvent(context, "$dbKey:firebase $stepLabel success")
        } else {
            AnalyticsLogger2.logCloudChallengeDownloadEvent(
                context,
                "$dbKey:firebase $stepLabel error:" + downloadResult.error
            )
        }
        return downloadResult
    }

    /**
     * The same flow as reportFirebase, but through the server download and with "server" in place
     * of "firebase" in each event.
     */
    suspend fun reportServer(
        context: Context,
        dbKey: String,
        remoteFileName: String,
        localFilePath: String,
        stepLabel: String
    ): DownloadResult {
        AnalyticsLogger2.logCloudChallengeDownloadEvent(context, "$dbKey:server $stepLabel start")
        val downloadResult = RemoteFileChecker.downloadFromServer(remoteFileName, localFilePath)
        if (downloadResult.success) {
            AnalyticsLogger2.logCloudChallengeDownloadEvent(context, "$dbKey:server $stepLabel success")
        } else {
            AnalyticsLogger2.logCloudChallengeDownloadEvent(
                context,
                "$dbKey:server $stepLabel error:" + downloadResult.error
            )
        }
        return downloadResult
    }

    /**
     * Only when clearing the preset foods reports success does it store -1 for the current
     * language, persist the markers and set dbReady; otherwise nothing changes.
     */
    suspend fun markDbRemoved(context: Context) {
        if (CalculateNutritional.clearPresetFoods(context)) {
            if (removedDbs == null) {
                removedDbs = parseJsonObject(
                    FoodDbPrefs.factory.getInstance(context).prefs.getString(
                        "rpfdvj",
                        ""
                    ).orEmpty()
                )
            }
            removedDbs!!.put(getDbKey(context), -1)
            CalendarUtils.saveString(
                FoodDbPrefs.factory.getInstance(context).prefs,
                "rpfdvj",
                removedDbs.toString()
            )
            dbReady = true
        }
    }

    @Throws(IOException::class)
    fun unzip(zipFile: File?, targetDir: File?): Boolean {
        if (zipFile == null || targetDir == null) return false
        var zipEntry: ZipEntry? = null
        var result = false
        val bArr = ByteArray(8192)
        val zipInputStream = ZipInputStream(BufferedInputStream(FileInputStream(zipFile)))
        return try {
            while (true) {
                val nextEntry = zipInputStream.nextEntry ?: break
                zipEntry = nextEntry
                val file = File(targetDir, nextEntry.name)
                var file2 = file.canonicalPath
                val canonicalPath: String = targetDir.canonicalPath!!
                // Skip entries that would be extracted outside targetDir
                if (!file2.startsWith(canonicalPath, false)) {
                    continue
                } else {
                    // A directory entry needs its own path created; a file entry needs its parent
                    // created before it is written.
                    file2 = if (nextEntry.isDirectory) file.path else file.parent
                    val file3 = File(file2)
                    if (!file3.isDirectory && !file3.mkdirs()) {
                        throw FileNotFoundException("Failed to ensure directory: " + file3.absolutePath)
                    }
                    if (nextEntry.isDirectory) continue
                    FileOutputStream(file).use {
                        while (true) {
                            val read = zipInputStream.read(bArr)
                            if (read != -1) {
                                it.write(bArr, 0, read)
                            } else {
                                // Ends the copy loop for this entry only, once read returns -1 at
                                // the entry's end.
                                return@use
                            }
                        }
                    }
                }
                // Reached only for file entries that were written, since skipped and directory
                // entries continue first.
                Logger.debug("" + zipEntry)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // Still false here, since the variable is never changed.
            result
        } finally {
            zipInputStream.close()
        }
    }

    /**
     * Returns quickly after launching any work; the download or removal runs later in its own
     * coroutine.
     */
    fun checkFoodPresetDbDownload(
        context: Context
    ) {
        dbReady = false
        // The remote config string is fetched once and kept in AppConstants; later calls reuse it.
        if (TextUtils.isEmpty(AppConstants.presetFoodDbConfig)) {
            AppConstants.presetFoodDbConfig =
                RemoteConfigHelper.getString(
                    "remote_config_preset_food_db_config",
                    ""
                )
        }
        val presetDbConfig: String = AppConstants.presetFoodDbConfig
        val debugMessage =
            "now dbVersionLocal = " + getLocalDbVersion(
                context
            ) + "; removeConfig:" + presetDbConfig
        CrashReporter.log(debugMessage, "PresetFoodDb ")
        Logger.info("PresetFoodDb $debugMessage")
        try {
            if (TextUtils.isEmpty(presetDbConfig)) {
                val idNotFoundMessage = "presetDbConfig get fail：$presetDbConfig"
                Logger.info("PresetFoodDb $idNotFoundMessage")
                CrashReporter.log(idNotFoundMessage, "PresetFoodDb ")
                return
            }
            val presetDbJson = JSONObject(presetDbConfig)
            // The version key is the language code plus "_db_version". With code "en" and config
            // {"en_db_version":3}, dbVServer is 3; a missing key gives -1 and ends the check.
            val dbVServer = presetDbJson.optInt(getDbKey(context) + "_db_version", -1)
            if (dbVServer == -1) {
                val idNotFoundMessage = "presetDbConfig dbVServer illegal：$dbVServer"
                Logger.info("PresetFoodDb $idNotFoundMessage")
                CrashReporter.log(idNotFoundMessage, "PresetFoodDb ")
                return
            }
            // A newer remote version starts the download of that version. With a local version of
            // 2 and a remote one of 3, DownloadDbFileContinuation runs with 3.
            if (dbVServer > getLocalDbVersion(context)) {
                val idNotFoundMessage =
                    "prepare download db file, dbVersionLocal:" + getLocalDbVersion(
                        context
                    ) + ",presetDbConfig =" + presetDbConfig
                Logger.info("PresetFoodDb $idNotFoundMessage")
                CrashReporter.log(idNotFoundMessage, "PresetFoodDb ")
                CoroutineScope(
                    Dispatchers.IO
                ).launch {
                    DownloadDbFileContinuation(
                        context, dbVServer
                    ).invokeSuspend()
                }
                return
            }
            if (dbVServer == getLocalDbVersion(context)) {
                if (removedDbs == null) {
                    removedDbs = parseJsonObject(
                        FoodDbPrefs.factory.getInstance(context).prefs.getString(
                            "rpfdvj",
                            ""
                        ).orEmpty()
                    )
                }
                // On equal versions, a marker other than -1 for this language leads to
                // markDbRemoved, which sets it to -1 when the clear succeeds, so later checks skip
                // this step.
                if (removedDbs!!.optInt(getDbKey(context), -1) != -1) {
                    CoroutineScope(
                        Dispatchers.IO
                    ).launch {
                            markDbRemoved(context)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.logException(e, 4)
        }
    }

    fun getDbKey(context: Context): String {
        return ImageHelper.getLanguageCode(context)
    }

    /**
     * -1 when no version was ever saved for the current language, so any remote version of 0 or
     * above counts as newer.
     */
    fun getLocalDbVersion(context: Context): Int {
        if (dbVersions == null) {
            dbVersions =
                parseJsonObject(FoodDbPrefs.factory.getInstance(context).prefs.getString("rfdvj", "")
                    .orEmpty())
        }
        return dbVersions!!.optInt(getDbKey(context), -1)
    }

    /**
     * With key "en" and dbId 5, it gives filesDir + "/presetFoodDb/preset_food_en_5.zip" when
     * isZip, else the same path ending in "preset_food_en_5.db".
     */
    fun getDbFilePath(dbId: Int, context: Context, isZip: Boolean): String {
        val downloadDir = context.filesDir
        return (
            downloadDir?.absolutePath + "/presetFoodDb/" +
            if (isZip) getZipFileName(dbId, context) else "preset_food_" + getDbKey(
                context
            ) + "_" + dbId + ".db"
        )
    }

    fun getZipFileName(dbId: Int, context: Context): String {
        return "preset_food_" + getDbKey(context) + "_" + dbId + ".zip"
    }

    fun getDbDirName(dbId: Int, context: Context): String {
        return "preset_food_" + getDbKey(context) + "_" + dbId + "_db"
    }

    /**
     * The order matters: the local version is read before it is replaced, stored as the marker for
     * this language, and only then is dbId saved as the new local version. Both objects are
     * written back to prefs.
     */
    fun saveDbVersion(dbId: Int, context: Context) {
        val localDbVersion = getLocalDbVersion(context)
        val removedDbPrefs = FoodDbPrefs.factory
        if (removedDbs == null) {
            removedDbs = parseJsonObject(
                removedDbPrefs.getInstance(context).prefs.getString("rpfdvj", "").orEmpty()
            )
        }
        removedDbs!!.put(getDbKey(context), localDbVersion)
        CalendarUtils.saveString(
            removedDbPrefs.getInstance(context).prefs,
            "rpfdvj",
            removedDbs.toString()
        )
        if (dbVersions == null) {
            dbVersions = parseJsonObject(
                removedDbPrefs.getInstance(context).prefs.getString("rfdvj", "").orEmpty()
            )
        }
        dbVersions!!.put(getDbKey(context), dbId)
        CalendarUtils.saveString(removedDbPrefs.getInstance(context).prefs, "rfdvj", dbVersions.toString())
    }
}

/*
 * Downloads a named resource archive from one of two remote sources into a per-resource folder
 * under the app's files directory, copies it into a version directory, then checks that the
 * expected files are present. startDownload tries the sources in an order chosen by
 * AppConstants.ThemeChecker.shouldUseFirebase and falls back to the other source if the first
 * fails. Both attempts go through firebaseDownload or serverDownload, which record tracking events
 * around the transfer. syncResource decides whether a download is needed by comparing the cached
 * version with getFileName. The mutable fields hold state across calls: downloading blocks
 * overlapping downloads, and cacheLoaded and currentFile cache the active version that subclasses
 * report through resolveVersion.
 */
package download

import android.content.Context
import android.text.TextUtils
import app.ads2.TextBuilder
import app.repository.AppConstants
import app.files.FileMover
import app.format.TextFormatter
import app.ads2.TextBuilder as TextJoiner
import download.RemoteFileChecker as Analytics
import app.texture.KeyBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.feedback2.KeyFormatter
import strings.Strings
import tracking.TrackingHelper
import java.io.File

abstract class BaseResourceDownloader(val name: String) {

    companion object {
        /**
         * Records one tracking event before the transfer and one after it, and adds result.message
         * to the second event only on failure; the result is returned unchanged so the caller can
         * choose a fallback.
         */
        suspend fun firebaseDownload(
            loader: BaseResourceDownloader,
            context: Context,
            sourcePath: String,
            targetPath: String,
            log: String
        ): DownloadResult {
            TrackingHelper.trackCategoryDownload(
                context,
                loader.name + Strings.decode("", "") + log + Strings.decode("", "")
            )
            val result = Analytics.downloadFromFirebase(sourcePath, targetPath)
            if (result.success) {
                val builder = TextBuilder.of(loader.name)
                TextJoiner.appendTo("", "", log, builder)
                TrackingHelper.trackCategoryDownload(
                    context,
                    builder
                        .append(Strings.decode("", ""))
                        .toString()
                )
            } else {
                val builder = TextBuilder.of(loader.name)
                TextJoiner.appendTo("", "", log, builder)
                TrackingHelper.trackCategoryDownload(
                    context,
                    builder
                        .append(Strings.decode("", ""))
                        .append(result.message)
                        .toString()
                )
            }
            return result
        }

        /**
         * Follows the same steps as firebaseDownload, except that the first tracking event also
         * includes sourcePath.
         */
        suspend fun serverDownload(
            loader: BaseResourceDownloader,
            context: Context,
            sourcePath: String,
            targetPath: String,
            log: String
        ): DownloadResult {
            TrackingHelper.trackCategoryDownload(
                context,
                loader.name + Strings.decode("", "") + log + Strings.decode("", "") + sourcePath
            )
            val result = Analytics.downloadFromServer(sourcePath, targetPath)
            if (result.success) {
                val builder = TextBuilder.of(loader.name)
                TextJoiner.appendTo("", "", log, builder)
                TrackingHelper.trackCategoryDownload(
                    context,
                    builder
                        .append(Strings.decode("", ""))
                        .toString()
                )
            } else {
                val builder = TextBuilder.of(loader.name)
                TextJoiner.appendTo("", "", log, builder)
                TrackingHelper.trackCategoryDownload(
                    context,
                    builder
                        .append(Strings.decode("", ""))
                        .append(result.message)
                        .toString()
                )
            }
            return result
        }

        /**
         * Uses the config's cached version as the directory name and falls back to
         * ChallengeConfig.getFileName() when readCachedVersion returns null, which happens when
         * the cached value is empty.
         */
        fun resolveTarget(f: ChallengeConfig, context: Context): String {
            return f.getTargetDir(context, f.readCachedVersion(context) ?: ChallengeConfig.getFileName())
        }

        /**
         * Discards its argument, so each log call in this class only builds a string.
         */
        fun log(log: String) {
            // Intentionally does nothing.
        }
    }

    /**
     * readCachedVersion caches this value on its first call; an empty return is reported as no
     * version.
     */
    abstract fun resolveVersion(context: Context): String
    abstract fun getFileName(): String
    /**
     * Each entry is appended directly after the target directory, which already ends with a
     * separator, so entries are relative paths.
     */
    abstract fun listFiles(context: Context, dir: String): ArrayList<String>
    /**
     * Called only after verification passes, with the name just stored in currentFile.
     */
    abstract fun onDownloaded(context: Context, dir: String)

    /**
     * Once this is true, readCachedVersion stops calling resolveVersion and returns currentFile as
     * it stands.
     */
    var cacheLoaded = false
    /**
     * When true, verifyFiles delegates to isUpToDate instead of checking each listed file.
     */
    var customCheck = false
    var currentFile: String = ""
    /**
     * Set before the IO work starts and cleared on every path out of the withContext block.
     */
    var downloading = false

    /**
     * With customCheck set and no override, verification always passes.
     */
    open fun isUpToDate(context: Context, targetPath: String): Boolean = true

    suspend fun startDownload(context: Context) {
        // A call made while another download is running returns at once, without queuing.
        if (downloading) return
        log(name + Strings.decode("", ""))

        val fileName = getFileName()
        downloading = true
        withContext(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            log(TextBuilder.of(name).append(Strings.decode("", "")).toString())
            val zipName = TextFormatter.finish("", "", StringBuilder().append(fileName))
            val firebasePath = name + Strings.decode("", "") + zipName
            val builder = StringBuilder()
            TextJoiner.appendTo("", "", name, builder)
            val serverPath = KeyBuilder.build("", "", zipName, builder)
            val targetPath = KeyBuilder.build("", "", File.separator, TextBuilder.of(getBaseDir(context)))
            val file = File(targetPath)
            // mkdirs is retried once; if the directory still cannot be created, the download to it
            // fails and takes the failure path below.
            if (!file.exists()) {
                file.mkdirs()
                if (!file.exists()) {
                    file.mkdirs()
                }
            }
            TrackingHelper.trackCategoryDownload(context, TextBuilder.of(name).append(Strings.decode("", "")).toString())
            // If the server is tried first and fails but Firebase succeeds, the Firebase result is
            // used; a result reports failure only when both attempts fail.
            val result = if (!AppConstants.ThemeChecker.shouldUseFirebase(context)) {
                val res1 = serverDownload(this@BaseResourceDownloader, context, serverPath, KeyFormatter.join(targetPath, zipName), Strings.decode("", ""))
                if (res1.success) res1 else firebaseDownload(this@BaseResourceDownloader, context, firebasePath, KeyFormatter.join(targetPath, zipName), Strings.decode("", ""))
            } else {
                val res1 = firebaseDownload(this@BaseResourceDownloader, context, firebasePath, KeyFormatter.join(targetPath, zipName), Strings.decode("", ""))
                if (res1.success) res1 else serverDownload(this@BaseResourceDownloader, context, serverPath, KeyFormatter.join(targetPath, zipName), Strings.decode("", ""))
            }
            // currentFile and cacheLoaded are left untouched, so the previously cached version
            // stays in effect.
            if (!result.success) {
                downloading = false
                return@withContext
            }
            // With a base directory of "B/" and a file name of "v3", targetDir is "B/v3/".
            val targetDir = getTargetDir(context, fileName)
            val zipFile = File(KeyFormatter.join(targetPath, zipName))
            val dirFile = File(targetDir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                }
            }

            val copied = FileMover.copy(zipFile, File(targetDir))
            log(name + Strings.decode("", "") + copied)

            // A failed copy only records a tracking event; the version state does not change.
            if (!copied) {
                TrackingHelper.trackCategoryDownload(context, TextBuilder.of(name).append(Strings.decode("", "")).toString())
            } else {
                TrackingHelper.trackCategoryDownload(context, TextBuilder.of(name).append(Strings.decode("", "")).toString())
                // The new version is adopted only when every expected file exists; otherwise the
                // old state remains, but the elapsed time is still logged.
                if (verifyFiles(context, fileName)) {
                    log(TextBuilder.of(name).append(Strings.decode("", "")).append(fileName).toString())
                    currentFile = fileName
                    cacheLoaded = true
                    onDownloaded(context, fileName)
                }
            }
            val time = System.currentTimeMillis() - start
            log(TextBuilder.of(name).append(Strings.decode("", "")).append(time).toString())
            downloading = false
        }
    }

    /**
     * When keepUpdated is true, a cached version equal to getFileName means no work is done.
     * Otherwise, files already on disk for the new name are adopted without downloading. When
     * keepUpdated is false, a download is always attempted, subject to the downloading guard.
     */
    suspend fun syncResource(context: Context, keepUpdated: Boolean) {
        if (keepUpdated) {
            val cachedVersion = readCachedVersion(context)
            // A null cached version is compared as an empty string.
            val upToDate = TextUtils.equals(cachedVersion ?: "", getFileName())

            if (upToDate) return

            val fileName = getFileName()
            val verified = verifyFiles(context, fileName)

            if (verified) {
                val current = getFileName()
                currentFile = current
                cacheLoaded = true
                onDownloaded(context, current)
            } else {
                startDownload(context)
            }
        } else {
            startDownload(context)
        }
    }

    /**
     * all() returns true for an empty list and stops at the first missing file.
     */
    suspend fun verifyFiles(context: Context, dir: String): Boolean {
        return if (customCheck) {
            isUpToDate(context, dir)
        } else {
            val targetDir = getTargetDir(context, dir)
            val listFiles = listFiles(context, dir)
            listFiles.all {
                try {
                    val file = File("" + targetDir + it)
                    if (file.exists()) true else {
                        log(Strings.decode("", "") + targetDir + it)
                        false
                    }
                } catch (e: Exception) {
                    val builder = StringBuilder()
                    TextJoiner.appendTo("", "", e.message, builder)
                    log(builder.append(Strings.decode("", "")).append(targetDir).append(it).toString())
                    e.printStackTrace()
                    false
                }
            }
        }
    }

    /**
     * The value is resolved lazily, at most once, until startDownload or syncResource replaces
     * currentFile directly.
     */
    fun readCachedVersion(context: Context): String? {
        if (!cacheLoaded) {
            currentFile = resolveVersion(context)
            cacheLoaded = true
        }
        return if (TextUtils.isEmpty(currentFile)) null else currentFile
    }

    fun getTargetDir(context: Context, dir: String): String {
        return "" + getBaseDir(context) + dir + File.separator
    }

    /**
     * Every path in this class is built from this result; it always ends with a separator, so
     * getTargetDir can append the version name directly.
     */
    fun getBaseDir(context: Context): String {
        return "" + context.filesDir + File.separator + name + Strings.decode("", "") + File.separator
    }
}

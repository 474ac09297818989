/*
 * Stateless helpers for the feedback flow. They cover package checks that feed the email's target
 * choice and device summary, the app version string, the attachment size check, and the paths and
 * file writing used to build the log zip. Most helpers catch their own failures, print the trace
 * and return a fallback such as false or an empty string. writeLogFile declares IOException, but
 * only its final close can raise one.
 */
package app.feedback

import android.content.Context
import android.net.Uri
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.appcompat.widget.alpha.utils.FbFileProvider
import app.mail.MailApp
import goaltext.GoalTextFormatter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Properties

object FeedbackUtils {

    fun isAppInstalled(context: Context, checkInstalledApp: MailApp): Boolean {
        try {
            // An app counts as installed only if its package has a launch intent, so a package
            // with no launcher activity reports false.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(checkInstalledApp.packageName)
            return launchIntent != null
        } catch (t: Throwable) {
            t.printStackTrace()
            return false
        }
    }

    fun isInstalledFromStore(context: Context): Boolean {
        try {
            val myPackageName = context.packageName
            val storePackages = ArrayList(listOf("com.android.vending", "com.google.android.feedback"))
            // The installer must equal one of the two listed names exactly; a null installer gives
            // false.
            val installerPackageName = context.packageManager.getInstallerPackageName(myPackageName)
            return installerPackageName != null && storePackages.contains(installerPackageName)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun getAppVersion(context: Context): String {
        var version = ""
        val buriedKey = "version"
        try {
            val properties = Properties()
            context.assets.open("config.properties").use { properties.load(it) }
            // The version is non-empty only when config.properties exists and has the key, giving
            // "v" + versionName + property value, e.g. versionName 2.3 and value b7 give "v2.3b7".
            if (properties.containsKey(buriedKey)) {
                val versionStr = "v${context.packageManager.getPackageInfo(context.packageName, 0).versionName}"
                val buriedStr = properties.getProperty(buriedKey)
                version = versionStr + buriedStr
            }
        } catch (e: Exception) { e.printStackTrace() }
        catch (e: Error) { e.printStackTrace() }
        return version
    }

    /**
     * Adds up available() for each listed URI and for the new one, counting unreadable URIs as 0,
     * and requires the total to be strictly below the cap.
     */
    fun canAttachFile(context: Context, list: ArrayList<Uri>, newUri: Uri, maxSizeInBytes: Int): Boolean {
        var totalSize = 0
        for (u in list) {
            var availSize = 0
            try {
                val inputStream = context.contentResolver.openInputStream(u)
                availSize = inputStream?.use { it.available() } ?: 0
            } catch (t: Throwable) { t.printStackTrace() }
            totalSize += availSize
        }
        var availSize = 0
        try {
            val inputStream = context.contentResolver.openInputStream(newUri)
            availSize = inputStream?.use { it.available() } ?: 0
        } catch (t: Throwable) { t.printStackTrace() }
        // Strict comparison: 20 MiB already listed plus a 5 MiB zip equals 26214400 and is
        // rejected.
        return availSize + totalSize < maxSizeInBytes
    }

    @Throws(IOException::class)
    fun writeLogFile(content: String, logFilePlusPath: String) {
        var fileOutputStream: FileOutputStream? = null
        try {
            val dir = File(logFilePlusPath)
            if (!dir.exists()) { dir.mkdirs() }
            // The path names a folder that holds a fixed file "fbT"; the whole folder is what gets
            // zipped.
            val logFile = File(dir.absolutePath + File.separator + "fbT")
            // Deleting first means each call replaces earlier content, even though the stream
            // opens in append mode.
            if (logFile.exists()) { logFile.delete() }
            logFile.createNewFile()
            if (logFile.exists()) {
                fileOutputStream = FileOutputStream(logFile, true)
                val bytes = content.toByteArray(Charsets.UTF_8)
                fileOutputStream.write(bytes)
                fileOutputStream.flush()
            }
        } catch (e: Exception) { e.printStackTrace() }
        catch (e2: Error) { e2.printStackTrace() }
        finally {
            fileOutputStream?.close()
        }
    }

    fun getZipDir(context: Context): String {
        val dir = File(GoalTextFormatter.concat(FbFileProvider.getStorageContext(context).cacheDir.absolutePath, "/feedback_zip"))
        // Only the folder is created; the returned "crash_log" path is left for the zip step to
        // create.
        if (!dir.exists()) { dir.mkdirs(); if (!dir.isDirectory) { dir.mkdirs() } }
        return GoalTextFormatter.concat(dir.absolutePath, "/crash_log")
    }

    fun getImageCacheDir(context: FeedbackActivity): String {
        // absolutePath drops the trailing slash, so the returned folder path has none.
        val dir = File(GoalTextFormatter.concat(FbFileProvider.getStorageContext(context).filesDir.absolutePath, "/fb_image_cache/"))
        if (!dir.exists()) { dir.mkdirs(); if (!dir.isDirectory) { dir.mkdirs() } }
        return dir.absolutePath
    }
}

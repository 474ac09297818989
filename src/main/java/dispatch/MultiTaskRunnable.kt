/*
 * Runs one of four actions chosen by kind on the stored target, which is cast without a check, so
 * a target of the wrong type throws ClassCastException. Kind 1 reads the name of the current
 * process, puts a new AppLogConfig into the shared AppConfigHolder and fills in its sub folder,
 * retry limit, paths and cache file in that order, then passes the limit to the storage check.
 * Kind 2 and any other value each change one view's visibility on a screen, and the latter also
 * resumes scanning.
 */
package dispatch

import app.crashlog.AppConfigHolder
import app.crashlog.LogBuffer
import app.crashlog.AppLogConfig
import app.ui2.hide as updateVisibility
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3

import android.content.Context
import android.os.Process
import android.text.TextUtils

import com.inmobi.media.Ab_2

import java.io.BufferedReader
import java.io.File
import java.io.FileReader

/**
 * Runnable shared by several call sites; [kind] selects the action run on [target].
 */
class MultiTaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // Target must be an Ab_2; it is only forwarded.
            0 -> Ab_2.b(target as Ab_2)

            1 -> {
                // Sets up the log writer configuration for the current process.
                val context = target as Context
                // Without an application context the step returns early, so AppConfigHolder keeps
                // whatever config it held before.
                if (context.applicationContext == null) return

                var processName: String? = null
                try {
                    val reader = BufferedReader(
                        FileReader(File("/proc/" + Process.myPid() + "/cmdline"))
                    )
                    // At end of stream readLine returns null, and assigning it here throws; the
                    // catch below handles that, so processName stays null.
                    val cmdline: String = reader.readLine()
                    processName = cmdline.trim { it <= ' ' }
                    reader.close()
                } catch (e: Exception) {
                    // Any read failure leaves processName null, which later counts as a non-main
                    // process logging under "err/".
                    e.printStackTrace()
                }
                val packageName = context.packageName
                LogBuffer.append(
                    "current process${processName},package = $packageName"
                )
                AppConfigHolder.config = AppLogConfig()
                // The main process's name equals the package name, for example "com.x";
                // "com.x:push" is another process of the same app.
                val isMainProcess = processName == packageName
                if (!isMainProcess) {
                    // Other processes log into a sub folder named after the process suffix.
                    val lastProcessName = if (processName != null) {
                        // With package "com.x" and process "com.x:push" this gives ":push", so the
                        // sub folder becomes ":push/".
                        processName.replace(packageName!!, "") ?: "err"
                    } else {
                        "err"
                    }
                    AppConfigHolder.config?.subFolder = "$lastProcessName/"
                }

                // The main process gets 4 and every other process gets 2; the value is stored only
                // if a files path is found below.
                val limit = if (isMainProcess) 4 else 2
                AppConfigHolder.config?.context = context.applicationContext
                var p: Context? = AppConfigHolder.config?.context
                if (p != null && !p.isDeviceProtectedStorage) {
                    // Device protected storage stays readable before the user unlocks the device,
                    // so log files can be written early.
                    p = p.createDeviceProtectedStorageContext()
                }
                val pathPrefix: String? = p?.filesDir?.absolutePath
                // With no files path, retryLimit, the paths and the cache file stay unset and the
                // storage check is skipped.
                if (!TextUtils.isEmpty(pathPrefix)) {
                    AppConfigHolder.config?.retryLimit = limit
                    LogBuffer.append(
                        "process:" + AppConfigHolder.config?.subFolder + ",The available space for the log is " + AppConfigHolder.config?.retryLimit
                    )
                    AppConfigHolder.config?.basePath = pathPrefix!! + "/log/"
                    // Example: ".../files/log/" plus ":push/" gives ".../files/log/:push/", the
                    // folder that holds this process's log files.
                    AppConfigHolder.config?.logTag =
                        AppConfigHolder.config?.basePath + (AppConfigHolder.config?.subFolder ?: "")
                    var cacheDir: File? = null
                    if (!AppConfigHolder.config?.logTag.isNullOrEmpty()) {
                        val basePathFile = File(AppConfigHolder.config?.logTag!!)
                        if (!basePathFile.exists()) {
                            basePathFile.mkdirs()
                        }
                        // listFiles returns null when the path is not a readable directory, and
                        // then no cache file is chosen.
                        val cacheList = basePathFile.listFiles()
                        if (cacheList != null && cacheList.isNotEmpty()) {
                            cacheDir = cacheList[0]

                            // Pick the newest file that is not hidden.
                            for (temp in cacheList) {
                                // The first entry is the starting choice even if its name has a
                                // dot. Names with a dot are never picked later, and among the
                                // others the higher fileIndex wins.
                                if (!temp.name.contains(".", false)
                                    && AppConfigHolder.StorageChecker.fileIndex(cacheDir!!.name) < AppConfigHolder.StorageChecker.fileIndex(temp.name)
                                ) {
                                    cacheDir = temp
                                }
                            }
                        } else {
                            // An empty folder gets a new log file with index 0.
                            cacheDir = AppConfigHolder.StorageChecker.createLogFile(0)
                        }
                    }
                    AppConfigHolder.config?.cacheDirectory = cacheDir
                    // Runs last, after every field of the new config has been set.
                    AppConfigHolder.StorageChecker.checkStorage(AppConfigHolder.config?.retryLimit)
                }
            }

            2 -> {
                val activity = target as GalneVelDetailsActivity
                activity.group_nutrition.updateVisibility()
            }

            else -> {
                val activity = target as CameraScanFoodActivity3
                activity.group_barcode_error.updateVisibility()
                activity.resumeScanning()
            }
        }
    }
}

/*
 * Runnable that does one of three jobs, chosen by kind. For the splash page it counts app opens
 * and stores the time format. It prepares the update-service preferences and starts the download
 * service when the report interval has passed or the stored version was reset. It then checks the
 * build_time resource and may show an update dialog described by a stored JSON string. For kind 1
 * it calls onComplete(true) on the listener held by the target and clears it. For any other kind
 * it takes the target's pending ad events under its lock and dispatches them.
 */
package guide

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import ads.AdBatchSender
import ads.AdEventDispatcher
import ads.AdPlacementKey
import app.lp.common.core.service.DownloadService
import appdata.AppPreferences
import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity
import com.my.target.a_2
import app.crash.CrashReporter
import org.json.JSONObject
import tracking.PreferenceStore
import updateconfig.RemoteConfigHelper
import updatedialog.UpdateNotifier
import updateinit.PrefsInitializer
import app.text.Strings
import java.util.HashMap

// kind selects the task:
//   0 - start-up work of the splash page
//   1 - releases the listener held by the target
//   2 - sends the pending ad events of the target
class StartupTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val target = target as SplashActivity
                val appPreferences = AppPreferences.getInstance(target)
                appPreferences.firstOpenAppDate
                appPreferences.recordFirstOpen()
                val appOpenTimes = AppPreferences.getInstance(target).appOpenTimes
                // Raises the open counter by one and mirrors the new total into PreferenceStore
                // under pi_aot.
                AppPreferences.getInstance(target).appOpenTimes = appOpenTimes + 1
                PreferenceStore.factory[target].save(AppPreferences.getInstance(target).appOpenTimes, "pi_aot")

                // TimeFormat
                val timeFormat = AppPreferences.planState(target)
                AppPreferences.getInstance(target).userTimeFormat = timeFormat

                val serverUrl: String = Strings.decode("", "")
                val appContext = target.applicationContext

                // 初始化 server url
                try {
                    // server_url is seeded by PrefsInitializer only when it is absent. Any failure
                    // is printed and start-up continues.
                    if (!RemoteConfigHelper.getPreferences(appContext).contains("server_url")) PrefsInitializer.initialize(appContext)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A non-empty decoded value overrides whatever server_url was seeded above.
                if (serverUrl != "") {
                    RemoteConfigHelper.getPreferences(appContext).edit().putString("server_url", serverUrl).apply()
                }
                // 初始化请求版本号
                RemoteConfigHelper.getPreferences(appContext).edit().putInt("request_version", 2).apply()
                RemoteConfigHelper.getPreferences(appContext).edit().putString("extends_request_data", null).apply()

                var apkChange = false
                try {
                    val versionCode = 0
                    // If a non-zero app_version_code is stored, it is reset to versionCode (0),
                    // and apkChange then forces the download service to start below. A stored 0
                    // leaves both unchanged.
                    val localVersion: Int = RemoteConfigHelper.getPreferences(appContext).getInt("app_version_code", versionCode)
                    // 当本地版本号不为0时，才触发更新版本号，否则不触发
                    if (localVersion != 0) {
                        RemoteConfigHelper.getPreferences(appContext).edit().putInt("app_version_code", versionCode).apply()
                        apkChange = true
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                try {
                    val now = System.currentTimeMillis()
                    val lastPostTime: Long = RemoteConfigHelper.getPreferences(appContext).getLong("last_post_time", 0)
                    val intervalDay: Int = RemoteConfigHelper.getPreferences(appContext).getInt("update_interval", 5) // 过多少天上报一次
                    // With the default update_interval of 5 days, the threshold is 432,000,000 ms
                    // after last_post_time. A missing last_post_time (0) makes the condition true
                    // at any current time.
                    if (now - (lastPostTime + intervalDay * 24L * 60 * 60 * 1000) > 0 || apkChange) {
                        val mIntent = Intent(appContext, DownloadService::class.java)
                        appContext.startService(mIntent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // build_time integer resource
                if (appContext.resources.getInteger(2131296261) == 0) {
                    // Throwing here ends run(), so the update-dialog check below is skipped when
                    // the resource is 0.
                    throw IllegalArgumentException("Please set build_time in app build.gradle.")
                }

                val laterCount = RemoteConfigHelper.getPreferences(target).getInt("update_later_count", 0)
                // At a count of 0 or 6 the stored update info is examined. Counts 1 through 5 rise
                // by one per run, so 3 becomes 4. Counts of 7 or more are left unchanged.
                if (laterCount == 0 || laterCount == 6) {
                    val infoCode: String? = RemoteConfigHelper.getPreferences(target).getString("updateinfoCode", "")
                    if (!infoCode.isNullOrEmpty()) {
                        try {
                            val jsonObject = JSONObject(infoCode)
                            // Below API 30 the dialog is skipped when the named package is found.
                            // A failed lookup leaves packageInfo null, so the code logs and
                            // continues.
                            if (Build.VERSION.SDK_INT < 30) {
                                val packageName: String = jsonObject.getString("package")
                                var packageInfo: PackageInfo? = null
                                try {
                                    packageInfo = target.getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
                                } catch (e: Throwable) {
                                }
                                if (packageInfo != null) {
                                    return
                                }
                                Log.e("AppUtils", "No:$packageName")
                            }
                            val type: Int = jsonObject.getInt("type")
                            // Only update types 1 and 3 go on to the version check.
                            if (type != 1 && type != 3) {
                                return
                            }
                            val updateVersion: Int = jsonObject.getInt("update_ver")
                            val version = RemoteConfigHelper.getPreferences(target).getInt("update_version", 0)
                            // The dialog shows only when update_ver is above the stored
                            // update_version, which defaults to 0. JSON errors go to CrashReporter
                            // instead.
                            if (updateVersion > version) {
                                val url = jsonObject.optString("url_market")
                                val info = jsonObject.optString("info")
                                val title = jsonObject.optString("title")
                                UpdateNotifier.show(target, url, title, info, updateVersion)
                            }
                        } catch (e: Throwable) {
                            CrashReporter.getInstance().reportError(e)
                        }
                    }
                } else if (laterCount < 7) {
                    RemoteConfigHelper.getPreferences(target).edit().putInt("update_later_count", laterCount + 1).apply()
                }
            }
            1 -> {
                val target = target as a_2
                val listener = target.b
                if (listener != null) {
                    // Clearing the field after the call makes a repeated run do nothing.
                    listener.onComplete(true)
                    target.b = null
                }
            }
            else -> {
                val target = target as AdBatchSender
                val batch: HashMap<AdPlacementKey, AdBatchSender.AdBatchEntry>
                // The map is swapped under the target's lock, so events added meanwhile land in
                // the fresh map while dispatch runs outside the lock.
                synchronized(target) {
                    batch = target.pending
                    target.pending = HashMap<AdPlacementKey, AdBatchSender.AdBatchEntry>()
                }
                // When the target is disabled, or its context is null, the taken batch is dropped
                // unsent.
                if (target.enabled) {
                    val context = target.context ?: return
                    val session = target.session
                    // Each placement sends its own events first, then one payload per slot. Empty
                    // event lists send nothing.
                    for ((placementKey, placementEntry) in batch) {
                        if (placementEntry.events.isNotEmpty()) {
                            target.dispatcher.dispatch(AdEventDispatcher.AdEventPayload(session, placementKey, placementEntry.events), context)
                        }
                        for ((slotKey, slotEntry) in placementEntry.slots) {
                            if (slotEntry.events.isNotEmpty()) {
                                target.dispatcher.dispatch(AdEventDispatcher.AdEventPayload(session, placementKey, slotKey, slotEntry.events), context)
                            }
                        }
                    }
                }
            }
        }
    }
}

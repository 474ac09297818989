/*
 * Sets up the whole application process: attachBaseContext picks the UI language before anything
 * else runs, and onCreate then wires crash handling, logging, remote config, startup jobs, version
 * tracking, drink reminders and a one-time preference migration, in that order. The companion
 * object holds process-wide flags and a main-thread handler that activities read and write
 * directly. The class also observes the process lifecycle so that isForeground follows whether any
 * activity is visible. Most startup steps catch and print their own exceptions so that one failing
 * library does not stop the rest of setup.
 */
package priritix.zero.fastingtracker.weightloss.base

import a3.AppStartup
import a3.StartupJob
import a5.AppContextHolder
import a5.LanguageHelper
import a5.ProviderHolder
import a5.TextHelper
import a7.ActivityStack
import android.app.ActivityManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import b3.ActionUtils
import b3.AppSetup
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import c4.CrashHandler
import app.ui2.PreferenceStore
import cg.Tracker
import com.zaldadex.workout.lanredor.reminder.DrinkReceiver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dc.LogUploadTask
import dc.LogUser
import dc.LoggerInit
import e4.DataStore
import ec.LanguageItem
import ec.LanguageList
import ec.MultiLanguageUtil
import ee.Initializer
import f4.LogWriter
import fc.LogConfig
import gc.BaseCrashHandler
import app.crashlog.CrashHandler as ChainedCrashHandler
import gc.CrashExecutors
import dispatch.MultiTaskRunnable
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Timer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ob.LayoutDirectionHelper
import rd.AppRegistry
import uj.RemoteConfig
import uj.RemoteConfigProvider
import uj.RemoteConfigSettings
import v6.AppPreferences
import w6.LanreDor as DrinkModule
import wf.Logger
import app.crash.CrashReporter as ErrorReporter
import y6.DrinkConfig
import y6.DrinkPrefs
import y6.DrinkSettings
import y6.UserStatePrefs
import z6.LostReminderTask
import z6.ReminderSettings

/**
 * Application subclass that is also registered as a process lifecycle observer, so it receives the
 * ON_START and ON_STOP events handled below.
 */
class BaseApplication : MultiDexApplication(), LifecycleObserver {

    /**
     * Static state shared with activities and receivers; it lives as long as the process and is
     * not saved anywhere.
     */
    companion object {
        /**
         * Set by onAppForegrounded and onAppBackgrounded: true from the process ON_START until
         * ON_STOP.
         */
        @JvmField
        var isForeground: Boolean = false

        /** Class name of the activity resumed last; null once the main or result screen is gone. */
        @JvmField
        var currentActivity: String? = null

        /** Pages opened over the main screen (billing, offers) whose pause counts as leaving for a purchase or an ad. */
        @JvmField
        val returnAdActivities: List<String> = listOf(
            com.android.billingclient.api.ProxyBillingActivity::class.java.name,
            priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity::class.java.name
        )

        /** Set when the app was left from one of [returnAdActivities], so its return is not taken for a new open. */
        @JvmField
        var isReturnFromAdsPause: Boolean = false

        /** True while none of the app's activities is started (the user is in another app). */
        @JvmField
        var isOpeningOtherApp: Boolean = false

        /** Time (ms) of the last status change that the ad gate keeps its distance from. */
        @JvmField
        var statusFlag: Long = 0L

        /** The main-thread handler of delayed app messages. */
        @JvmField
        val handler = android.os.Handler(Looper.getMainLooper())

        /** Whether a delayed message is waiting in [handler]. */
        @JvmField
        var hasPendingMessage: Boolean = false

        /** Whether analytics events are logged for this user (AppPreferences2.isEventLogEnabled). */
        @JvmStatic
        fun isEventLogEnabled(): Boolean =
            app.repository.AppPreferences2.getInstance(a5.AppContextHolder.context).isEventLogEnabled()
    }

    /** Receives what the crash reporter logs and the errors it reports. */
    interface Listener {
        /**
         * The listener installed in onCreate writes nothing for a null message.
         */
        fun onMessage(message: String?)

        fun onError(throwable: Throwable)
    }

    @JvmField
    var activityCount = 0

    @JvmField
    var appStartTime: Long = 0L

    /** Whether the activity paused last was the main screen. */
    @JvmField
    var isMainScreenOpened: Boolean = false

    /**
     * Runs before onCreate, so it works only with the raw base context. It builds the
     * supported-language list, restores the saved choice, then attaches a context wrapped for that
     * language so resources resolve in it from the start.
     */
    override fun attachBaseContext(base: Context) {
        // Comma separated language codes to support; none are configured
        val languageCodes = "".replace("\"", "").replace("'", "").split(",").map { it.trim() }
        val languageConfig = MultiLanguageUtil.getConfig()
        val supportedLanguages = ArrayList<LanguageItem>()
        // Each configured code is looked up in LanguageList.allLanguages; a code with no match is
        // logged and skipped rather than added.
        for (code in languageCodes) {
            val item = LanguageList.allLanguages.firstOrNull { it.code == code }
            if (item == null) {
                Log.e("MultiLanguageUtil", "code:$code no support,add failed")
            }
            if (item != null) {
                supportedLanguages.add(item)
            }
        }
        // The shared config list is replaced, not appended to, so a second call does not leave
        // duplicates.
        languageConfig.supportedLanguages.clear()
        languageConfig.supportedLanguages.addAll(supportedLanguages)

        val tag = "language_sp"
        // A failing preference read is treated as "no language saved".
        val languageSelLast = try {
            base.getSharedPreferences(tag, Context.MODE_PRIVATE).getString("languageSel", "") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // A saved code that is no longer supported is wiped from both storage and config, so the
        // app falls back instead of using a language it cannot show.
        if (languageSelLast != "" && MultiLanguageUtil.findLanguage(languageSelLast) == null) {
            Log.w("MultiLanguageUtil", "selected language：${languageSelLast}has deleted")
            LanguageHelper.saveLanguage(base, "")
            MultiLanguageUtil.getConfig().selectedLanguage = ""
        } else {
            MultiLanguageUtil.getConfig().selectedLanguage = languageSelLast
        }
        // With nothing selected, initIndexIfNone receives the int stored in fasting_prefs, or -1
        // when that key is absent.
        if (MultiLanguageUtil.getConfig().selectedLanguage == "") {//current no select language
            Log.e("MultiLanguageUtil", "current no select language,initIndexIfNone")
            MultiLanguageUtil.initIndexIfNone(base, base.getSharedPreferences("fasting_prefs", Context.MODE_PRIVATE).getInt("pi_ali", -1))
        }
        // The context must be wrapped before super is called, because whatever context is attached
        // here is the one the application keeps.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(base))
        MultiDex.install(this)
    }


    /**
     * Process-wide ON_STOP, sent only after the last started activity stops, not on each activity
     * change.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        isForeground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        isForeground = true
    }

    /**
     * The order matters: crash handling first, then the context holders other modules read, then
     * logging, then features that depend on them.
     */
    override fun onCreate() {
        super.onCreate()
        // Installed first so crashes during the rest of onCreate are handled.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Must be set before isEventLogEnabled or any module that reads AppContextHolder.context
        // is used.
        AppContextHolder.context = this.applicationContext
        locator.ServiceLocator.getInstance().application = app.ui2.InsightFeedbackTracker(this)
        try {
            RemoteConfigSettings.getInstance().debug = true
            ProviderHolder.provider = RemoteConfigProvider.create()
            Initializer.getInstance().init()
            DataStore.init(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Read now and assigned to LogUser.id only after the logger is configured, just before the
        // upload task starts.
        val af = PreferenceStore.getInstance(this)
        val logUserId = af.getString("ps_fui", "")

        // Logger setup must run on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw RuntimeException("only main thread call this init task")
        }
        LoggerInit.context = this.applicationContext
        // Both file and console output are turned off here.
        LogConfig.fileSettings.enabled = false
        val logSettings = LogConfig.consoleSettings
        logSettings.tag = "ALPHA_LOGGER"
        logSettings.level = 2
        logSettings.enabled = false
        val loggerContext = LoggerInit.context
        // The handler set at the start of onCreate is wrapped in a chained handler unless it is
        // already a BaseCrashHandler, so both run.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        if (defaultHandler !is BaseCrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(ChainedCrashHandler(defaultHandler))
        }
        CrashExecutors.executor.execute(MultiTaskRunnable(loggerContext, 1))
        // getInstance throws IllegalStateException while AppRegistry is uninitialized; only in
        // that case is it initialized here.
        try {
            AppRegistry.getInstance()
        } catch (e: IllegalStateException) {
            try {
                AppRegistry.initialize(LoggerInit.context)
            } catch (t: Throwable) {
                e.printStackTrace()
            }
        }
        LogUser.id = logUserId
        // Launched after LogUser.id is set, so the upload task sees the user id.
        LoggerInit.scope.launch(block = LogUploadTask(null))

        try {
            Initializer.getInstance().init()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Routes crash-reporter output into LogWriter: plain messages as they are, errors as their
        // full stack trace rendered to text.
        ErrorReporter.getInstance().listener = object : Listener {
            override fun onMessage(message: String?) {
                if (message != null) {
                    val context = this@BaseApplication.applicationContext
                    LogWriter.write(context, message)
                }
            }

            override fun onError(throwable: Throwable) {
                val context = this@BaseApplication.applicationContext
                val writer = StringWriter()
                throwable.printStackTrace(PrintWriter(writer))
                LogWriter.write(context, writer.buffer.toString())
            }
        }
        Tracker.getInstance().init(applicationContext)
        AppStartup.instance.start()
        // StartupJob runs in GlobalScope, so it is not cancelled with any activity and may still
        // be running when the first screen appears.
        GlobalScope.launch(block = StartupJob(this, null))

        AppPreferences.getInstance()
        val versionName = LayoutDirectionHelper.getVersionName(this)
        // The version name is rewritten on every start, so the stored value always matches the
        // installed build.
        AppPreferences.getPreferences(this).edit().putString("app_version_name", versionName).apply()
        registerActivityLifecycleCallbacks(ActivityStack.callbacks)

        // Get current version
        val packageName = this.packageName
        // If package info cannot be read, versionCode becomes -1.
        val packageManager = (applicationContext ?: this).packageManager
        val packageInfo: PackageInfo? = try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        val versionCode = packageInfo?.versionCode ?: -1

        // Get sp version
        val currVersion = UserStatePrefs.ffVersionCode
        // Compares the installed code with the stored one. For example, stored -1 with installed
        // 42 counts as a new user, and both first-start time and first version are recorded.
        // Stored 41 with installed 42 is an upgrade. Stored 42 is a normal start. In every case
        // except a match, 42 is saved.
        if (versionCode == currVersion) {
            // Version not change, normal user
            Logger.tag("UserState").log("Normal user")
        } else {
            // Saved version needs refresh.
            UserStatePrefs.ffVersionCode = versionCode

            if (currVersion == -1) {
                // Both first-run values are written in one bulk edit and committed together.
                UserStatePrefs.beginBulkEdit()
                try {
                    UserStatePrefs.firstStartTime = System.currentTimeMillis()
                    UserStatePrefs.firstVersionCode = versionCode
                } catch (e: Exception) {
                    // On failure the pending editor and transaction flag are reset before
                    // rethrowing, so a later bulk edit starts clean and the half-made edit is
                    // never committed.
                    UserStatePrefs.editor = null
                    UserStatePrefs.inTransaction = false
                    throw e
                }
                UserStatePrefs.commitBulkEdit()
                Logger.tag("UserState").log("New user:${System.currentTimeMillis()}")
            } else {
                Logger.tag("UserState").log("Upgrade user")
            }
        }

        // Finds this process's name by matching its pid. It stays "" when the list is null or
        // empty or has no match, and then drink setup below is skipped.
        var processName = ""
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val l = am.runningAppProcesses
        if (l != null && l.isNotEmpty()) {
            for (info in l) {
                if (info != null && info.pid == android.os.Process.myPid()) {
                    processName = info.processName
                    break
                }
            }
        }

        // Drink reminders are only set up in the main process
        if (processName == getPackageName()) {
            // The drink module gets a language-wrapped context so its reminder texts follow the
            // chosen app language.
            val globalContext = MultiLanguageUtil.wrapContext(this)
            val drinkModule = DrinkModule.getInstance(globalContext)
            drinkModule.drinkWaterLocaleProvider = LayoutDirectionHelper()

            // When remote config supplies drink_config JSON, its drinks, goal, unit, size and
            // interval overwrite the module's current config; otherwise the current config is left
            // as it is.
            val drinkConfigJson = RemoteConfig.getString(this, null, "drink_config")
            if (!TextUtils.isEmpty(drinkConfigJson)) {
                val config: DrinkConfig? = Gson().fromJson(drinkConfigJson, object : TypeToken<DrinkConfig>() {}.type)
                val currentConfig = drinkModule.drinkConfig
                if (config != null) {
                    currentConfig.drinks = config.drinks
                    currentConfig.goal = config.goal
                    currentConfig.unit = config.unit
                    currentConfig.size = config.size
                    currentConfig.interval = config.interval
                }
            }

            val waterTexts = arrayListOf(
                R.string.drink_water_1,
                R.string.drink_water_2,
                R.string.drink_water_3,
                R.string.drink_water_4,
                R.string.drink_water_5,
                R.string.drink_water_6,
                R.string.drink_water_7,
                R.string.drink_water_8,
                R.string.drink_water_10
            )
            drinkModule.getReminder()
            ReminderSettings.textIds = waterTexts

            val reminder = drinkModule.getReminder()
            ReminderSettings.mainClass = MainActivity::class.java
            // An alarm is set and the receiver registered only when both the module and its
            // reminder are enabled; otherwise the reason is logged.
            if (!DrinkSettings.isModuleEnabled()) {
                Logger.tag(reminder.tag).log("drink module not enabled")
            } else if (!ReminderSettings.isReminderEnabled(reminder.context)) {
                Logger.tag(reminder.tag).log("drink reminder not enabled")
            } else {
                reminder.setupAlarm()
                val reminderContext = reminder.context
                if (reminderContext != null) {
                    val filter = IntentFilter()
                    // The receiver listens for the action ActionUtils builds from the reminder
                    // context and "alarm_drink", on the local broadcast manager only.
                    filter.addAction(ActionUtils.buildAction(reminderContext, "alarm_drink"))
                    LocalBroadcastManager.getInstance(reminderContext).registerReceiver(DrinkReceiver.instance, filter)
                }
                val alarmTime = reminder.getAlarmTime()
                // The first alarm time seen is stored as the install time. Later, a lost-reminder
                // check runs once a full interval has passed and the current alarm time differs
                // from the last one. For example, with install time 1,000,000 and interval
                // 3,600,000, this happens from time 4,600,000 on.
                if (DrinkPrefs.installAlarmTime == 0L) {
                    DrinkPrefs.installAlarmTime = alarmTime
                } else if (System.currentTimeMillis() >= DrinkPrefs.installAlarmTime + DrinkSettings.getReminderInterval()
                    && alarmTime != DrinkPrefs.lastAlarmTime
                ) {
                    // A reminder may have been missed, check again shortly
                    Logger.tag(reminder.tag).log("check lost reminder")
                    // The check runs 3000 ms later on a Timer thread, not on the main thread.
                    Timer().schedule(LostReminderTask(reminder), 3000L)
                }
            }

            drinkModule.getReminder()
            // These helpers are set after the alarm may already be scheduled, so the reminder code
            // must not need them during setupAlarm.
            ReminderSettings.languageHelper = LanguageHelper()
            drinkModule.getReminder()
            ReminderSettings.providerHolder = ProviderHolder()
            drinkModule.getReminder()
            ReminderSettings.textHelper = TextHelper()
        }


        // Registered after ActivityStack.callbacks, and activity callbacks are called in
        // registration order, so ActivityStack sees each event first.
        registerActivityLifecycleCallbacks(
            AppLifecycleObserver(this)
        )

        // One-time migration of int-stored times to long values
        val af_ = PreferenceStore.getInstance(this)
        // Runs until the pb_icap flag is set. The flag is written only when the drink preferences
        // exist, so if they are null the migration is tried again on the next start.
        if (!af_.getBoolean("pb_icap", false)) {
            val preferences = DrinkPrefs.getPreferences()
            if (preferences != null) {
                // Only values still stored as Int are rewritten. For example, Int 5 becomes 5L
                // under the same key, while a value already stored as Long is left untouched.
                if (preferences.contains("target_notification_time")
                    && preferences.all["target_notification_time"] is Int
                ) {
                    val value = preferences.all["target_notification_time"].toString().toLong()
                    DrinkPrefs.putLong("target_notification_time", value)
                }
                if (preferences.contains("install_alarm_drink")
                    && preferences.all["install_alarm_drink"] is Int
                ) {
                    val value = preferences.all["install_alarm_drink"].toString().toLong()
                    DrinkPrefs.putLong("install_alarm_drink", value)
                }
                if (preferences.contains("target_alert_time")
                    && preferences.all["target_alert_time"] is Int
                ) {
                    val value = preferences.all["target_alert_time"].toString().toLong()
                    DrinkPrefs.putLong("target_alert_time", value)
                }
                PreferenceStore.getInstance(this).putBoolean("pb_icap", true)
            }
        }

        // Runs last, after every earlier part of startup has been set up.
        AppSetup.getInstance().init(this)
    }


}

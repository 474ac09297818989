/*
 * Counts notification permission, page and content events, keeping two JSON objects parsed lazily
 * from one SharedPreferences file and rewriting each object whole after a change. updateEnabled
 * records the first enable and the first time notifications are allowed, recordPageShown keeps a
 * per-page counter capped at two and logs a click event numbered by it, and recordContentShown
 * logs each content at most once. Tracker and store are process-wide singletons made with
 * double-checked locking, so all callers share and mutate the same JSON objects.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import app.ads2.TimestampFormatter
import app.repository.AppPreferences2
import app.texture.KeyBuilder
import app.encoding.Base64Helper
import app.utils.CalendarUtils
import app.prefs.PrefDelegates
import app.text.Strings
import org.json.JSONException
import org.json.JSONObject

/**
 * 负责统计推送通道的展示与点击次数，同时兼容首次权限状态上报。
 */
class NotificationTracker(context: Context) {

    /**
     * The singleton keeps the application context rather than the one passed in.
     */
    private val context: Context = context.applicationContext

    /**
     * Parsed on first access; later edits go to this same object, which is then saved by
     * serializing it whole under KEY_LAST_SHOWN.
     */
    val shownJson: JSONObject by lazy {
        readJson(PrefsStore.PROVIDER.get(context).read(KEY_LAST_SHOWN))
    }

    /**
     * Holds the enabled flag, the allow timestamp and the per-page counters, all saved together
     * under KEY_ENABLED.
     */
    val settingsJson: JSONObject by lazy {
        readJson(PrefsStore.PROVIDER.get(context).read(KEY_ENABLED))
    }

    private val lastShownDelegate by PrefDelegates.mutableLazy {
        AppPreferences2.get(context).lastAdShownDate
    }

    private var countDelegate: Long by PrefDelegates.mutableLazy {
        PrefsStore.PROVIDER.get(context).prefs.getLong(KEY_COUNT, 0L)
    }

    // Names FastingManager calls these by.
    val applicationContext: Context get() = context

    fun getAnalyticsJson(): JSONObject = shownJson

    /** Notification events are counted for users who started on version 93 or later. */
    val isEnabled: Boolean get() = AppPreferences2.get(context).isVersionAtLeast93

    /** Where the running plan was started from (one of the SOURCE_ values). */
    var planSource: String = SOURCE_DEFAULT

    /** The group this install reports in: its plan source. */
    fun getGroup(): String = planSource

    /**
     * Returns at once when disabling with nothing recorded; disabling after an earlier enable
     * still reaches the permission check below.
     */
    @Throws(JSONException::class)
    fun updateEnabled(enabled: Boolean) {
        val recorded = settingsJson.optBoolean(KEY_ENABLED, false)
        if (!enabled && !recorded) return

        if (!recorded) {
            settingsJson.put(KEY_ENABLED, true)
            PrefsStore.PROVIDER.get(context).save(KEY_ENABLED, settingsJson.toString())
        }

        val notificationPerm = if (Build.VERSION.SDK_INT >= 33)
            Strings.text("", "")
        else Strings.text("", "")

        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // The allowed event is logged once: after the timestamp is stored, later calls stop
            // here.
            if (settingsJson.has(KEY_TIMESTAMP)) return
            settingsJson.put(KEY_TIMESTAMP, System.currentTimeMillis())
            PrefsStore.PROVIDER.get(context).save(KEY_ENABLED, settingsJson.toString())
            AnalyticsLogger2.EventLogger.trackNotification5Allow(context, Strings.text("", "") + notificationPerm)
        } else {
            // The blocked case has no stored guard, so it is logged on every call that reaches it.
            AnalyticsLogger2.EventLogger.trackNotification5Allow(context, Strings.text("", "") + notificationPerm)
        }
    }

    /**
     * The counter grows only for the matching content and stops at 2, and the suffix follows it:
     * for a fresh page two matching calls log notification5_click_1 then notification5_click_2,
     * and any call after that, matching or not, logs suffix 2.
     */
    fun recordPageShown(page: String, content: String) {
        var count = settingsJson.optInt(page, 0)
        if (count < 2 && TextUtils.equals(content, Strings.text("", ""))) {
            count += 1
            settingsJson.put(page, count)
            PrefsStore.PROVIDER.get(context).save(KEY_ENABLED, settingsJson.toString())
        }
        val suffix = if (count <= 1) 1 else 2
        val key = KeyBuilder.build(
            "",
            "",
            content,
            Base64Helper.encode(page)
        )
        // Only the event depends on the version check; the counter above is saved either way.
        if (AppPreferences2.get(context).isVersionAtLeast93) {
            AnalyticsLogger.init(context)
            AnalyticsLogger.logEventWithFirebase(
                context,
                "notification5_click_$suffix",
                key,
                true
            )
        }
    }

    fun recordContentShown(content: String) {
        val trackingEnabled = AppPreferences2.get(context).isVersionAtLeast93
        if (!trackingEnabled) return
        // Content already marked true is skipped, so repeated calls for the same content log
        // nothing.
        if (shownJson.optBoolean(content, false)) return
        shownJson.put(content, true)
        PrefsStore.PROVIDER.get(context).save(KEY_LAST_SHOWN, shownJson.toString())
        // Content containing either marker is logged as a timestamped string built from
        // countDelegate and the encoded content; any other content is logged unchanged.
        val eventContent = if (content.indexOf(Strings.text("", "")) >= 0 ||
            content.indexOf(Strings.text("", "")) >= 0
        ) {
            TimestampFormatter.appendTimestamped(
                countDelegate,
                "",
                "",
                Base64Helper.encode(content)
            )
        } else {
            content
        }
        AnalyticsLogger2.EventLogger.trackNotification5Passing(context, eventContent)
    }

    fun setCount(count: Int) {
        countDelegate = count.toLong()
        PrefsStore.PROVIDER.get(context).prefs.edit().putLong(KEY_COUNT, countDelegate).apply()
    }

    /**
     * A null or unparsable string gives an empty object instead of throwing; a missing key, read
     * as an empty string, also ends in the catch.
     */
    private fun readJson(raw: String?): JSONObject {
        return try {
            if (raw == null) JSONObject() else JSONObject(raw)
        } catch (e: JSONException) {
            JSONObject()
        }
    }

    companion object {
        const val SOURCE_EXPLORE = "explore"
        const val SOURCE_FREE_FASTING = "free_fasting"
        const val SOURCE_DEFAULT = "default"

        @JvmStatic
        fun getInstance(context: Context): NotificationTracker = get(context)

        /** The name a group is reported under. */
        @JvmStatic
        fun groupName(group: String): String = group

        /** Logs a core event that a notification stands for. */
        @JvmStatic
        fun trackNotifications(context: Context, eventName: String) {
            AnalyticsLogger.logEvent(context, "notification", eventName, true)
        }

        @Volatile private var instance: NotificationTracker? = null

        @JvmField val KEY_LAST_SHOWN = Strings.text("", "")
        @JvmField val KEY_ENABLED = Strings.text("", "")
        @JvmField val KEY_TIMESTAMP = Strings.text("", "")
        @JvmField val KEY_COUNT = Strings.text("", "")

        /**
         * The volatile field is read without a lock and checked again inside it, so only one
         * tracker is built; the context given on that first call is the one kept.
         */
        fun get(context: Context): NotificationTracker {
            var local = instance
            if (local == null) {
                synchronized(this) {
                    local = instance
                    if (local == null) {
                        val created = NotificationTracker(context)
                        instance = created
                        local = created
                    }
                }
            }
            return local!!
        }
    }

    /** The tracker's preference store, by the name FastingManager uses. */
    object Prefs {
        @JvmStatic
        fun getInstance(context: Context): PrefsStore = PrefsStore.PROVIDER.get(context)
    }

    /**
     * prefs is lateinit and set only by PrefsProvider.get, so reading or saving on a store built
     * another way throws.
     */
    class PrefsStore {

        lateinit var prefs: SharedPreferences

        fun read(key: String): String {
            return prefs.getString(key, "") ?: ""
        }

        fun save(key: String, value: String) {
            CalendarUtils.putString(prefs, key, value)
        }

        fun putString(key: String, value: String) = save(key, value)

        companion object {
            private val PREF_NAME = Strings.text("", "")
            private val PREF_NAME_ALT = Strings.text("", "")
            private val PREF_NAME_ALT2 = Strings.text("", "")
            private val PREF_NAME_ALT3 = Strings.text("", "")
            private val PREF_NAME_ALT4 = Strings.text("", "")

            @Volatile private var instance: PrefsStore? = null

            @JvmField val PROVIDER = PrefsProvider()
        }

        /**
         * Caches one store in PrefsStore's companion with the same double-checked locking;
         * contexts passed on later calls are ignored.
         */
        class PrefsProvider {
            fun get(context: Context): PrefsStore {
                var local = instance
                if (local == null) {
                    synchronized(this) {
                        local = instance
                        if (local == null) {
                            val store = PrefsStore()
                            store.prefs = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                            instance = store
                            local = store
                        }
                    }
                }
                return local!!
            }
        }
    }
}

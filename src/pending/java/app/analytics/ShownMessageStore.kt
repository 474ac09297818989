/*
 * Records which notification contents have been shown, keeping a lazily parsed JSON object from a
 * single SharedPreferences file and writing it back whole after each new entry. markShown logs a
 * content only the first time it is seen, and only while tracking is enabled. The store and its
 * preference wrapper are each created once per process through double-checked locking, so every
 * caller shares the same JSON object.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.util.CalendarUtils
import app.util.PrefDelegates
import app.text.Strings
import org.json.JSONException
import org.json.JSONObject

/**
 * 负责记录推送内容是否已展示，避免重复计数。
 */
class ShownMessageStore(context: Context) {

    private val context: Context = context.applicationContext

    /**
     * An empty stored string gives a new object directly, and unparsable text also gives an empty
     * object instead of throwing.
     */
    val shownJson: JSONObject by lazy {
        val raw = SharedPrefsWrapper.get(context).prefs.getString(KEY_SHOWN_DATA, "") ?: ""
        if (TextUtils.isEmpty(raw)) {
            JSONObject()
        } else {
            try {
                JSONObject(raw)
            } catch (e: JSONException) {
                JSONObject()
            }
        }
    }

    private val enabled by PrefDelegates.mutableLazy {
        AppSettings.get().isNotificationTrackingEnabled()
    }

    /**
     * An empty stored name becomes DEFAULT_SOURCE through normalizeSourceType.
     */
    val storedSource: String by PrefDelegates.mutableLazy {
        normalizeSourceType(
            SharedPrefsWrapper.get(context)
                .prefs.getString(KEY_SHOWN_NAME, "") ?: ""
        )
    }

    /**
     * Returns early when tracking is off or the content is already marked; otherwise marks it,
     * saves the whole object under KEY_SHOWN_DATA and logs it, so each content is logged once.
     */
    fun markShown(content: String) {
        if (!enabled) return
        if (shownJson.optBoolean(content, false)) return
        shownJson.put(content, true)
        SharedPrefsWrapper.get(context).save(KEY_SHOWN_DATA, shownJson.toString())
        AnalyticsLogger2.EventLogger.trackNotification3Passing(context, content)
    }

    companion object {
        @Volatile private var instance: ShownMessageStore? = null

        @JvmField val KEY_SHOWN_PREFIX = Strings.text("", "")
        @JvmField val KEY_SHOWN_NAME = Strings.text("", "")
        @JvmField val KEY_SHOWN_DATA = Strings.text("", "")
        @JvmField val DEFAULT_SOURCE = Strings.text("", "")

        @JvmField val FACTORY = InstanceProvider()

        /**
         * For example an empty string becomes DEFAULT_SOURCE, while "explore" is returned
         * unchanged.
         */
        @JvmStatic
        fun normalizeSourceType(sourceType: String): String =
            if (TextUtils.isEmpty(sourceType)) DEFAULT_SOURCE else sourceType
    }

    /**
     * Stores the instance in ShownMessageStore's companion; the context from the first call is
     * kept and later ones are ignored.
     */
    class InstanceProvider {
        fun get(context: Context): ShownMessageStore {
            var local = instance
            if (local == null) {
                synchronized(this) {
                    local = instance
                    if (local == null) {
                        val created = ShownMessageStore(context)
                        instance = created
                        local = created
                    }
                }
            }
            return local!!
        }
    }

    class SharedPrefsWrapper {

        /**
         * Set only by get, so a wrapper built another way throws on save.
         */
        lateinit var prefs: SharedPreferences

        fun save(key: String, value: String) {
            CalendarUtils.putString(prefs, key, value)
        }

        companion object {
            private val PREF_NAME = Strings.text("", "")
            private val PREF_NAME_ALT = Strings.text("", "")
            private val PREF_NAME_ALT2 = Strings.text("", "")
            private val PREF_NAME_ALT3 = Strings.text("", "")

            @Volatile private var instance: SharedPrefsWrapper? = null

            /**
             * Opens only PREF_NAME from the application context, once per process, with the same
             * double-checked locking.
             */
            fun get(context: Context): SharedPrefsWrapper {
                var local = instance
                if (local == null) {
                    synchronized(this) {
                        local = instance
                        if (local == null) {
                            val wrapper = SharedPrefsWrapper()
                            wrapper.prefs = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                            instance = wrapper
                            local = wrapper
                        }
                    }
                }
                return local!!
            }
        }
    }
}

/*
 * Tracks a user's progress through the guide and sends guide analytics only while that progress
 * counts. GuideTracker is an app-wide singleton whose flags are read lazily from the
 * SharedPreferences of the nested GuidePrefs singleton and cached in memory; update reloads them.
 * Each log method returns unless the user is a target user who has not completed the guide, then
 * forwards a composed event name to EventTracker. saveShowPlan records a one-time flag inside a
 * JSON object persisted under save_analytics.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import app.delegate.getValue
import app.delegate.mutableLazy
import app.delegate.setValue
import app.text.Strings
import org.json.JSONObject

class GuideTracker(context: Context) {
    
    val appContext: Context = context.applicationContext
    
    /**
     * Singleton wrapper around one private SharedPreferences file, opened with the application
     * context rather than a caller's activity.
     */
    class GuidePrefs private constructor(context: Context) {
        lateinit var prefs: SharedPreferences
        
        companion object {
            init {
                Strings.get("", "")
                Strings.get("", "")
                Strings.get("", "")
                Strings.get("", "")
                Strings.get("", "")
            }

            @Volatile
            private var instance: GuidePrefs? = null
            
            fun getInstance(context: Context): GuidePrefs {
                // Double-checked locking: the volatile read skips the lock once the instance
                // exists, and the second check inside the lock stops two threads from each
                // creating one.
                return instance ?: synchronized(this) {
                    instance ?: GuidePrefs(context.applicationContext).also { instance = it }
                }
            }
        }
        
        init {
            prefs = context.getSharedPreferences(Strings.get("", ""), Context.MODE_PRIVATE)
        }
        
        fun setFlag(key: String) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after it sees the new value.
            prefs.edit().putBoolean(key, true).apply()
        }
        
        fun saveString(key: String, value: String) {
            prefs.edit().putString(key, value).apply()
        }

        fun putString(key: String, value: String) = saveString(key, value)
    }
    
    /**
     * The getter is renamed on the JVM because its default name would clash with the explicit
     * getAnalyticsJson function below.
     */
    @get:JvmName("analyticsJsonLazy")
    val analyticsJson: JSONObject by lazy {
        val guidePrefs = GuidePrefs.getInstance(appContext)
        val jsonString = guidePrefs.prefs.getString("save_analytics", "{}") ?: "{}"
        
        // Stored text that does not parse is replaced by an empty object, which is also written
        // back so the bad value is not parsed again.
        runCatching {
            JSONObject(jsonString)
        }.getOrElse {
            JSONObject().also {
                guidePrefs.saveString("save_analytics", it.toString())
            }
        }
    }
    
    /**
     * Read from preferences on first access only; later reads use the cached value until it is
     * assigned or update runs. No method in this class writes this key.
     */
    private val targetUserState = mutableLazy {
        GuidePrefs.getInstance(appContext).prefs.getBoolean("isTargetUser", false)
    }
    var isTargetUser by targetUserState
    
    private val completeGuideState = mutableLazy {
        GuidePrefs.getInstance(appContext).prefs.getBoolean("is_complete_guide", false)
    }
    var isCompleteGuide by completeGuideState
    
    private val guideSourceState = mutableLazy {
        GuidePrefs.getInstance(appContext).prefs.getString("guide_source_type", "") ?: ""
    }
    private var guideSourceType by guideSourceState
    
    // Names FastingManager calls these by.
    val applicationContext: Context get() = appContext

    fun getAnalyticsJson(): JSONObject = analyticsJson

    /** Reads the guide state again from its store. */
    fun update() {
        val prefs = GuidePrefs.getInstance(appContext).prefs
        isTargetUser = prefs.getBoolean("isTargetUser", false)
        isCompleteGuide = prefs.getBoolean("is_complete_guide", false)
    }

    /** Guide events are sent for target users that have not finished the guide. */
    fun isEnabled(): Boolean = isTargetUser && !isCompleteGuide

    companion object {
        @Volatile
        private var instance: GuideTracker? = null

        /** This companion, as the guide's listeners reach it. */
        @JvmField
        val companion: Companion = this
        
        /**
         * Uses the same double-checked locking as GuidePrefs. The context from the first call
         * fixes appContext, and later arguments are ignored.
         */
        fun getInstance(context: Context): GuideTracker {
            return instance ?: synchronized(this) {
                instance ?: GuideTracker(context).also { instance = it }
            }
        }
    }
    
    /**
     * isFirst picks the name prefix: logNextAnim("a1", true) sends next2_a1, and false sends
     * next3_a1.
     */
    fun logNextAnim(animId: String, isFirst: Boolean) {
        if (!isTargetUser) return
        if (isCompleteGuide) return
        
        val eventName = if (isFirst) "next2" else "next3"
        EventTracker.trackNewGuidanceC(appContext, "${eventName}_$animId")
    }
    
    fun logShowAnim(animId: String, isFirst: Boolean) {
        if (!isTargetUser) return
        if (isCompleteGuide) return
        
        val eventName = if (isFirst) "show2" else "show3"
        EventTracker.trackNewGuidanceC(appContext, "${eventName}_$animId")
    }
    
    fun logCloseDialog(dialogID: String) {
        if (!isTargetUser) return
        if (isCompleteGuide) return
        
        EventTracker.trackNewGuidanceC(appContext, "close_$dialogID")
    }

    fun logNextDialog(dialogID: String) {
        if (!isTargetUser) return
        if (isCompleteGuide) return
        
        EventTracker.trackNewGuidanceC(appContext, "next_$dialogID")
    }
    
    fun logShowDialog(dialogID: String) {
        if (!isTargetUser) return
        if (isCompleteGuide) return
        
        EventTracker.trackNewGuidanceC(appContext, "show_$dialogID")
    }

    /** A guide event with no value. */
    fun logEvent(event: String) {
        if (!isTargetUser) return
        if (isCompleteGuide) return

        EventTracker.trackNewGuidanceC(appContext, event)
    }

    /** A guide event with its [value] (the plan's name, ...). */
    fun logEventValue(event: String, value: String) {
        if (!isTargetUser) return
        if (isCompleteGuide) return

        EventTracker.trackNewGuidanceC(appContext, "${event}_$value")
    }

    /** The back key closed the dialog [key]. */
    fun logKey(key: String) = logCloseDialog(key)

    fun logCloseSupport(source: String) {
        if (!isTargetUser) return
        if (isCompleteGuide) return
        
        EventTracker.trackNewGuidanceC(appContext, "close_support_$source")
    }
    
    /**
     * Unlike the log methods, this ignores isCompleteGuide. The show_plan flag lives in the cached
     * JSON and is persisted before the event is sent, so the event goes out once per stored
     * analytics object.
     */
    fun saveShowPlan() {
        if (!isTargetUser) return
        if (analyticsJson.optBoolean("show_plan", false)) return
        
        analyticsJson.put("show_plan", true)
        
        GuidePrefs.getInstance(appContext)
            .saveString("save_analytics", analyticsJson.toString())
        
        EventTracker.trackNewGuidanceA(appContext, "show_plan")
    }
    
    fun markGuideComplete() {
        // Both the cached field and the stored flag are set, so isEnabled turns false at once and
        // stays false after the next update or restart.
        isCompleteGuide = true
        GuidePrefs.getInstance(appContext)
            .setFlag("is_complete_guide")
    }
    
    fun setGuideSourceSecond() {
        guideSourceType = "second"
        GuidePrefs.getInstance(appContext)
            .saveString("guide_source_type", "second")
    }
}

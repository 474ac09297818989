package app.repository

import android.content.Context
import android.content.SharedPreferences
import app.data.dao.StreakEntryDao
import app.model.StreakEntry
import app.ui2.DateHelper
import db.DatabaseInitializer
import org.json.JSONObject

/**
 * The fasting streak: the run of days in a row with a completed fast. It keeps the run's start,
 * length and each day's state (date code -> 1 done, 2 done more than once) in the preferences,
 * and tells the registered screens when it changes.
 */
object StreakRepository {

    private const val PREFS = "streak"
    private const val KEY_SNAPSHOT = "streak_snapshot"
    private const val KEY_COUNT = "streak_shown_count"
    private const val KEY_SELECTED_TAB = "streak_selected_tab"
    private const val KEY_RED_POINT = "streak_red_point"
    private const val KEY_ENABLED = "streak_enabled"
    private const val KEY_STAGE_DAYS = "streak_goal_days"
    private const val KEY_STAGE_TIME = "streak_goal_time"
    private const val KEY_DAY_TIMESTAMPS = "streak_reminder_days"
    private const val KEY_SEEN = "streak_seen"
    private const val KEY_BADGE_SHOWN = "streak_badge_shown"

    /** Cached start of the streak and its length; -1 until read from the preferences. */
    var storedStartMillis: Long = -1L
    var storedCurrentCount: Int = -1

    interface StreakListener {
        fun onStreakChanged(streakUiModel: StreakSnapshot)
    }

    private val listeners = LinkedHashMap<String, StreakListener>()

    /** The streak as the screens show it. */
    class StreakSnapshot(
        var startMillis: Long,
        var days: Int,
        var notified: Boolean,
        var type: StreakEntry.Type,
        val dayStatus: HashMap<Long, Int>,
    ) {
        fun toJson(): JSONObject {
            val days = JSONObject()
            for ((day, state) in dayStatus) {
                days.put(day.toString(), state)
            }
            return JSONObject()
                .put("start", startMillis)
                .put("days", this.days)
                .put("notified", notified)
                .put("type", type.name)
                .put("dayStatus", days)
        }

        companion object {
            fun fromJson(json: JSONObject): StreakSnapshot {
                val status = HashMap<Long, Int>()
                val days = json.optJSONObject("dayStatus")
                if (days != null) {
                    for (key in days.keys()) {
                        status[key.toLong()] = days.optInt(key)
                    }
                }
                val type = StreakEntry.Type.entries.firstOrNull { it.name == json.optString("type") }
                    ?: StreakEntry.Type.STREAK_START
                return StreakSnapshot(json.optLong("start"), json.optInt("days"), json.optBoolean("notified"), type, status)
            }
        }
    }

    /** The streak's preferences. */
    class Prefs private constructor(context: Context) {
        private val prefs: SharedPreferences =
            context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        fun putStringPref(key: String, value: String) {
            prefs.edit().putString(key, value).apply()
        }

        fun getStringPref(key: String): String = prefs.getString(key, "") ?: ""

        fun getIntPref(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

        fun getLongPref(key: String): Long = prefs.getLong(key, -1L)

        fun putIntPref(key: String, value: Int) {
            prefs.edit().putInt(key, value).apply()
        }

        fun putLongPref(key: String, value: Long) {
            prefs.edit().putLong(key, value).apply()
        }

        fun getBooleanPref(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

        fun putBooleanPref(key: String, value: Boolean) {
            prefs.edit().putBoolean(key, value).apply()
        }

        companion object {
            @Volatile
            private var instance: Prefs? = null

            fun getInstance(context: Context): Prefs =
                instance ?: synchronized(this) {
                    instance ?: Prefs(context).also { instance = it }
                }

            fun getInstance2(context: Context): Prefs = getInstance(context)
        }
    }

    /** The same preferences under the name the reminder code uses. */
    object StreakPrefs {
        val factory: Prefs.Companion
            get() = Prefs.Companion
    }

    fun registerListener(context: Context, key: String, listener: StreakListener) {
        listeners[key] = listener
        listener.onStreakChanged(getStreakSnapshot(context))
    }

    fun removeListener(key: String) {
        listeners.remove(key)
    }

    fun getStreakSnapshot(context: Context): StreakSnapshot {
        val json = Prefs.getInstance(context).getStringPref(KEY_SNAPSHOT)
        return try {
            StreakSnapshot.fromJson(JSONObject(json))
        } catch (e: Exception) {
            StreakSnapshot(-1L, 0, false, StreakEntry.Type.STREAK_START, HashMap())
        }
    }

    private fun save(context: Context, snapshot: StreakSnapshot) {
        Prefs.getInstance(context).putStringPref(KEY_SNAPSHOT, snapshot.toJson().toString())
        storedStartMillis = snapshot.startMillis
        storedCurrentCount = snapshot.days
        for (listener in listeners.values.toList()) {
            listener.onStreakChanged(snapshot)
        }
    }

    /**
     * Counts today for the streak after a fast of one of the given kinds ended: the run goes on if
     * yesterday counted, else a new run starts. True when today is newly counted.
     */
    fun tryAdvanceStreak(context: Context, types: List<StreakEntry.StreakType>): Boolean {
        if (!types.contains(StreakEntry.StreakType.FASTING)) return false
        val now = System.currentTimeMillis()
        val today = DateHelper.toDateCode(now)
        val snapshot = getStreakSnapshot(context)
        val state = snapshot.dayStatus[today]
        if (state != null) {
            snapshot.dayStatus[today] = 2
            save(context, snapshot)
            return false
        }
        val yesterday = DateHelper.toDateCode(DateHelper.addDays(-1, now))
        if (snapshot.dayStatus.containsKey(yesterday) && snapshot.startMillis > 0) {
            snapshot.days += 1
            snapshot.type = StreakEntry.Type.STREAK_CONTINUE
        } else {
            snapshot.days = 1
            snapshot.startMillis = now
            snapshot.type = StreakEntry.Type.STREAK_START
        }
        snapshot.dayStatus[today] = 1
        snapshot.notified = false
        save(context, snapshot)
        return true
    }

    /** The streak database's records (the database opens on first use). */
    fun getStreakDao(context: Context): StreakEntryDao {
        DatabaseInitializer.init(context)
        return DatabaseInitializer.streakDatabase!!.getStreakDao()
    }

    /**
     * Records a streak day of each of [types] at [time] (now when -1) in the streak database, off the main
     * thread, and counts the day for the streak.
     */
    fun addStreak(context: Context, types: List<StreakEntry.StreakType>, time: Long) {
        val at = if (time < 0L) System.currentTimeMillis() else time
        val entries = ArrayList<StreakEntry>()
        for (type in types) {
            entries.add(StreakEntry(0L, at, type, at, at, at, 0.0, 0.0, null, null, null))
        }
        val dao = getStreakDao(context)
        Thread { dao.insertAll(entries) }.start()
        tryAdvanceStreak(context, types)
    }

    fun addStreakDay(context: Context, type: StreakEntry.StreakType) {
        addStreak(context, arrayListOf(type), -1L)
    }

    /** How many times the streak page has been shown while the streak is off. */
    fun getStoredCount(context: Context): Int = Prefs.getInstance(context).getIntPref(KEY_COUNT, 0)

    fun saveStreakCount(count: Int, context: Context) {
        Prefs.getInstance(context).putIntPref(KEY_COUNT, count)
    }

    fun isStreakEnabled(context: Context): Boolean = Prefs.getInstance(context).getBooleanPref(KEY_ENABLED, true)

    fun setDailyRedPointVisible(context: Context, visible: Boolean) {
        Prefs.getInstance(context).putBooleanPref(KEY_RED_POINT, visible)
    }

    /** The streak goals the guide offers, by length. */
    enum class StreakPlan(val days: Int) {
        DAYS_7(7),
        DAYS_14(14),
        DAYS_21(21),
        DAYS_30(30)
    }

    /** The streak goal the user picked (the shortest one that covers the saved days), else the first. */
    /** The tab the streak dialog shows first: the one stored under KEY_SELECTED_TAB, else the default tab. */
    fun getSelectedType(context: Context): app.tab.TabType {
        val code = Prefs.getInstance(context).getIntPref(KEY_SELECTED_TAB, -1)
        return app.tab.TabType.entries.firstOrNull { it.code == code } ?: app.tab.TabType.DEFAULT
    }

    fun getCurrentPlan(context: Context): StreakPlan {
        val days = Prefs.getInstance(context).getIntPref(KEY_STAGE_DAYS, 0)
        return StreakPlan.entries.firstOrNull { days <= it.days } ?: StreakPlan.DAYS_30
    }

    /** Keeps the streak goal (in days) that the user picked, and when. */
    fun saveFastingStage(days: Int, timeMillis: Long, context: Context) {
        val prefs = Prefs.getInstance(context)
        prefs.putIntPref(KEY_STAGE_DAYS, days)
        prefs.putLongPref(KEY_STAGE_TIME, timeMillis)
    }

    /** The day (date code) each streak reminder was last handled, by reminder index. */
    fun getDayTimestamps(context: Context): HashMap<Int, Long> {
        val map = HashMap<Int, Long>()
        try {
            val json = JSONObject(Prefs.getInstance(context).getStringPref(KEY_DAY_TIMESTAMPS))
            for (key in json.keys()) {
                map[key.toInt()] = json.getLong(key)
            }
        } catch (e: Exception) {
        }
        return map
    }

    // The streak banner's names for the same store.

    fun hasNewStreak(context: Context, types: List<StreakEntry.StreakType>): Boolean = tryAdvanceStreak(context, types)

    fun getStreakInfo(context: Context): StreakSnapshot = getStreakSnapshot(context)

    fun hasSeenStreak(context: Context): Boolean = Prefs.getInstance(context).getBooleanPref(KEY_SEEN, false)

    fun hasShownBadge(context: Context): Boolean = Prefs.getInstance(context).getBooleanPref(KEY_BADGE_SHOWN, false)

    fun markBadgeShown(context: Context) {
        Prefs.getInstance(context).putBooleanPref(KEY_BADGE_SHOWN, true)
    }

    fun setBadgeVisible(context: Context, visible: Boolean) = setDailyRedPointVisible(context, visible)

    /** Hands the streak to the banner's card under [key] (the banner's page). */
    fun prepareCard(context: Context, key: String, callback: (StreakSnapshot) -> Unit) {
        callback(getStreakSnapshot(context))
    }
}

/*
 * Builds the running plan's reminders from each fasting period's start and end and the enabled
 * notification switches, keeps them as JSON under "ps_frm", and arms one wake-up alarm for the
 * earliest pending one. schedule only reads the in-memory reminders, so refresh must fill them
 * first. markShown marks one entry expired and saves it, and a later refresh keeps that mark by
 * matching type and time against the saved copy. The static merge folds a backup's reminders into
 * the saved list and into the live instance; an entry expired on either side stays expired.
 */
package app.repository

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.ui2.PreferenceStore2
import org.json.JSONArray
import org.json.JSONObject

/**
 * The reminders of the running fasting plan: built from the plan's fasting periods and the
 * notification switches of [AppPreferences2]; [schedule] sets the alarm of the next one, which
 * [FastingReminderReceiver] turns into a notification.
 */
class ReminderRepository private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    /** One reminder: its [type] (the TYPE_ values) and [time]; [isExpired] once it is past or was shown. */
    class ReminderInfo(val type: Int, val time: Long, var isExpired: Boolean) {
        fun toJson(): JSONObject = JSONObject().put("type", type).put("time", time).put("expired", isExpired)

        companion object {
            // optInt, optLong and optBoolean give 0, 0 and false for a missing key, so a partial
            // entry still loads.
            fun fromJson(json: JSONObject): ReminderInfo =
                ReminderInfo(json.optInt("type"), json.optLong("time"), json.optBoolean("expired"))
        }
    }

    /** The reminders of the running plan, in time order. */
    val reminders = ArrayList<ReminderInfo>()

    /** Rebuilds [reminders] from the running plan; reminders shown before stay expired. */
    @Synchronized
    fun refresh(context: Context) {
        // The saved list is read before reminders is cleared because it is the only record of
        // which reminders were already shown.
        val saved = load(appContext)
        reminders.clear()
        val manager = FastingManager.getInstance(appContext)
        // When no fast runs, the list stays empty and that empty list is what gets saved.
        if (manager.isFasting()) {
            val prefs = AppPreferences2.getInstance(appContext)
            for (period in manager.plan.periodModelList) {
                if (!period.periodType.isFastingPhase()) continue
                val start = period.startTimestamp
                val end = period.endTimestamp
                // Each enabled switch adds one reminder per fasting period; a period from 08:00 to
                // 24:00 gives before-start at 07:00 and before-end at 23:00.
                if (prefs.isOneHourBeforeStartNotificationOpen) add(TYPE_BEFORE_START, start - HOUR, saved)
                if (prefs.isStartFastingNotificationOpen) add(TYPE_START, start, saved)
                // Integer midpoint: a period from 0 h to 16 h gives 8 h.
                if (prefs.isHalfwayThroughNotificationOpen) add(TYPE_HALFWAY, (start + end) / 2, saved)
                // These need the period to outlast the offset strictly: a 16 h period gets fat
                // burning at start+12 h but no autophagy, since start+16 h is not before end.
                if (prefs.isFatBurningNotificationOpen && start + FAT_BURNING_AFTER < end) add(TYPE_FAT_BURNING, start + FAT_BURNING_AFTER, saved)
                if (prefs.isAutoPhagyNotificationOpen && start + AUTOPHAGY_AFTER < end) add(TYPE_AUTOPHAGY, start + AUTOPHAGY_AFTER, saved)
                if (prefs.isOneHourBeforeEndNotificationOpen) add(TYPE_BEFORE_END, end - HOUR, saved)
                if (prefs.isEndFastingNotificationOpen) add(TYPE_END, end, saved)
            }
            // Time order lets schedule take the first pending match as the earliest.
            reminders.sortBy { it.time }
        }
        save(appContext, reminders)
    }

    private fun add(type: Int, time: Long, saved: List<ReminderInfo>) {
        // Shown state carries over only for the same type at the exact same time; moving a
        // period's start or end yields a new, unexpired reminder.
        val expired = saved.any { it.type == type && it.time == time && it.isExpired }
        reminders.add(ReminderInfo(type, time, expired))
    }

    /** Sets the alarm of the next reminder that is still to come (or clears it when there is none). */
    fun schedule(context: Context) {
        val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val now = System.currentTimeMillis()
        // At now=10 with an unexpired reminder at 5 and one at 12, the alarm goes to 12; past and
        // expired entries are skipped.
        val next = reminders.firstOrNull { !it.isExpired && it.time > now }
        // The same target and REQUEST_CODE are used with or without a next reminder, so the
        // PendingIntent matches the earlier one and cancel reaches it; FLAG_UPDATE_CURRENT
        // replaces the extras.
        val intent = Intent(appContext, FastingReminderReceiver::class.java)
        if (next != null) {
            intent.putExtra(FastingReminderReceiver.EXTRA_TYPE, next.type)
            intent.putExtra(FastingReminderReceiver.EXTRA_TIME, next.time)
        }
        val operation = PendingIntent.getBroadcast(
            appContext, REQUEST_CODE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The old alarm is always cancelled first, so with no next reminder none stays set.
        alarmManager.cancel(operation)
        if (next != null) {
            // RTC_WAKEUP takes wall-clock ms and wakes the device; set may be delivered inexactly.
            alarmManager.set(AlarmManager.RTC_WAKEUP, next.time, operation)
        }
    }

    /** Marks the reminder of [type] at [time] as shown. */
    fun markShown(type: Int, time: Long) {
        for (reminder in reminders) {
            // Every entry with this type and exact time is marked; an unknown pair changes
            // nothing.
            if (reminder.type == type && reminder.time == time) reminder.isExpired = true
        }
        // Saving lets the next refresh keep this reminder expired.
        save(appContext, reminders)
    }

    companion object {
        /**
         * These codes are stored in the JSON and sent as alarm extras, so changing one breaks
         * matching with saved entries.
         */
        const val TYPE_BEFORE_START = 1
        const val TYPE_START = 2
        const val TYPE_HALFWAY = 3
        const val TYPE_FAT_BURNING = 4
        const val TYPE_AUTOPHAGY = 5
        const val TYPE_BEFORE_END = 6
        const val TYPE_END = 7

        private const val HOUR = 60 * 60 * 1000L
        private const val FAT_BURNING_AFTER = 12 * HOUR
        private const val AUTOPHAGY_AFTER = 16 * HOUR
        /**
         * One fixed request code makes every schedule call reuse and replace the same
         * PendingIntent.
         */
        const val REQUEST_CODE = 3401
        private const val KEY_REMINDERS = "ps_frm"

        @Volatile
        private var instance: ReminderRepository? = null

        @JvmStatic
        fun getInstance(context: Context): ReminderRepository = instance ?: synchronized(this) {
            instance ?: ReminderRepository(context).also { instance = it }
        }

        /**
         * A missing or malformed array gives an empty list; a bad item stops parsing and keeps the
         * items read before it.
         */
        private fun load(context: Context): List<ReminderInfo> {
            val list = ArrayList<ReminderInfo>()
            try {
                val array = JSONArray(PreferenceStore2.getInstance(context).getString(KEY_REMINDERS, "[]"))
                for (i in 0 until array.length()) list.add(ReminderInfo.fromJson(array.getJSONObject(i)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }

        private fun save(context: Context, list: List<ReminderInfo>) {
            val array = JSONArray()
            for (reminder in list) array.put(reminder.toJson())
            PreferenceStore2.getInstance(context).putString(KEY_REMINDERS, array.toString())
        }

        /**
         * Joins the reminders saved in a backup ([backup], {"reminders": [...]}) with the local ones:
         * a reminder expired on either side stays expired. Saves and returns the result.
         */
        @JvmStatic
        fun merge(context: Context, backup: JSONObject): JSONObject {
            // Starts from the saved list, not the in-memory reminders.
            val merged = ArrayList(load(context))
            val remote = backup.optJSONArray("reminders") ?: JSONArray()
            for (i in 0 until remote.length()) {
                val item = ReminderInfo.fromJson(remote.getJSONObject(i))
                val local = merged.firstOrNull { it.type == item.type && it.time == item.time }
                // A backup entry missing locally is added; when both have it, expired wins and a
                // local expired mark is never cleared.
                if (local == null) merged.add(item) else if (item.isExpired) local.isExpired = true
            }
            merged.sortBy { it.time }
            save(context, merged)
            // The live instance is updated as well, so a later save or schedule does not bring
            // back a reminder the backup marks as shown.
            getInstance(context).let { repo ->
                for (reminder in repo.reminders) {
                    if (merged.any { it.type == reminder.type && it.time == reminder.time && it.isExpired }) reminder.isExpired = true
                }
            }
            // Returns the same {"reminders": [...]} shape that merge accepts.
            val array = JSONArray()
            for (reminder in merged) array.put(reminder.toJson())
            return JSONObject().put("reminders", array)
        }
    }
}

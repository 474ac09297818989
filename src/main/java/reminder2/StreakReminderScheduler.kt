/*
 * Schedules up to five streak reminders, each as an exact alarm broadcast to
 * StreakReminderReceiver plus a job for StreakReminderJobService under the same request code.
 * rescheduleAll cancels all five codes and then sets trigger times from the stored streak start
 * day and current streak count. The process-wide scheduled flag lets lightweight calls skip
 * repeated work. saveLastShown keeps, for each reminder index, the day code it last ran, saved as
 * JSON in preferences. Both entry points do nothing unless exact alarms are allowed and the streak
 * is enabled.
 */
package reminder2

import app.util.alarm.cancelAlarm as cancelExactAlarm
import app.util.alarm.scheduleExactAlarm
import app.feedback3.LogHelper
import app.repository.CalendarUtils
import app.repository.StreakRepository
import app.scheduler.CalculateNutritional
import reminder.ReminderScheduler
import app.text.Strings
import app.ui2.DateHelper
import app.util2.qualifyAction
import priritix.zero.fastingtracker.weightloss.page.streak.reminder.StreakReminderJobService
import priritix.zero.fastingtracker.weightloss.page.streak.reminder.StreakReminderReceiver

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import java.util.Calendar

import org.json.JSONObject

/**
 * Schedules the streak reminder alarms and jobs.
 */
object StreakReminderScheduler {

    /** Set once the reminders have been scheduled, cleared when reminders are not allowed. */
    var scheduled: Boolean = false

    /** Request codes of all streak reminders. */
    val REMINDER_REQUEST_CODES = arrayOf(4100, 4101, 4102, 4103, 4104)

    /**
     * Each request code gets its own PendingIntent. FLAG_UPDATE_CURRENT replaces the extras of an
     * existing one with the same code and intent, and because extras do not count in that match,
     * the bare intent in rescheduleAll finds it to cancel.
     */
    fun buildReminderIntent(requestCode: Int, triggerMillis: Long, context: Context): PendingIntent {
        val intent = Intent(context, StreakReminderReceiver::class.java).apply {
            action = qualifyAction(context, Strings.decode("", ""))
            putExtra(Strings.decode("", ""), triggerMillis)
            putExtra(Strings.decode("", ""), requestCode)
        }
        return PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )!!
    }

    /** Time of [hour]:[minute] on the day [daysOffset] days after [dayCode]. */
    fun computeTriggerTime(daysOffset: Int, dayCode: Long, hour: Int, minute: Int): Long {
        // Example: a Monday day code, offset 4, 8:30 gives Friday at 08:30:00.000; seconds and
        // milliseconds are zeroed below.
        val c = DateHelper.calendarForDateCode(dayCode, true)
        c.add(Calendar.DAY_OF_YEAR, daysOffset)
        c.set(Calendar.HOUR_OF_DAY, hour)
        c.set(Calendar.MINUTE, minute)
        return CalendarUtils.toMillis(c, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
    }

    /**
     * Enqueues a streak reminder notification if still relevant (trigger time is in the future).
     */
    fun scheduleReminder(requestCode: Int, triggerMillis: Long, context: Context) {
        // If the streak started five days ago, the day 1 and day 4 reminders are in the past and
        // are skipped, and only day 8 is set.
        if (triggerMillis < System.currentTimeMillis()) return
        try {
            // The alarm is set before the job, so if the job call throws, the alarm can stay set
            // while the job is missing.
            scheduleExactAlarm(context, triggerMillis, buildReminderIntent(requestCode, triggerMillis, context))
            CalculateNutritional.scheduleJob(
                context, triggerMillis, requestCode,
                ComponentName(context, StreakReminderJobService::class.java)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Records that reminder [i] was handled today; does nothing if it already was. */
    fun saveLastShown(i: Int, context: Context) {
        if (!ReminderScheduler.canScheduleExact(context) || !StreakRepository.isStreakEnabled(context)) return
        val today = DateHelper.toDateCode(System.currentTimeMillis())
        val lastDay = StreakRepository.getDayTimestamps(context)[i]
        // At most one record per reminder per day; a repeat call on the same day returns here.
        if (lastDay != null && today == lastDay) return

        // The map is read fresh, entry i is replaced and every entry is written back as JSON, with
        // the index as the string key.
        val dateString = StreakRepository.getDayTimestamps(context)
        dateString[i] = today
        val json = JSONObject()
        for ((key, value) in dateString) {
            json.put(key.toString(), value)
        }
        StreakRepository.StreakPrefs.factory
            .getInstance2(context)
            .putStringPref(Strings.decode("", ""), json.toString())

        ExploreFragment.showReminder(i, context)
    }

    fun rescheduleAll(context: Context, lightweight: Boolean) {
        // Only lightweight calls use the flag; a full call always cancels and schedules again.
        if (lightweight && scheduled) return
        if (!ReminderScheduler.canScheduleExact(context) || !StreakRepository.isStreakEnabled(context)) {
            // Clearing the flag lets a later lightweight call try again once scheduling is
            // allowed.
            scheduled = false
            return
        }
        scheduled = true
        val tag = Strings.decode("", "")
        LogHelper.logToActivity(context, tag)

        // Cancel every previously scheduled reminder before scheduling again.
        for (code in REMINDER_REQUEST_CODES) {
            try {
                // The rebuilt intent has no extras, but component and action match, so it finds
                // the PendingIntent made in buildReminderIntent.
                val intent = Intent(context, StreakReminderReceiver::class.java)
                intent.action = qualifyAction(context, Strings.decode("", ""))
                cancelExactAlarm(
                    context,
                    PendingIntent.getBroadcast(
                        context, code, intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The job is cancelled even when cancelling the alarm threw.
            CalculateNutritional.cancelJob(code, context)
        }
        // A negative cached value means not loaded; it is read from preferences once and kept in
        // StreakRepository.
        var startMillis = StreakRepository.storedStartMillis
        if (startMillis < 0) {
            startMillis = StreakRepository.StreakPrefs.factory
                .getInstance2(context)
                .getLongPref(Strings.decode("", ""))
            StreakRepository.storedStartMillis = startMillis
        }
        val startDay = DateHelper.toDateCode(startMillis)
        // Fixed plan: 4100 on day 1 at 20:00, then 4101 on day 4 and 4102 on day 8, both at 08:30.
        scheduleReminder(4100, computeTriggerTime(1, startDay, 20, 0), context)
        scheduleReminder(4101, computeTriggerTime(4, startDay, 8, 30), context)
        scheduleReminder(4102, computeTriggerTime(8, startDay, 8, 30), context)
        var currentStreak = StreakRepository.storedCurrentCount
        if (currentStreak < 0) {
            currentStreak = StreakRepository.StreakPrefs.factory
                .getInstance2(context)
                .getIntPref(Strings.decode("", ""), 0)
            StreakRepository.storedCurrentCount = currentStreak
        }
        // A streak of 2 or more sets 4103 on day 2 and 4104 on day 3. A streak of 1 sets only
        // 4104, moved to day 2. A streak of 0 sets neither.
        if (currentStreak >= 2) {
            scheduleReminder(4103, computeTriggerTime(2, startDay, 8, 30), context)
            scheduleReminder(4104, computeTriggerTime(3, startDay, 8, 30), context)
        } else if (currentStreak >= 1) {
            scheduleReminder(4104, computeTriggerTime(2, startDay, 8, 30), context)
        }
    }
}

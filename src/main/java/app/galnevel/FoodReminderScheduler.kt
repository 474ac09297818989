package app.galnevel

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.repository.AppPreferences
import app.repository.UserProfileStore
import app.ui2.DateHelpers
import reminder.ReminderScheduler
import java.util.Calendar

/**
 * Sets the daily meal reminders (breakfast, lunch, dinner) at the times the food reminder page keeps
 * in [AppPreferences] (else the user's meal times), or clears them when the reminder is off. Gap of the first commit, written from
 * its callers (FoodReminderSettingActivity, ReminderMealTypeCoroutine).
 */
class FoodReminderScheduler private constructor() {

    suspend fun rescheduleAllReminders(context: Context) {
        val prefs = AppPreferences.instance
        val times = if (prefs.isSoundEnabled) {
            listOf(
                prefs.getTimeoutSeconds() to prefs.getRetryCount(),
                prefs.getMaxItems() to prefs.getCacheSize(),
                prefs.getVolume() to prefs.getBrightness()
            )
        } else {
            // no times set on the page: the user's meal times
            val durations = UserProfileStore.storeProvider.getInstance(context).getMealDurations()
            listOf(durations.breakfastMillis, durations.lunchMillis, durations.dinnerMillis).map {
                val cal = DateHelpers.DateHelper.getCalendar(it, true)
                cal.get(Calendar.HOUR_OF_DAY) to cal.get(Calendar.MINUTE)
            }
        }
        val enabled = prefs.isFirstRunDone && ReminderScheduler.canPostNotifications(context)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        times.forEachIndexed { meal, (hour, minute) ->
            val intent = Intent(context, FoodReminderReceiver::class.java).putExtra(FoodReminderReceiver.EXTRA_MEAL, meal + 1)
            val pending = PendingIntent.getBroadcast(
                context, REQUEST_BASE + meal, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(pending)
            if (enabled) {
                val at = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
                }
                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, at.timeInMillis, AlarmManager.INTERVAL_DAY, pending)
            }
        }
    }

    companion object {
        private const val REQUEST_BASE = 4100

        @JvmField
        val instance = FoodReminderScheduler()
    }
}

package z6

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zaldadex.workout.lanredor.reminder.DrinkReceiver
import lanredor.dao.LanreDorPrefs
import reminder.ReminderScheduler
import java.util.Calendar

/**
 * Drink reminders of the water plan, set by LanreDorPrefs: check() shows a reminder when one is
 * due (module and reminders on, inside the day's reminder window, an interval since the last drink), update()
 * sets the alarm for the next check.
 */
class ReminderManager(val context: Context) {

    private val prefs = LanreDorPrefs.INSTANCE

    private fun int(pref: qc.c_2, index: Int): Int = pref.c(prefs, LanreDorPrefs.properties[index])

    private fun windowStart(now: Long): Long = at(now, int(LanreDorPrefs.reminderStartHour, 2), int(LanreDorPrefs.reminderStartMinute, 3))

    private fun windowEnd(now: Long): Long = at(now, int(LanreDorPrefs.reminderEndHour, 4), int(LanreDorPrefs.reminderEndMinute, 5))

    private fun at(now: Long, hour: Int, minute: Int): Long =
        Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

    /** The module is on and its reminders are (the reminder mode that the settings page's switch sets, and the alarms it needs allowed). */
    private fun remindersOn(): Boolean = prefs.getModuleEnable2() && ReminderScheduler.canRemind(context)

    /** Sets the alarm of the next reminder again, or cancels it when the reminders are off. */
    fun refreshReminders() = update()

    fun check() {
        if (!remindersOn()) return
        val now = System.currentTimeMillis()
        if (now < windowStart(now) || now > windowEnd(now)) return
        val lastDrink = LanreDorPrefs.drinkTime.c(prefs, LanreDorPrefs.properties[11])
        if (now - lastDrink < prefs.getReminderInterval2()) return
        notifyDrink()
    }

    /** Shows a reminder if one is due (as on unlocking the screen). */
    fun checkReminder() = check()

    /** Tag of the reminder's log lines. */
    val tag = "DrinkReminder"

    /** Sets the alarm of the next reminder. */
    fun setupAlarm() = update()

    /** When the next reminder is due: one interval from now, moved into the day's reminder window. */
    fun getAlarmTime(): Long {
        val now = System.currentTimeMillis()
        var next = now + prefs.getReminderInterval2()
        if (next > windowEnd(now)) next = windowStart(now + DAY)
        else if (next < windowStart(now)) next = windowStart(now)
        return next
    }

    fun update() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val operation = PendingIntent.getBroadcast(
            context, REQUEST_CODE, Intent(context, DrinkReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(operation)
        if (!remindersOn()) return
        val now = System.currentTimeMillis()
        var next = now + prefs.getReminderInterval2()
        if (next > windowEnd(now)) next = windowStart(now + DAY)
        else if (next < windowStart(now)) next = windowStart(now)
        alarmManager.set(AlarmManager.RTC_WAKEUP, next, operation)
    }

    private fun notifyDrink() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val builder = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(context.getString(ReminderScheduler.getMessageId()))
            .setAutoCancel(true)
        if (launch != null) {
            builder.setContentIntent(
                PendingIntent.getActivity(context, REQUEST_CODE, launch, PendingIntent.FLAG_IMMUTABLE)
            )
        }
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        private const val CHANNEL = "drink_reminder"
        private const val REQUEST_CODE = 3301
        /** The water page clears this notification when it opens (its cancel(100)). */
        private const val NOTIFICATION_ID = 100
        private const val DAY = 24 * 60 * 60 * 1000L
    }
}

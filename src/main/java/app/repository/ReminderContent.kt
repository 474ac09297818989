package app.repository

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import priritix.zero.fastingtracker.weightloss.R

/**
 * The reminder that tells how long the user has fasted, shown as a notification.
 * Gap of the first commit, written from its caller (FastingClickListener kind 4: the debug page
 * shows the reminder of a preset's hours).
 */
class ReminderContent private constructor(context: Context) {

    private val appContext: Context = context.applicationContext

    /** The notification manager, looked up once (NotificationCheckRunnable asks it for the shown notifications). */
    @JvmField
    val notificationManagerLazy: Lazy<NotificationManager?> =
        lazy { appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? }

    /** Shows the reminder for [hours] hours of fasting; [silent] shows it without sound. */
    fun show(hours: Int, context: Context, silent: Boolean) {
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = "fasting_plan_reminders"
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(channel, appContext.getString(R.string.plan_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(appContext, channel)
            .setSmallIcon(R.drawable.ic_daily_calendar_progress)
            .setContentTitle(appContext.getString(R.string.plan_reminder_channel))
            .setContentText(context.getString(R.string.reminder_fasted_hours, hours))
            .setSilent(silent)
            .setAutoCancel(true)
            .build()
        manager.notify(4400 + hours, notification)
    }

    /** Gives the one reminder of the process. */
    class ReminderBitmaps {
        @Volatile
        private var instance: ReminderContent? = null

        fun get(context: Context): ReminderContent =
            instance ?: synchronized(this) { instance ?: ReminderContent(context).also { instance = it } }
    }

    companion object {
        @JvmField
        val bitmaps = ReminderBitmaps()
    }
}

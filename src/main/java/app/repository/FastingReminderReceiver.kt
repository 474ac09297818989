/*
 * Handles the alarm broadcast of a fasting reminder. It reads the reminder type and scheduled time
 * from the intent extras and posts the matching text as a notification. It then records the
 * reminder as shown in ReminderRepository and asks the repository to schedule the next alarm. Both
 * repository calls run even when the intent carried no type, so scheduling continues. Every
 * reminder uses the same notification id, so a new one replaces the one before it.
 */
package app.repository

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import priritix.zero.fastingtracker.weightloss.R

/** Shows the fasting reminder that [ReminderRepository] set the alarm for, then sets the next one. */
class FastingReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra yields 0, which means there is no notification to post.
        val type = intent.getIntExtra(EXTRA_TYPE, 0)
        val time = intent.getLongExtra(EXTRA_TIME, 0L)
        if (type != 0) {
            notify(context, type)
        }
        val repository = ReminderRepository.getInstance(context)
        // The shown reminder is recorded before schedule runs, so the next alarm is set with this
        // one already marked.
        repository.markShown(type, time)
        repository.schedule(context)
    }

    private fun notify(context: Context, type: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, context.getString(R.string.fasting_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Any type not listed here, including unknown values, falls back to the end-of-fast text.
        val text = when (type) {
            ReminderRepository.TYPE_BEFORE_START -> R.string.fasting_reminder_before_start
            ReminderRepository.TYPE_START -> R.string.fasting_reminder_start
            ReminderRepository.TYPE_HALFWAY -> R.string.fasting_reminder_halfway
            ReminderRepository.TYPE_FAT_BURNING -> R.string.fasting_reminder_fat_burning
            ReminderRepository.TYPE_AUTOPHAGY -> R.string.fasting_reminder_autophagy
            ReminderRepository.TYPE_BEFORE_END -> R.string.fasting_reminder_before_end
            else -> R.string.fasting_reminder_end
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val builder = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.getString(R.string.fasting_reminder_channel))
            .setContentText(context.getString(text))
            .setAutoCancel(true)
        // Without a launch intent the notification is still posted but opens nothing when tapped.
        // FLAG_IMMUTABLE is required for PendingIntents from API 31.
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
        }
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        const val EXTRA_TYPE = "reminder_type"
        const val EXTRA_TIME = "reminder_time"
        private const val CHANNEL = "fasting_reminder"
        private const val NOTIFICATION_ID = 3401
    }
}

package app.galnevel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import priritix.zero.fastingtracker.weightloss.R

/** Shows the meal reminder that [FoodReminderScheduler] set the alarm for (meal 1..3). */
class FoodReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val meal = intent.getIntExtra(EXTRA_MEAL, 0)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, context.getString(R.string.meal_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.getString(R.string.meal_reminder_channel))
            .setContentText(context.getString(R.string.meal_reminder_text))
            .setAutoCancel(true)
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE))
        }
        manager.notify(NOTIFICATION_BASE + meal, builder.build())
    }

    companion object {
        const val EXTRA_MEAL = "meal_reminder_meal"
        private const val CHANNEL = "meal_reminder"
        private const val NOTIFICATION_BASE = 4200
    }
}

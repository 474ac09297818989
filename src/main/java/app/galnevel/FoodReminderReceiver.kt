package app.galnevel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import priritix.zero.fastingtracker.weightloss.R

/**
 * Shows the meal reminder that [FoodReminderScheduler] set the alarm for (meal 1..3), with the text,
 * picture and page that the first commit's [ReminderNotificationFactory] gives for that meal.
 */
class FoodReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val meal = intent.getIntExtra(EXTRA_MEAL, 0)
        // the factory's meal ids: 4200 breakfast, 4201 lunch, any other dinner; -1 picks one of the meal's texts
        val id = NOTIFICATION_BASE + meal - 1
        val item = ReminderNotificationFactory.buildContent(context, id, -1)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, context.getString(R.string.meal_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(item.title)
            .setContentText(item.content)
            .setLargeIcon(item.bitmap)
            .setContentIntent(ReminderNotificationFactory.buildPendingIntent(id, context, item.type))
            .setAutoCancel(true)
        manager.notify(id, builder.build())
    }

    companion object {
        const val EXTRA_MEAL = "meal_reminder_meal"
        private const val CHANNEL = "meal_reminder"
        private const val NOTIFICATION_BASE = 4200
    }
}

/*
 * Builds and posts one streak reminder for a slot index. The slot's request code from
 * StreakReminderScheduler serves both as the notification id and as the request code of the
 * PendingIntent that opens the app.
 */
package reminder2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import priritix.zero.fastingtracker.weightloss.R

/** Posts the streak reminders that StreakReminderScheduler schedules. */
object ExploreFragment {
    private const val CHANNEL = "streak_reminder"

    /** Shows streak reminder [index] (of StreakReminderScheduler.REMINDER_REQUEST_CODES). */
    @JvmStatic
    fun showReminder(index: Int, context: Context) {
        // A negative index, or one at or past the list's size, returns here and posts nothing.
        val requestCode = StreakReminderScheduler.REMINDER_REQUEST_CODES.getOrNull(index) ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26; creating an existing channel again does
        // not make a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, context.getString(R.string.streak_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.getString(R.string.streak_reminder_channel))
            .setContentText(context.getString(R.string.streak_reminder_text))
            .setAutoCancel(true)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Without a launch intent the notification still posts, but tapping it opens nothing.
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, requestCode, launch, PendingIntent.FLAG_IMMUTABLE))
        }
        // Because the id is the slot's request code, a later reminder for the same slot replaces
        // the earlier one.
        manager.notify(requestCode, builder.build())
    }
}

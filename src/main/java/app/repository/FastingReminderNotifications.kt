/*
 * Builds and posts plan reminder notifications in one function, postPlanReminder.
 * ReminderScheduler.showReminder and FastingNotifier.sendNotification both forward their arguments
 * to it unchanged. Each class is a lazily created, double-checked singleton that holds the
 * application context. On API 26 and later the channel is created again before every post. The
 * notification id comes from the key's ordinal, so each PlanKey replaces its own earlier
 * notification while different keys appear side by side.
 */
package app.repository

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.model.PlanKey
import priritix.zero.fastingtracker.weightloss.R

/** Posts the notification of a plan reminder [key]; [silent] posts it without sound. */
internal fun postPlanReminder(context: Context, key: PlanKey, silent: Boolean) {
    val appContext = context.applicationContext
    val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val channel = "fasting_plan_reminders"
    // Channels exist only from API 26, and creating a channel whose id already exists does not
    // duplicate it, so this can run on every post.
    if (Build.VERSION.SDK_INT >= 26) {
        manager.createNotificationChannel(
            NotificationChannel(channel, appContext.getString(R.string.plan_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    val notification = NotificationCompat.Builder(appContext, channel)
        .setSmallIcon(R.drawable.ic_daily_calendar_progress)
        .setContentTitle(appContext.getString(R.string.plan_reminder_channel))
        .setContentText(appContext.getString(key.textRes))
        .setSilent(silent)
        .setAutoCancel(true)
        .build()
    // The id is 4300 plus the key's ordinal; for example, ordinal 2 gives 4302. Reordering the
    // PlanKey entries changes which id each key uses.
    manager.notify(4300 + key.ordinal, notification)
}

/** Shows the reminders of the fasting plan. */
class ReminderScheduler private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    fun showReminder(context: Context, key: PlanKey, silent: Boolean) = postPlanReminder(context, key, silent)

    companion object {
        // Volatile together with the re-check inside synchronized means concurrent first calls
        // still build only one instance.
        @Volatile
        private var instance: ReminderScheduler? = null

        @JvmStatic
        fun getInstance(context: Context): ReminderScheduler =
            instance ?: synchronized(this) { instance ?: ReminderScheduler(context).also { instance = it } }
    }
}

/** Sends the notifications of the running fast. */
class FastingNotifier private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    fun sendNotification(context: Context, key: PlanKey, silent: Boolean) = postPlanReminder(context, key, silent)

    companion object {
        @Volatile
        private var instance: FastingNotifier? = null

        @JvmStatic
        fun getInstance(context: Context): FastingNotifier =
            instance ?: synchronized(this) { instance ?: FastingNotifier(context).also { instance = it } }
    }
}

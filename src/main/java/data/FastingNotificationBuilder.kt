package data

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import priritix.zero.fastingtracker.weightloss.R

/** Builds the ongoing notification of the fasting timer (FastingProcessingService). */
class FastingNotificationBuilder private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    /**
     * [running]: the timer runs (not paused); [fasting]: a fast (else the eating window);
     * [extended]: past the planned end; [elapsedMode]: counts up from [startTime], else down to
     * now + [remaining], the time left (or to [targetTime] when that is set, -1 when not).
     */
    fun buildNotification(
        context: Context, running: Boolean, fasting: Boolean, extended: Boolean, elapsedMode: Boolean,
        startTime: Long, remaining: Long, targetTime: Long,
    ): Notification = build(context, running, fasting, extended, elapsedMode, startTime, remaining, targetTime)

    companion object {
        const val CHANNEL = "fasting_processing"

        @Volatile
        private var instance: FastingNotificationBuilder? = null

        fun getInstance(context: Context): FastingNotificationBuilder = instance ?: synchronized(this) {
            instance ?: FastingNotificationBuilder(context).also { instance = it }
        }

        /** The same notification in the progress style; [rtl] lays the text right to left, [extra] is time past the end. */
        @JvmStatic
        fun buildProgressNotification(
            context: Context, rtl: Boolean, running: Boolean, fasting: Boolean, extended: Boolean, elapsedMode: Boolean,
            startTime: Long, remaining: Long, targetTime: Long, extra: Long,
        ): Notification = build(context, running, fasting, extended, elapsedMode, startTime, remaining, targetTime)

        private fun build(
            context: Context, running: Boolean, fasting: Boolean, extended: Boolean, elapsedMode: Boolean,
            startTime: Long, remaining: Long, targetTime: Long,
        ): Notification {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL, context.getString(R.string.fasting_timer_channel), NotificationManager.IMPORTANCE_LOW)
                )
            }
            val title = when {
                !fasting -> R.string.fasting_timer_eating
                extended -> R.string.fasting_timer_extended
                else -> R.string.fasting_timer_fasting
            }
            val builder = NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(context.getString(title))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
            if (running) {
                val countDown = !elapsedMode
                val target = if (targetTime > 0L) targetTime else System.currentTimeMillis() + remaining
                builder.setUsesChronometer(true)
                    .setChronometerCountDown(countDown)
                    .setWhen(if (countDown) target else startTime)
            }
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (launch != null) {
                builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
            }
            return builder.build()
        }
    }
}

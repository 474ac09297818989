/*
 * Posts a fasting-stage notification on its own channel, with text chosen per stage and an id
 * offset by the stage's ordinal. It goes through one lazily built process-wide instance that holds
 * only the application context.
 */
package repository

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import model.FastingStage
import priritix.zero.fastingtracker.weightloss.R

/** Posts the notification that tells the user which stage the fast has reached. */
class StageNotifier private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    /** Shows the notification of [stage]; [silent] posts it without sound. */
    fun showNotification(context: Context, stage: FastingStage, silent: Boolean) {
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26; creating the channel on every call does
        // not duplicate it.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, appContext.getString(R.string.stage_notification_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // This when is an expression without an else, so it must cover every FastingStage. A new
        // stage value fails to compile here until it gets a text.
        val text = when (stage) {
            FastingStage.EATING -> R.string.stage_notification_eating
            FastingStage.FASTING -> R.string.stage_notification_fasting
            FastingStage.HALFWAY_THROUGH -> R.string.stage_notification_halfway
            FastingStage.EXTENDED -> R.string.stage_notification_extended
        }
        val notification = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_daily_calendar_progress)
            .setContentTitle(appContext.getString(R.string.stage_notification_channel))
            .setContentText(appContext.getString(text))
            .setSilent(silent)
            .setAutoCancel(true)
            .build()
        // Each stage posts under its own id, so different stages stay side by side while the same
        // stage replaces its earlier notice. For example, ordinal 2 posts as 4102.
        manager.notify(NOTIFICATION_ID + stage.ordinal, notification)
    }

    companion object {
        private const val CHANNEL_ID = "fasting_stage"
        /**
         * Base id; since the when covers exactly four stages (ordinals 0–3), the ids run from 4100
         * to 4103.
         */
        private const val NOTIFICATION_ID = 4100

        @Volatile
        private var instance: StageNotifier? = null

        /**
         * Double-checked locking on the volatile field builds only one instance, even when the
         * first calls race.
         */
        @JvmStatic
        fun getInstance(context: Context): StageNotifier =
            instance ?: synchronized(this) { instance ?: StageNotifier(context).also { instance = it } }
    }
}

package notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The receiver of the fasting page's AI notification alarm; ending a fast stops its alarm. */
class AINotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }

    companion object {
        /** Cancels the pending alarm that would reach this receiver. */
        @JvmStatic
        fun stopAlarm(context: Context) {
            val operation = PendingIntent.getBroadcast(
                context.applicationContext, 0,
                Intent(context.applicationContext, AINotificationReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(operation)
        }
    }
}

package app.alarm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.repository.FastingReminderReceiver
import app.repository.ReminderRepository
import app.util.alarm.cancelAlarm

/** The alarm of the next fasting reminder. */
object AlarmScheduler {
    /** Cancels the pending fasting reminder alarm (a reset fast has none to come). */
    @JvmStatic
    fun cancel(context: Context) {
        val operation = PendingIntent.getBroadcast(
            context.applicationContext, ReminderRepository.REQUEST_CODE,
            Intent(context.applicationContext, FastingReminderReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        cancelAlarm(context, operation)
    }
}

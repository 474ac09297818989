package reminders

import android.content.Context
import app.alarm.AlarmScheduler

/** Before the fast changes state: drops the pending fasting reminder alarm (the new state schedules its own). */
object ReminderCleaner {
    fun clear(context: Context) {
        AlarmScheduler.cancel(context)
    }
}

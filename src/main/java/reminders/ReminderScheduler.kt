package reminders

import android.content.Context
import app.alarm.AlarmScheduler

/** Before a new plan starts: the old plan's pending reminder alarm goes (the new plan schedules its own). */
object ReminderScheduler {
    fun reset(context: Context) = update(context)

    fun update(context: Context) {
        AlarmScheduler.cancel(context)
    }
}

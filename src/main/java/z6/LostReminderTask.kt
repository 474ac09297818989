package z6

import java.util.TimerTask

/** Checks again whether a drink reminder is due, when one may have been missed. */
class LostReminderTask(private val reminder: ReminderManager) : TimerTask() {
    override fun run() {
        reminder.check()
    }
}

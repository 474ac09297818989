package helper

import android.content.Context
import data.AppSettings

/**
 * Gap of the first commit, written from its caller (app.fasting.handlers.CreateFastRecordAction):
 * sets the fasting reminders again after the records changed, as the result page does after a save.
 */
object ReminderHelper {
    @JvmStatic
    fun reschedule(context: Context) {
        AppSettings.getInstance(context).updateReminders(context)
    }
}

package reminder

import android.content.Context
import lanredor.dao.LanreDorPrefs

/** Whether the water reminders are on (they are armed again when the water page opens). */
object ReminderState {
    @JvmStatic
    fun isActive(context: Context): Boolean = notification.NotificationUtils.isReminderEnabled(context)
}

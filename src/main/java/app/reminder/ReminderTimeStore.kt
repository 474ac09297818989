package app.reminder

import android.content.Context
import app.signin.ReminderSlot
import app.ui2.PreferenceStore2

/** The times (minutes after midnight, -1: not set) of the daily fasting reminders. */
object ReminderTimeStore {
    private fun key(slot: ReminderSlot) = "pi_rt_" + slot.name.lowercase()

    @JvmStatic
    fun load(context: Context, slot: ReminderSlot): Int = PreferenceStore2.getInstance(context).getInt(key(slot), -1)

    @JvmStatic
    fun save(context: Context, slot: ReminderSlot, minutes: Int) {
        PreferenceStore2.getInstance(context).putInt(minutes, key(slot))
    }
}

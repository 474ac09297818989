/*
 * Keeps the streak notification and reminder switches in PreferenceStore2; both read as off until
 * they are set. Each setter writes its switch and then the caller's time under the switch's key
 * plus "_time", so the switch and its change time are written together. The status int is kept on
 * its own key.
 */
package data

import android.content.Context
import app.ui2.PreferenceStore2

/** The user's streak notification and reminder switches (with the time each was last changed). */
object StreakNotificationStore {
    private const val KEY_NOTIFICATION = "ps_sn_on"
    private const val KEY_REMINDER = "ps_sr_on"
    private const val KEY_STATUS = "ps_sn_status"

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean = PreferenceStore2.getInstance(context).getBoolean(KEY_NOTIFICATION, false)

    @JvmStatic
    fun isReminderEnabled(context: Context): Boolean = PreferenceStore2.getInstance(context).getBoolean(KEY_REMINDER, false)

    @JvmStatic
    fun setNotificationEnabled(time: Long, context: Context, enabled: Boolean) {
        val store = PreferenceStore2.getInstance(context)
        store.putBoolean(KEY_NOTIFICATION, enabled)
        // This store's putLong takes the value first and the key second; the time comes from the
        // caller and is not read here.
        store.putLong(time, KEY_NOTIFICATION + "_time")
    }

    @JvmStatic
    fun setReminderEnabled(time: Long, context: Context, enabled: Boolean) {
        val store = PreferenceStore2.getInstance(context)
        store.putBoolean(KEY_REMINDER, enabled)
        store.putLong(time, KEY_REMINDER + "_time")
    }

    /** Keeps where the streak notification setting was last changed from ([status]). */
    @JvmStatic
    fun setStatus(status: Int, context: Context) {
        // The status int uses the same value-then-key order.
        PreferenceStore2.getInstance(context).putInt(status, KEY_STATUS)
    }
}

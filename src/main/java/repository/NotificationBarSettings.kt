/*
 * A process-wide flag, defaulting to off, that is read and written through PreferenceStore2 under
 * one key.
 */
package repository

import android.content.Context
import app.ui2.PreferenceStore2

/** Whether the running fast is shown in the notification bar (kept under "ps_nb_on"). */
class NotificationBarSettings private constructor(context: Context) {
    /**
     * Keeping the application context means the long-lived instance holds no caller activity.
     */
    private val appContext: Context = context.applicationContext

    fun isEnabled(): Boolean = PreferenceStore2.getInstance(appContext).getBoolean(KEY, false)

    fun setEnabled(context: Context, enabled: Boolean) {
        PreferenceStore2.getInstance(context).putBoolean(KEY, enabled)
    }

    companion object {
        private const val KEY = "ps_nb_on"

        @Volatile
        private var instance: NotificationBarSettings? = null

        /**
         * Double-checked locking builds one instance. The first caller's context is used, and
         * later contexts are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): NotificationBarSettings =
            instance ?: synchronized(this) { instance ?: NotificationBarSettings(context).also { instance = it } }
    }
}

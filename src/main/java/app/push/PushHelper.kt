package app.push

import android.content.Context
import app.ui2.PreferenceStore2

/** Notes that the user reads articles, so the article reminders wait (time kept under "ps_last_read"). */
object PushHelper {
    @JvmStatic
    fun refresh(context: Context) {
        PreferenceStore2.getInstance(context).putLong(System.currentTimeMillis(), "ps_last_read")
    }
}

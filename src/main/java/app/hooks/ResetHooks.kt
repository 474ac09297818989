package app.hooks

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** What a reset of the fast clears besides the fast: the fasting notifications already shown. */
object ResetHooks {
    @JvmStatic
    fun run(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }
}

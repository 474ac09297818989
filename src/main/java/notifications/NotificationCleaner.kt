package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Before the fast changes state: removes the fasting notifications still shown. */
object NotificationCleaner {
    fun reset(context: Context) = clear(context)

    fun clear(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }
}

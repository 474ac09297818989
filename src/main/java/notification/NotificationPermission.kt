/*
 * Wraps the notification manager for one context: it tells whether the user lets the app post
 * notifications, and posts one under an id, replacing any notification shown with that id.
 */
package notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The app's access to the notification manager. */
class NotificationPermission(val context: Context) {

    val manager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun notify(id: Int, notification: Notification) {
        manager.notify(id, notification)
    }
}

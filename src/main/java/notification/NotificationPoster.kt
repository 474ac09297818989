/*
 * Looks up the notification manager once, at construction, and posts or removes notifications by
 * id; posting an id already shown replaces that notification.
 */
package notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

/** Posts and removes the app's notifications. */
class NotificationPoster(context: Context) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun notify(id: Int, notification: Notification) {
        manager.notify(id, notification)
    }

    fun cancel(id: Int) {
        manager.cancel(id)
    }
}

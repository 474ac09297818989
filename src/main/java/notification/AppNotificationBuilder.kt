package notification

import android.content.Context
import androidx.core.app.NotificationCompat

/** Builder of one of the app's notifications, on the given channel. */
open class AppNotificationBuilder(context: Context, channelId: String) :
    NotificationCompat.Builder(context, channelId)

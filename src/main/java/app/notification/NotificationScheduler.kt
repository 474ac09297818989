package app.notification

import android.content.Context
import app.feedback3.LogHelper

/** Follows the fasting notifications that the app shows. */
object NotificationScheduler {
    /** Notes in the app's log that a notification of [type] was shown. */
    fun onNotificationShown(context: Context, type: NotifyTypeUnused) {
        LogHelper.logToCategory(context, "notificationShown:" + type.name)
    }
}

package a4

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

/** Starts the food scan service in the foreground on Android 14 and later, which ask for a service type. */
object ForegroundServiceHelper {
    private const val NOTIFICATION_ID = 3135

    @JvmStatic
    fun start(service: Service, notification: Notification) {
        service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }
}

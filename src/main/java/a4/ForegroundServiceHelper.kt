package a4

import android.app.Notification
import priritix.zero.fastingtracker.weightloss.service.FoodRecognizeService
import service.FoodNotifier

/** Starts the food scan service in the foreground on Android 14 and later, which ask for a service type (FoodNotifier). */
object ForegroundServiceHelper {
    @JvmStatic
    fun start(service: FoodRecognizeService, notification: Notification) {
        FoodNotifier.showForeground(service, notification)
    }
}

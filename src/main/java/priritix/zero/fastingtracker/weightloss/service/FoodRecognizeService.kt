/*
 * Keeps a foreground notification up while scanning runs, with companion flags that choose barcode
 * or food scanning and an update call that starts or stops the service. Each start command builds
 * a notification only when the feature setting is enabled. It then picks a ScanMode from foodMode
 * and the locale and records it with ScanTracker. On the first command it enters the foreground,
 * and on later ones it re-posts under the same id 3135, replacing the shown notification.
 * ServiceHelper logs and stops the service.
 */
package priritix.zero.fastingtracker.weightloss.service

import S3.ScanCallback
import codec.StringDecoder
import app.analytics.Logger
import base.BaseService
import a4.ForegroundServiceHelper
import a4.ScanStarter
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import locale.LocaleUtils
import androidx.core.app.NotificationManagerCompat as NotifyHelper
import settings.FeatureSettings
import notification.NotificationHelper
import v3.ScanMode
import v3.ScanTracker

/**
 * Foreground service for barcode/food scanning.
 */
class FoodRecognizeService : BaseService() {

    companion object {
        /**
         * Companion state is shared by every instance in the process; ServiceHelper.stop clears it
         * when resetRunning is true.
         */
        var running: Boolean = false
        /**
         * Read on each start command: false gives the barcode notification and BARCODE_SCANNER,
         * true gives the scan notification and a food mode.
         */
        var foodMode: Boolean = false

        /** Set when a recognition was retried, so that the service is started again. */
        var needsRestart: Boolean = false

        /** Whether recognition went [idle] (nothing waits or runs): then the service stops, else it goes on. */
        fun update(context: Context, idle: Boolean) {
            // Stopping passes true, so running is cleared too; a start on a live service just
            // delivers another onStartCommand.
            if (idle) {
                ServiceHelper.stop(context, true)
            } else {
                context.startService(Intent(context, FoodRecognizeService::class.java))
            }
        }
    }

    /**
     * Per instance, so startForeground runs once and later commands only refresh the notification.
     */
    private var foregroundStarted = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            val currentSdkVersion = Build.VERSION.SDK_INT
            // When the setting is off, notification is null and the whole block is skipped: no
            // foreground start and no tracking.
            val notification: Notification? = if (FeatureSettings.getInstance(this).isEnabled()) {
                if (!foodMode) {
                    NotificationHelper.instance.create(this)
                    NotificationHelper.buildNotification(this)
                } else {
                    NotificationHelper.instance.create(this)
                    NotificationHelper.buildScanNotification(this)
                }
            } else null

            if (notification != null) {
                ServiceHelper.log(StringDecoder.decode("", ""))

                // Example: foodMode true with an English locale gives FOOD_SCANNER_EN.
                val mode = if (!foodMode) {
                    ScanMode.BARCODE_SCANNER
                } else if (LocaleUtils.isEnglish(this)) {
                    ScanMode.FOOD_SCANNER_EN
                } else {
                    ScanMode.FOOD_SCANNER
                }

                ScanTracker.instance.track(this, mode)

                if (!foregroundStarted) {
                    foregroundStarted = true

                    // Below API 34 this calls startForeground directly; from API 34 on,
                    // ForegroundServiceHelper does it.
                    if (currentSdkVersion < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        startForeground(3135, notification)
                    } else {
                        ForegroundServiceHelper.start(this, notification)
                    }

                    NotificationHelper.instance.create(this).post(this,
                        3135, ScanCallback(1, this, mode))
                } else {
                    // A failed notify is only logged; the ScanStarter post below still runs.
                    try {
                        NotifyHelper.from(this).notify(3135, notification)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val msg = e.message
                        ServiceHelper.log(StringDecoder.decode("", "") + msg)
                    }

                    NotificationHelper.instance.create(this).post(this,
                        3135, ScanStarter(context = this, scanMode = mode))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = e.message
            ServiceHelper.log(StringDecoder.decode("", "") + msg)
        }

        // Returned after caught exceptions as well, so the system may recreate the service,
        // possibly with a null intent, which is unused here.
        return START_STICKY
    }

    object ServiceHelper {
        fun log(message: String?) {
            Logger.log("", "", message, StringBuilder())
        }

        /**
         * With resetRunning false, only the service is stopped and running keeps its value.
         */
        fun stop(context: Context, resetRunning: Boolean) {
            log(StringDecoder.decode("", ""))
            if (resetRunning) {
                log(StringDecoder.decode("", ""))
                FoodRecognizeService.running = false
            }
            try {
                log(StringDecoder.decode("", ""))
                context.stopService(Intent(context, FoodRecognizeService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
                val msg = e.message
                log(StringDecoder.decode("", "") + msg)
            }
        }
    }
}

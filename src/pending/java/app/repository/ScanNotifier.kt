/*
 * Shows a notification after a successful food scan or barcode scan. It does so only if
 * notifications are enabled and the last call that passed the ten-second check was at least ten
 * seconds ago. The food path picks one of three title and text resources and a matching reminder
 * type at random, using the EN types when isEnglishLocale is true. The barcode path uses one fixed
 * set. NotificationHelper then gets the resolved strings, type, timestamp and notifyId.
 */
package app.repository

import android.content.Context
import app.feedback3.LogHelper
import app.reminder.ReminderType
import app.ui2.ActivityUtils2
import kotlin.math.abs
import kotlin.random.Random

object ScanNotifier {

    /**
     * Wall-clock time of the last call that passed the check, shared by both methods. At 0 the
     * first check always passes because the gap to now is far above 10 000 ms.
     */
    @JvmField
    var lastNotifyTime: Long = 0L

    @JvmStatic
    fun showScanSuccess(notifyId: Int, timestamp: Long, context: Context) {
        try {
            val settings = AppSettingsFactory.get(context)
            // Returning here leaves lastNotifyTime untouched, so a disabled setting does not start
            // the throttle.
            if (!settings.isNotifyEnabled()) return

            // abs makes a stored time ahead of now block too. For example, last 1 000 000 and now
            // 1 008 000 give a gap of 8 000, so nothing is shown.
            val now = System.currentTimeMillis()
            // At most one scan notification every 10 seconds.
            if (abs(lastNotifyTime - now) < 10_000) {
                LogHelper.instance.logToActivity(
                    context,
                    "showScanSuccessNotification time interval < 10s"
                )
                return
            }

            // The stamp is set before the notification is built, so an exception later on still
            // blocks the next 10 s.
            lastNotifyTime = System.currentTimeMillis()

            // Texts and titles are paired by position with each other and with the entries of
            // types.
            val scanSuccessNotifyStrs = intArrayOf(
                2131820837,
                2131820838,
                2131820839,
            )
            val scanSuccessNotifyTitles = intArrayOf(
                2131820834,
                2131820835,
                2131820836,
            )
            val types = if (ActivityUtils2.isEnglishLocale(context)) {
                arrayOf(
                    ReminderType.FOOD_SCANNER_SUCCESS_EN_ONE,
                    ReminderType.FOOD_SCANNER_SUCCESS_EN_TWO,
                    ReminderType.FOOD_SCANNER_SUCCESS_EN_THREE,
                )
            } else {
                arrayOf(
                    ReminderType.FOOD_SCANNER_SUCCESS_ONE,
                    ReminderType.FOOD_SCANNER_SUCCESS_TWO,
                    ReminderType.FOOD_SCANNER_SUCCESS_THREE,
                )
            }

            // nextInt(3) yields 0, 1 or 2. Index 1, for example, picks the second title, text and
            // type together.
            val index = Random.nextInt(3)
            val title = scanSuccessNotifyTitles[index]
            val notifyStr = scanSuccessNotifyStrs[index]
            val type = if (types.size <= 1) types[0] else types[index]

            val instance = NotificationHelper.getInstance(context)
            instance.showFoodNotification(
                context,
                context.getString(title),
                context.getString(notifyStr),
                type,
                timestamp,
                notifyId,
            )
        } catch (e: Exception) {
            // Failures are printed and not rethrown, so callers never see an exception from here.
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showScanBarcodeSuccess(notifyId: Int, timestamp: Long, context: Context) {
        try {
            val settings = AppSettingsFactory.get(context)
            if (!settings.isNotifyEnabled()) return

            val now = System.currentTimeMillis()
            // Shares the 10 second interval with the food scan notification.
            if (abs(lastNotifyTime - now) < 10_000) {
                LogHelper.instance.logToActivity(
                    context,
                    "showScanBarcodeSuccessNotification time interval < 10s"
                )
                return
            }

            lastNotifyTime = System.currentTimeMillis()

            // One fixed text, title and type, so this path shows the same notification every time.
            val scanSuccessNotifyStrs = intArrayOf(2131820742)
            val scanSuccessNotifyTitles = intArrayOf(2131821529)
            val types = arrayOf(ReminderType.BARCODE_SCANNER_SUCCESS_ONE)

            Random.nextInt(1)

            val title = scanSuccessNotifyTitles[0]
            val notifyStr = scanSuccessNotifyStrs[0]
            val type = if (types.size <= 1) types[0] else types[0]

            val instance = NotificationHelper.getInstance(context)
            instance.showBarcodeNotification(
                context,
                context.getString(title),
                context.getString(notifyStr),
                type,
                timestamp,
                notifyId,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Checks and asks for the notification permission; both calls branch on API level 33, so on older
 * devices the check reads the app's notification setting and the request does nothing.
 */
package helpers

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat

/** The permission to post notifications (asked for on Android 13 and later). */
object NotificationPermission {
    private const val REQUEST_CODE = 4201

    @JvmStatic
    fun isGranted(activity: Activity): Boolean =
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(activity).areNotificationsEnabled()
        }

    @JvmStatic
    fun request(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            // The answer comes back to the activity's permission result callback with request code
            // 4201.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
        }
    }
}

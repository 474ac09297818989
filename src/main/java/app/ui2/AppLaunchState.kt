package app.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

/** App-wide launch state and the permission request it leads to. */
object AppLaunchState {

    /** Opens the system page where the user allows the app's notifications. */
    @JvmStatic
    fun requestPermission(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

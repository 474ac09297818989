package helpers

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity

/**
 * Actions of the settings page.
 * Gap of the first commit, written from its caller (DialogClickListener kind 3): the click opens the
 * system settings of the app (permissions, notifications).
 */
object SettingHelper {
    @JvmStatic
    fun handleClick(activity: SettingActivity) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

package router

import android.app.Activity
import android.content.Intent

/** Opens the app page registered for the intent action [key]. */
object PageRouter {
    @JvmStatic
    fun open(activity: Activity, key: String) {
        val intent = Intent(key).setPackage(activity.packageName)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}

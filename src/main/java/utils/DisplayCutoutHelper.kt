package utils

import android.app.Activity
import android.os.Build

/** The display cutout (notch) of the screen. */
object DisplayCutoutHelper {
    /** How far the cutout reaches into the top of the window, 0 without one. */
    @JvmStatic
    fun getCutoutHeight(activity: Activity): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return 0
        return activity.window?.decorView?.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
    }
}

package b1.u

import android.app.Activity
import android.graphics.Color
import ui.StatusBarUtils

/** The water-plan module's status bar set-up (gap of the first commit, written from LanreDorActivity's calls). */
object v {
    /** Dark status bar icons on the light page ([light]), else light ones. */
    @JvmStatic
    fun a(activity: Activity, light: Boolean) = StatusBarUtils.setLightStatusBar(activity, light)

    /** A status bar that shows the page's own background. */
    @JvmStatic
    fun a(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}

package ui

import android.app.Activity
import android.view.View

/** The status bar's icons. Gap of the first commit, written from its caller (ChristmasDiscountDialogActivity). */
object StatusBarUtils {
    /** Dark icons for a light page ([light]), else light icons. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

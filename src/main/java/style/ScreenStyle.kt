package style

import android.app.Activity
import app.model.ThemeType
import base.BaseActivity

/** The screen's status-bar style: dark icons over a light page, light icons over a dark one. */
object ScreenStyle {
    @JvmStatic
    fun applyTo(activity: Activity) {
        val page = activity as? BaseActivity ?: return
        page.setLightStatusBar(page.themeType != ThemeType.DARK)
    }

    /** Dark status-bar icons over a light page ([light]), light icons over a dark one. */
    @JvmStatic
    fun apply(activity: Activity, light: Boolean) {
        (activity as? BaseActivity)?.setLightStatusBar(light)
    }
}

package u5

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat

/** Status-bar styling of a screen. */
object StatusBarUtil {
    /** A see-through status bar with dark icons when [isLightStatusBar] (a light page), else light icons. */
    fun setup(isLightStatusBar: Boolean, activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = isLightStatusBar
    }
}

package screen

import android.app.Activity
import android.view.WindowManager

/** Fits a page to the screen: its window resizes for the keyboard and draws behind the status bar. */
object ScreenAdapter {

    @JvmStatic
    fun apply(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
    }
}

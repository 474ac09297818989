package device

import android.content.Context

/** Screen facts of the device. */
object ScreenUtils {
    /** Whether the screen is a tablet's (smallest width 600 dp or more). */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** Height of the status bar in px (0 when the system names none). */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

package device

import android.content.Context

/** Screen facts of the device. */
object ScreenUtils {
    /** Whether the screen is a tablet's (smallest width 600 dp or more). */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}

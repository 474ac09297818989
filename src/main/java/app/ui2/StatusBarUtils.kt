package app.ui2

import android.content.Context
import android.util.TypedValue

object StatusBarUtils {
    /** The height of the system status bar in pixels, or 0 when the system names none. */
    @JvmStatic
    fun getHeight(context: Context): Int = getStatusBarHeight(context)

    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}

package insight

import android.content.Context

/** Screen measures. */
object DisplayUtils {
    /** A length in pixels as display-independent pixels (dp). */
    @JvmStatic
    fun toDisplayPixelSize(context: Context, px: Float): Float = px / context.resources.displayMetrics.density

    /** Height of the screen in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Width of the screen in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Width over height of the screen. */
    @JvmStatic
    fun getAspectRatio(context: Context): Float = getScreenWidth(context).toFloat() / getScreenHeight(context)

    /** A length in pixels as dp. */
    @JvmStatic
    fun pxToDp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density

    /** A length in dp as whole pixels. */
    @JvmStatic
    fun toPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Height of the status bar in pixels (0 when the system names none). */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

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
}

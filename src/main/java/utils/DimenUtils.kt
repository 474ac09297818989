package utils

import android.view.View
import java.text.NumberFormat

// Reads a dimension resource through the view's resources, in pixels.
object DimenUtils {
    @JvmStatic
    fun getDimen(view: View, id: Int): Float = view.resources.getDimension(id)

    @JvmStatic
    fun getDimension(view: View, id: Int): Float = getDimen(view, id)

    /** The same as [getDimen]. */
    @JvmStatic
    fun get(view: View, id: Int): Float = getDimen(view, id)

    /** The number in the locale's digits. */
    @JvmStatic
    fun formatNumber(value: Int): String = NumberFormat.getInstance().format(value)

    /** The number in the locale's digits (the same as [formatNumber]). */
    @JvmStatic
    fun format(value: Int): String = formatNumber(value)
}

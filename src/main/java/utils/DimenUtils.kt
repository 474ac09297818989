package utils

import android.view.View

// Reads a dimension resource through the view's resources, in pixels.
object DimenUtils {
    @JvmStatic
    fun getDimen(view: View, id: Int): Float = view.resources.getDimension(id)

    @JvmStatic
    fun getDimension(view: View, id: Int): Float = getDimen(view, id)
}

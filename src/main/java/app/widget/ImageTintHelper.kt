/*
 * Sets or clears an image view's tint list through ImageViewCompat, which applies the tint on
 * older platform versions too.
 */
package app.widget

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints images on every Android version. */
object ImageTintHelper {
    @JvmStatic
    fun setTintList(view: ImageView, tint: ColorStateList?) {
        ImageViewCompat.setImageTintList(view, tint)
    }
}

package app.ui2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    /** The drawable resource in its own mutable copy, tinted with the colour. */
    @JvmStatic
    fun getTintedDrawable(context: Context, resId: Int, color: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return null
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    @JvmStatic
    fun tintedDrawable(context: Context, resId: Int, color: Int): Drawable? = getTintedDrawable(context, resId, color)
}

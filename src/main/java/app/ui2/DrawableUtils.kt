package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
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

    /** The picture at the content uri decoded with the options, or null when it can't be read. */
    @JvmStatic
    fun decodeBitmap(context: Context, uri: Uri, options: BitmapFactory.Options): Bitmap? =
        try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}

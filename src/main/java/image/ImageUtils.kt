package image

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

/** Image helpers. Gap of the first commit, written from its caller (GalneVelFeedBackActivity). */
object ImageUtils {

    /** Whether [uri] holds a picture that can be decoded. */
    @JvmStatic
    fun isImage(context: Context, uri: Uri): Boolean =
        try {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            options.outWidth > 0 && options.outHeight > 0
        } catch (e: Exception) {
            false
        }
}

package viewutils

import android.graphics.Bitmap
import android.util.LruCache

/**
 * The pictures decoded for the food-scan guide's animation, kept while its page shows (an eighth of
 * the app's memory at most); the page empties it when it closes. Gap of the first commit, written
 * from its caller (GalneVelScanAnimActivity.onDestroy).
 */
object ScrollStateListener {
    @JvmField
    val cache: LruCache<String, Bitmap> =
        object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024L / 8L).toInt()) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
        }
}

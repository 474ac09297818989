package utils

import android.graphics.Bitmap
import android.util.LruCache

/** Pictures the premium pages decoded once, kept while the page is open (freed when it closes). */
object LazyListener {
    @JvmField
    val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024 / 16).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }
}

package ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** A blurred picture of the view: drawn, shrunk by [radius] and scaled back up (smoothly filtered). */
fun View.blur(radius: Float): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(full))
    val factor = radius.coerceAtLeast(1f)
    val small = Bitmap.createScaledBitmap(
        full,
        (width / factor).toInt().coerceAtLeast(1),
        (height / factor).toInt().coerceAtLeast(1),
        true
    )
    full.recycle()
    return Bitmap.createScaledBitmap(small, width, height, true)
}

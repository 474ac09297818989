/*
 * Shows a blurred copy of the activity's blur source view in the given image view. The bitmap is
 * built on the default dispatcher. The source view's tag is set to 1 when a bitmap is shown and to
 * null otherwise, and shape_nutrients_tv_up is hidden at the end.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.widget.ImageView
import app.ui2.hide
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun showBlurredBackground(galneVelDetailsActivity: GalneVelDetailsActivity, imageView: ImageView) {
    // The source view may not be laid out yet.
    if (galneVelDetailsActivity.blurSourceView.width == 0 || galneVelDetailsActivity.blurSourceView.height == 0) {
        // There is a single wait and no recheck of the size afterwards.
        delay(500L)
    }
    val bitmap = withContext(Dispatchers.Default) { createBlurredBitmap(galneVelDetailsActivity) }
    try {
        // Clears any background resource so that only the bitmap remains visible.
        imageView.setBackgroundResource(0)
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
            galneVelDetailsActivity.blurSourceView.setTag(1)
        } else {
            galneVelDetailsActivity.blurSourceView.setTag(null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        galneVelDetailsActivity.blurSourceView.setTag(null)
    }
    // Reached on success, on a null bitmap and after an exception alike.
    hide(galneVelDetailsActivity.shape_nutrients_tv_up)
}

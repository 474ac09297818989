/*
 * Blurs the activity's blur source view with the value 18.0f, returning null after printing any
 * exception.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.graphics.Bitmap
import app.ui2.DrawableUtils

fun createBlurredBitmap(galneVelDetailsActivity: GalneVelDetailsActivity): Bitmap? {
    return try {
        DrawableUtils.blurView(galneVelDetailsActivity.blurSourceView, 18.0f)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

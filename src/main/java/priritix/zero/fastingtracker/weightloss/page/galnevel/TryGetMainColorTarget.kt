package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Receives the food's picture on the details page ([loadMainColor]): shows it and tints the page's top
 * with the picture's main colour. Gap of the first commit, written from its caller.
 */
class TryGetMainColorTarget(val activity: GalneVelDetailsActivity, val uri: Uri?) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (activity.isDestroyed || activity.isFinishing) return
        activity.foodPhotoView.setImageBitmap(resource)
        activity.mainColor = mainColor(resource)
        activity.topLayout.setBackgroundColor(activity.mainColor)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    companion object {
        /** The picture's main colour: its pixels averaged (the picture scaled down to one pixel). */
        fun mainColor(bitmap: Bitmap): Int = Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0)
    }
}

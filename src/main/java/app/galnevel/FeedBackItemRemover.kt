/*
 * Click handler for one image in the feedback activity. It removes the image at its fixed position
 * from imageList, then refreshes the image views and the adapter.
 */
package app.galnevel

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity

class FeedBackItemRemover(private val position: Int, private val activity: GalneVelFeedBackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Out-of-range positions do nothing.
        if (position >= 0 && position < activity.imageList.size) {
            activity.imageList.removeAt(position)
            activity.updateImageViews()
            activity.imageAdapter.setImages(activity.imageList)
        }
    }
}

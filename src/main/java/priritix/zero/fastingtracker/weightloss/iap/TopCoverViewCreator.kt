/*
 * Builds a picture view for the premium page's top pager from a drawable resource, sized to fill
 * its parent.
 */
package priritix.zero.fastingtracker.weightloss.iap

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** Makes the pictures of the premium page's top pager. */
class TopCoverViewCreator(private val activity: PremiumActivity) {
    fun create(drawableRes: Int): View = ImageView(activity).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Cropping fills the page without stretching the picture.
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(drawableRes)
    }
}

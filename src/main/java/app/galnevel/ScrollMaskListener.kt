/*
 * On each scroll, sets the activity's top mask alpha in proportion to scrollY. It does this only
 * when the scroll view's content is taller than its viewport.
 */
package app.galnevel

import android.view.View
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity

class ScrollMaskListener(private val activity: BarcodeFoodDetailsActivity) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val scrollView: NestedScrollView = activity.scroll_view
        val maskView: View = activity.v_top_mask
        val contentView: View = activity.shape_bg_content
        val viewportHeight = scrollView.height
        // With no child the height counts as 0, so the mask is left unchanged.
        val contentHeight = scrollView.getChildAt(0)?.height ?: 0
        // Fade the top mask in only when the content can actually scroll.
        if (contentHeight > viewportHeight) {
            // Alpha reaches 1 when scrollY equals the content view's midpoint minus the mask
            // height. For example, top 200, height 400 and mask 100 give a threshold of 300, so
            // scrollY 150 gives alpha 0.5.
            val threshold = contentView.top + contentView.height / 2 - maskView.height
            maskView.alpha = scrollY.toFloat() / threshold.toFloat()
        }
    }
}

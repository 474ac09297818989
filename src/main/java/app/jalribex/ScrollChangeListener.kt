/*
 * Fades the details screen's top mask in proportion to scroll distance, and hides the more window
 * if it is showing. All three views are read from the activity on every scroll event.
 */
package app.jalribex

import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.ui2.hide
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity

class ScrollChangeListener(
    val activity: JalriBexDetailsActivity,
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val scrollView = activity.scrollView.value as NestedScrollView
        val navContentMask = activity.topMask.value as View
        val navContentBg = activity.contentBg.value as View

        val scrollViewHeight = scrollView.height

        // Fade the top mask in only when the content is taller than the scroll view
        if ((scrollView.getChildAt(0)?.height ?: 0) > scrollViewHeight) {
            // The fade ends when the content background's midpoint reaches the mask's bottom edge.
            // For example, top 400, height 200 and mask height 100 give 400 + 100 − 100 = 400, so
            // scrollY 200 sets alpha 0.5.
            val maxScrollY = navContentBg.top + (navContentBg.height / 2) - navContentMask.height
            val alphaFactor = scrollY.toFloat() / maxScrollY.toFloat()
            navContentMask.alpha = alphaFactor
        }

        // Any scroll closes an open more window.
        if (activity.moreWindow.isVisible) {
            activity.moreWindow.hide()
        }
    }
}
